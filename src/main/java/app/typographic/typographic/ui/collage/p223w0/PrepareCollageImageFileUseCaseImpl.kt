/*
 * Copies an image into a collage image file and returns the copy's absolute path, deferred in a
 * Single.
 */
package app.typographic.typographic.ui.collage.p223w0

import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.utils.FileUtils

import io.reactivex.Single

class PrepareCollageImageFileUseCaseImpl : PrepareCollageImageFileUseCase {

    override fun prepareImageFile(imagePath: String): Single<String> {
        return Single.fromCallable {
            prepareImagePath(imagePath)
        }
    }

    private fun prepareImagePath(imagePath: String): String {
        // If the stream opens, a collage file is always taken. If it cannot be opened, the
        // exception is only printed and the original path is returned.
        FileUtils.openStream(imagePath)?.let { stream ->
            val imageFile = LocalFileManager.newCollageImageFile()

            // When the source already is that file, nothing is copied and the stream is closed
            // here.
            if (imagePath != imageFile.absolutePath) {
                // A failed copy fails the Single with IllegalStateException.
                if (!FileUtils.copyStreamToFile(stream, imageFile)) {
                    throw IllegalStateException("Can not copy file")
                }
            } else {
                stream.close()
            }
            return imageFile.absolutePath
        }
        try {
            throw Exception("Could not get stream for path $imagePath")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imagePath
    }
}
