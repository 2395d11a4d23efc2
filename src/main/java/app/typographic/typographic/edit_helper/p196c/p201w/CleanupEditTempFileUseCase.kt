package app.typographic.typographic.edit_helper.p196c.p201w

import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.state_factory.AutoSaveStateFactory
import io.reactivex.Completable

object CleanupEditTempFileUseCase {

    fun cleanup(): Completable = Completable.fromCallable { deleteAllTempFiles() }

    /**
     * Clears the autosave backup and all editing temp files; the returned value reflects only the
     * draft images deletion.
     */
    private fun deleteAllTempFiles(): Boolean {
        AutoSaveStateFactory.clearBackup()
        val localFManager = LocalFileManager
        localFManager.editingDir.deleteRecursively()
        localFManager.tempBackgroundForEditFile.deleteRecursively()
        return localFManager.draftImagesRootDir.deleteRecursively()
    }

}
