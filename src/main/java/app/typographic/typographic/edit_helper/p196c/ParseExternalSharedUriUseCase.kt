/*
 * Copies the content behind a shared Uri into the temp background-before-crop file and emits a
 * file Uri pointing to it. Every call targets that same file.
 */
package app.typographic.typographic.edit_helper.p196c

import android.net.Uri

import app.typographic.typographic.App
import app.typographic.typographic.manager.LocalFileManager

import com.elvalia.croppylib.io.UriUtils

import io.reactivex.Observable

object ParseExternalSharedUriUseCase {

    fun parseSharedUri(inputUri: Uri): Observable<Uri> =
        Observable.fromCallable { copyUriToFile(inputUri) }

    private fun copyUriToFile(inputUri: Uri): Uri {
        val outputFile = LocalFileManager.tempBackgroundBeforeCropFile
        val outputUri = Uri.fromFile(outputFile)
        UriUtils.copy(App.instance, inputUri, outputUri)

        return outputUri
    }
}
