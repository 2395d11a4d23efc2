/*
 * Copies an image file into the shared media collection through MediaStore and removes such
 * entries again. insertImage splits on API level: below Q it reserves a real file under external
 * storage and stores its absolute path in DATA, while from Q on it passes only the parent
 * directory as RELATIVE_PATH and keeps the row pending until the bytes are written. Any failure
 * after the row exists deletes the row, and the reserved file before Q, then rethrows. deleteImage
 * mirrors this by deleting the backing file before Q and then the row.
 */
package app.typographic.typographic.helpers.media

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException

class MediaStoreImageWriter : MediaStoreHelper {

    /**
     * Resolves fullPath against the external storage root, creates missing parent directories, and
     * adds " (n)" before the extension until the name is free. For example, if "Pictures/a.png"
     * and "Pictures/a (1).png" both exist, the result is "Pictures/a (2).png". The empty file is
     * then created to reserve the name. A createNewFile failure is only printed, and the File is
     * returned anyway.
     */
    private fun createUniqueFile(fullPath: String): File {
        var targetFile = File(Environment.getExternalStorageDirectory(), fullPath)
        val directory = targetFile.parentFile
        // The dot stays inside the extension string, so a name without an extension gets no
        // trailing dot, as in "a (1)".
        val extension =
            if (targetFile.extension.isBlank()) "" else ".${targetFile.extension}"
        val name = targetFile.nameWithoutExtension
        directory?.mkdirs()
        var index = 0
        while (targetFile.exists()) {
            targetFile = File(directory, "$name (${++index})$extension")
        }
        try {
            targetFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return targetFile
    }

    override fun insertImage(
        resolver: ContentResolver,
        fromPath: String,
        toRelativePath: String
    ): Uri {
        val sourceFile = File(fromPath)
        // From Q on, nothing is created on disk, and the path only supplies the display name and
        // the parent directory for the row.
        val uniqueFile =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                createUniqueFile(toRelativePath)
            } else {
                File(toRelativePath)
            }

        // The literal png and jpg mappings apply only when the platform map has no entry. Any
        // other unknown extension leaves the MIME type null, and the MIME_TYPE column is then left
        // out.
        val mimeType = MimeTypeMap
            .getSingleton()
            .getMimeTypeFromExtension(uniqueFile.extension)
            ?: when (uniqueFile.extension) {
                "png" -> "image/png"
                "jpg" -> "image/jpeg"
                else -> null
            }
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, uniqueFile.name)
            put(MediaStore.MediaColumns.DISPLAY_NAME, uniqueFile.name)
            put(
                MediaStore.Images.Media.DATE_ADDED,
                System.currentTimeMillis() / 1000
            )
            put(MediaStore.MediaColumns.SIZE, sourceFile.length())
            if (!mimeType.isNullOrBlank()) {
                put(MediaStore.Images.Media.MIME_TYPE, mimeType)
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.Images.Media.DATA, uniqueFile.absolutePath)
        } else {
            val relativePath = uniqueFile.parent
            if (!relativePath.isNullOrBlank()) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
            }
            // The pending flag keeps the new row hidden from other apps until it is cleared after
            // the copy below.
            contentValues.put(MediaStore.Images.Media.IS_PENDING, true)
        }

        // If the insert throws or returns null, only the file reserved before Q is removed,
        // because no row exists yet.
        val destinationUri = try {
            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IllegalStateException("Failed when create URI")
        } catch (e: Throwable) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                uniqueFile.delete()
            }
            throw e
        }

        try {
            // The copy moves 1024-byte chunks until read returns a value that is not positive,
            // which at end of stream is -1.
            val destinationStream = resolver.openOutputStream(destinationUri)
                ?: throw IllegalStateException("Can not open OutputStream")

            destinationStream.use { FileInputStream(sourceFile).use { fileInputStream ->
                val buffer = ByteArray(1024)
                var read = fileInputStream.read(buffer)
                while (read > 0) {
                    destinationStream.write(buffer, 0, read)
                    read = fileInputStream.read(buffer)
                }
                destinationStream.close()
                fileInputStream.close()
            } }
            // Clearing the values first makes the update touch only the pending flag and leave the
            // other columns as inserted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, false)
                @Suppress("BlockingMethodInNonBlockingContext")
                resolver.update(destinationUri, contentValues, null, null)
            }
        } catch (e: Throwable) {
            // Remove the half-written entry, then log I/O errors and rethrow
            resolver.delete(destinationUri, null, null)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                uniqueFile.delete()
            }
            when (e) {
                is FileNotFoundException -> e.printStackTrace()
                is IOException -> e.printStackTrace()
                else -> throw e
            }
            throw e
        }
        return destinationUri
    }

    /**
     * Before Q, the backing file path is read from the row's DATA column and that file is deleted
     * first. The row itself is deleted on every API level.
     */
    override fun deleteImage(resolver: ContentResolver, uri: Uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            resolver.query(
                uri,
                arrayOf(MediaStore.Images.Media.DATA),
                null, null, null
            )?.use {
                if (it.moveToFirst()) {
                    val file = File(it.getString(0))
                    file.delete()
                }
            }
        }
        resolver.delete(uri, null, null)
    }
}
