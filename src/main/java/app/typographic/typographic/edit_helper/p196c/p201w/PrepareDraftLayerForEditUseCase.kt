/*
 * Prepares a draft's layer image for editing by writing it through PrepareDraftImageUseCase into a
 * new draft-layer file, waiting for that inner Single on the subscribing thread.
 */
package app.typographic.typographic.edit_helper.p196c.p201w

import app.typographic.typographic.edit_helper.p196c.PrepareDraftImageUseCase
import app.typographic.typographic.manager.LocalFileManager
import io.reactivex.Single
import java.io.File

class PrepareDraftLayerForEditUseCase {
    fun prepareDraftLayer(path: String): Single<File> {
        return Single.fromCallable { fetchDraftLayer(path) }
    }

    companion object {
        private fun fetchDraftLayer(filepath: String): File? {
            // A fresh target file is taken from LocalFileManager on each call.
            val outputFile: File = LocalFileManager.newDraftLayerFile()
            val prepareDraftImageUseCase = PrepareDraftImageUseCase()
            return prepareDraftImageUseCase.prepareDraft(filepath, outputFile).blockingGet()
        }
    }
}
