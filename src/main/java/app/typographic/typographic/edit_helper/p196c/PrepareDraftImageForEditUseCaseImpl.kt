/*
 * Copies an image from any source that PrepareDraftImageUseCase accepts into a new editing draft
 * file. It blocks on that use case's Single, so subscribers get the File or its error.
 */
package app.typographic.typographic.edit_helper.p196c

import app.typographic.typographic.manager.LocalFileManager

import io.reactivex.Single

import java.io.File

class PrepareDraftImageForEditUseCaseImpl : PrepareDraftImageForEditUseCase {

    override fun prepareDraftImage(path: String): Single<File> =
        Single.fromCallable { prepareDraftImageFile(path) }

    private fun prepareDraftImageFile(path: String): File {
        return PrepareDraftImageUseCase()
            .prepareDraft(path, LocalFileManager.newEditingDraftImageFile())
            .blockingGet()
    }
}
