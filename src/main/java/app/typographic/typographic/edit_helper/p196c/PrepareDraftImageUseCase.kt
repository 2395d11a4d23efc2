/*
 * Copies an image into a given draft file from one of three sources, chosen by the path: an asset
 * path, an https URL that is downloaded first, or any other path turned into a Uri. The Single
 * emits the target file once the copy has finished.
 */
package app.typographic.typographic.edit_helper.p196c

import android.net.Uri

import app.typographic.typographic.App
import app.typographic.typographic.helpers.DownloadImageHelper
import app.typographic.typographic.manager.ImageCacheManager
import app.typographic.typographic.utils.FileUtils
import app.typographic.typographic.utils.toUri

import com.elvalia.croppylib.io.UriUtils

import io.reactivex.Single

import java.io.File
import java.io.FileInputStream

open class PrepareDraftImageUseCase {

    /**
     * A copy that fails in copyToDraft, whatever the source, and a failed download are thrown
     * there, so each of these fails the Single.
     */
    fun prepareDraft(fromPath: String, toFile: File): Single<File> =
        Single.fromCallable {
            copyToDraft(fromPath, toFile)
            return@fromCallable toFile
        }

    private fun copyToDraft(fromPath: String, toFile: File): File {
        if (FileUtils.isAssetPath(fromPath)) {
            val stream = FileUtils.openStream(fromPath)
            if (stream != null) {
                val copySuccess = FileUtils.copyStreamToFile(stream, (toFile))
                if (!copySuccess) {
                    try {
                        throw Exception("Failed to copy file")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        throw e
                    }
                }
            } else {
                try {
                    throw Exception("Failed to get stream from $fromPath")
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            }
        } else if (fromPath.startsWith("https://")) {
            val application = App.instance
            ImageCacheManager.getPathKey(fromPath)
            // blockingGet holds the subscribing thread until the download finishes. The URL is
            // passed for both string arguments.
            val file = DownloadImageHelper
                .downloadImage(application, fromPath, fromPath)
                .blockingGet()
            try {
                // The try covers both a FileInputStream that cannot be opened and a false copy
                // result. Each is printed and then rethrown.
                if (!FileUtils.copyStreamToFile(FileInputStream(file), toFile)) {
                    throw Exception("Failed to copy file")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                throw e
            }

        } else {
            // Every other path goes through toUri and UriUtils.copy. A false result here throws
            // without printing a stack trace.
            if (!UriUtils.copy(App.instance, toUri(fromPath), Uri.fromFile(toFile))) {
                throw Exception("Failed to copy file")
            }
        }

        return toFile
    }
}
