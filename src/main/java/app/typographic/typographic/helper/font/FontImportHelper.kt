/*
 * Manages the app's private fonts directory under filesDir. syncFonts mirrors a selected set of
 * font ids from LocalFileManager.fontDir into that directory and deletes imported ids that are no
 * longer selected. importFont copies a user-picked .ttf or .otf from a content Uri into the same
 * directory. Both wrap blocking file work in RxJava types that do nothing until subscribed, so the
 * caller chooses the thread. The fontsDir getter creates the directory on each access, so every
 * path built from it has an existing parent.
 */
package app.typographic.typographic.helper.font

import android.net.Uri

import app.typographic.typographic.App
import app.typographic.typographic.ext.getDisplayName
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.utils.FileUtils

import com.elvalia.croppylib.io.UriInput

import io.reactivex.Completable
import io.reactivex.Single

import java.io.File
import java.io.IOException

object FontImportHelper {

    fun syncFonts(selectedListFontId: Set<String>, importedListFontId: List<String>): Completable {
        return Completable.fromAction {
            syncFontFiles(selectedListFontId, importedListFontId)
        }
    }

    private fun syncFontFiles(selectedListFontId: Set<String>, importedListFontId: List<String>) {
        val fontsDir = fontsDir
        selectedListFontId.forEach {
            val sourceFile = File(LocalFileManager.fontDir, it)
            val destinationFile = File(fontsDir, it)
            // An existing destination file is kept as is, so an id that was already synced is
            // never copied again, even if its source has changed.
            if (!destinationFile.exists()) {
                try {
                    // A failed createNewFile is only logged; the copy below still runs.
                    destinationFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                FileUtils.copyFile(sourceFile, destinationFile)
            }
        }

        val removingFontIdList = mutableListOf<String>()

        // Ids that were imported but are absent from the selection are deleted. For example,
        // imported [a, b] with selection {b, c} copies c if it is missing and removes a.
        importedListFontId.forEach {
            if(!selectedListFontId.contains(it)) {
                removingFontIdList.add(it)
            }
        }

        removingFontIdList.forEach {
            val destinationFile = File(fontsDir, it)
            if (destinationFile.exists()) {
                destinationFile.delete()
            }
        }

    }

    fun importFont(fontUri: Uri): Single<String> {
        return Single.fromCallable {
            copyFontFromUri(fontUri)
        }
    }

    private fun copyFontFromUri(fontUri: Uri): String {
        val fontsDir = fontsDir
        val fromStream = UriInput.openInputStream2(fontUri, App.context)
        if (fromStream == null)
            throw NullPointerException("Font uri is not correct: $fontUri")

        //Get name file
        val path = fontUri.getDisplayName()
        if (path == null) {
            fromStream.close()
            throw IllegalArgumentException("Uri.path should not be null")
        }

        val extension = File(path).extension
        if (!(extension.equals("ttf", true) || (extension.equals("otf", true)))) {
            fromStream.close()
            throw FontExtensionNotMatchException()
        }

        val toFile = File(fontsDir, path)
        // Appending the separator keeps a sibling such as "fontsX" from passing the prefix test. A
        // display name like "../x.ttf" resolves outside fontsDir and is rejected.
        val fontsDirPath = fontsDir.canonicalPath + File.separator
        if (!toFile.canonicalPath.startsWith(fontsDirPath)) {
            fromStream.close()
            throw IllegalArgumentException("Font name is not valid: $path")
        }

        FileUtils.copyStreamToFile(
                fromStream,
                toFile
        )

        return toFile.absolutePath
    }

    val fontsDir: File
        get() {
            val fontsDir = File(App.context.filesDir, "fonts")
            if (!fontsDir.exists()) {
                fontsDir.mkdirs()
            }

            return fontsDir
        }

    class FontExtensionNotMatchException : Exception()

}
