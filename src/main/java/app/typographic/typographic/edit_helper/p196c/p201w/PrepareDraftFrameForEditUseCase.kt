/*
 * Copies a draft's frame image into a new draft-frame file through PrepareDraftImageUseCase; this
 * runs when the returned Single is subscribed.
 */
package app.typographic.typographic.edit_helper.p196c.p201w

import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageUseCase
import app.typographic.typographic.manager.LocalFileManager
import io.reactivex.Single
import java.io.File

class PrepareDraftFrameForEditUseCase {
    fun prepareDraftFrame(path: String): Single<File> {
        return Single.fromCallable { fetchDraftFrame(path) }
    }

    companion object {
        private fun fetchDraftFrame(filepath: String): File? {
            val outputFile: File = LocalFileManager.newDraftFrameFile()
            val prepareDraftImageUseCase = PrepareDraftImageUseCase()
            val prepareDraft: Single<File> = prepareDraftImageUseCase.prepareDraft(filepath, outputFile)
            // blockingGet holds the subscribing thread until the inner Single ends and rethrows
            // its error, which the outer Single then delivers.
            val file = prepareDraft.blockingGet()
            return file
        }
    }
}
