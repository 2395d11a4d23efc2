/*
 * Prepares a draft's texture image for editing: PrepareDraftImageUseCase writes it into a new
 * editing-texture file. The inner Single is awaited with blockingGet on the subscribing thread, so
 * its error becomes this Single's error.
 */
package app.typographic.typographic.edit_helper.p196c.p201w

import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageUseCase
import app.typographic.typographic.manager.LocalFileManager
import io.reactivex.Single
import java.io.File

class PrepareDraftTextureForEditUseCase {
    fun prepareDraftTexture(path: String): Single<File> {
        return Single.fromCallable { fetchDraftTexture(path) }
    }

    companion object {
        private fun fetchDraftTexture(filepath: String): File? {
            val outputFile: File = LocalFileManager.newEditingTextureFile()
            val prepareDraftImageUseCase = PrepareDraftImageUseCase()
            val prepareDraft: Single<File> = prepareDraftImageUseCase.prepareDraft(filepath, outputFile)
            return prepareDraft.blockingGet()
        }
    }
}
