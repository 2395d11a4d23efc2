/*
 * Reads and writes device images through MediaStore using the app's ContentResolver.
 * loadGalleryImages queries every external image, newest first, with its bucket name, and caches
 * the result once it is non-empty. loadMediaUris queries again on each call. It keeps only images
 * under the app's pictures location, and how it matches them depends on the API level. Saving and
 * deleting are delegated to a MediaStoreHelper. Every operation also has a deferred Single or
 * Completable wrapper that runs on subscription.
 */
package app.typographic.typographic.repo

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.typographic.typographic.App
import app.typographic.typographic.entities.data.GalleryUriItem
import app.typographic.typographic.entities.data.UriItem
import app.typographic.typographic.helpers.media.MediaStoreHelper
import app.typographic.typographic.helpers.media.MediaStoreImageWriter
import app.typographic.typographic.manager.LocalFileManager
import io.reactivex.Completable
import io.reactivex.Single

object GalleryRepository {
    private val galleryImages: MutableList<GalleryUriItem> = mutableListOf()

    /**
     * Created on first use and shared by the insert and delete paths.
     */
    private val mediaStoreHelper: MediaStoreHelper by lazy { MediaStoreImageWriter() }

    /**
     * The display name comes from LocalFileManager.newImageFileName(extension). saveImage emits
     * the Uri returned by insertImage.
     */
    private fun insertImageToStore(imageFilePath: String, extension: String) =
        mediaStoreHelper.insertImage(
            App.instance.contentResolver,
            imageFilePath,
            LocalFileManager.newImageFileName(extension)
        )

    private fun removeFromMediaStore(contentUri: Uri) {
        mediaStoreHelper.deleteImage(
            App.instance.contentResolver,
            contentUri
        )
    }

    // Get the id, date added, and name of each image
    @JvmStatic fun loadGalleryImages(): MutableList<GalleryUriItem> {
        // Nothing in this object clears galleryImages. Once it is filled, later calls return the
        // same list even if the store changes. An empty result is queried again on the next call.
        if (galleryImages.isEmpty()) {
            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            )

            // Display images in descending date added order
            val sortOrder = "${MediaStore.Images.ImageColumns.DATE_ADDED} desc"
            val query = App.instance.contentResolver.query(
                /* uri = */ MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                /* projection = */ projection,
                /* selection = */ null,
                /* selectionArgs = */ null,
                /* sortOrder = */ sortOrder
            )
            // query may return null, in which case nothing is added. use closes the cursor even if
            // reading throws. Indices 0, 1 and 2 follow the order of the projection.
            query?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Read id, date added and bucket name of each image
                    val id = cursor.getLong(0)
                    val addedAt = cursor.getLong(1)
                    val albumName = cursor.getString(2)

                    // Create content uri
                    val contentUri = ContentUris.withAppendedId(
                        /* contentUri = */ MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        id
                    )
                    // DATE_ADDED is stored in seconds and multiplied into milliseconds, so 1000
                    // becomes 1000000.
                    galleryImages.add(
                        GalleryUriItem(
                            bucketName = albumName,
                            uriString = contentUri.toString(),
                            lastTimeModify = addedAt * 1000L
                        )
                    )
                }
            }
        }
        return galleryImages
    }

    @JvmStatic fun loadMediaUris(): MutableList<UriItem> {
        val contentResolver = App.instance
            .contentResolver
        val mediaList = mutableListOf<UriItem>()
        val collection =
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val selectionArgs: Pair<String, Array<String>>
        // On API 29 and above, a row matches if RELATIVE_PATH contains picturesRelativePath or
        // DATA contains the external pictures path. Below 29, only DATA is checked. The %
        // wildcards make each LIKE a substring match. The Pair carries the selection string and
        // its arguments together.
        if (Build.VERSION.SDK_INT >= 29) {
            val relativePath = LocalFileManager.picturesRelativePath
            selectionArgs = (MediaStore.MediaColumns.RELATIVE_PATH + " LIKE ?" + " OR " +
                    MediaStore.MediaColumns.DATA + " LIKE ?") to
                    arrayOf(
                        "%$relativePath%",
                        "%${LocalFileManager.externalPicturesDir.absolutePath}%"
                    )
        } else {
            selectionArgs = (MediaStore.MediaColumns.DATA + " LIKE ?") to
                    arrayOf(
                        "%${LocalFileManager.externalPicturesDir.absolutePath}%"
                    )
        }
        // A null projection returns every column, so the column indices are looked up by name
        // rather than by position.
        contentResolver.query(
            collection,
            null,
            selectionArgs.first,
            selectionArgs.second,
            "${MediaStore.Images.ImageColumns.DATE_ADDED} desc"
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(
                MediaStore.Images.Media._ID
            )
            val dateAddColumn = cursor.getColumnIndex(
                MediaStore.Images.ImageColumns.DATE_ADDED
            )
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val date = cursor.getLong(dateAddColumn)
                val contentUri = ContentUris.withAppendedId(
                    collection, id
                )
                // The date is converted from seconds to milliseconds, the same as in
                // loadGalleryImages.
                mediaList.add(
                    UriItem(
                        contentUri.toString(),
                        date * 1000L
                    )
                )
            }
        }
        return mediaList
    }

    /**
     * Observe the gallery
     * @return Single of gallery list images
     */
    fun observeGalleryImages(): Single<List<GalleryUriItem>> {
        // Defers the query to subscription. The emitted list is the cached instance returned by
        // loadGalleryImages.
        return Single.fromCallable {
            return@fromCallable loadGalleryImages()
        }
    }

    fun observeMediaUris(): Single<List<UriItem>> {
        return Single.fromCallable {
            return@fromCallable loadMediaUris()
        }
    }

    /**
     * Save image to gallery
     * @param imageFilePath String The image file path of the image will save
     * @return Single of [Uri] created by saving the image to the gallery
     */
    fun saveImage(imageFilePath: String, extension: String): Single<Uri> {
        // The insert runs at subscription. An exception thrown by the helper is delivered as the
        // Single's error.
        return Single.fromCallable {
            insertImageToStore(
                imageFilePath = imageFilePath,
                extension = extension
            )
        }
    }

    fun deleteImage(contentUri: Uri): Completable {
        // The delete runs at subscription, and an exception from the helper becomes the
        // Completable's error.
        return Completable.fromAction {
            removeFromMediaStore(contentUri)
        }
    }
}
