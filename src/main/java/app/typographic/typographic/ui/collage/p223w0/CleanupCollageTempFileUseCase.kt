/*
 * Clears the autosave backup, then recursively deletes the collage directory, either directly or
 * deferred in a Completable.
 */
package app.typographic.typographic.ui.collage.p223w0

import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.state_factory.AutoSaveStateFactory

import io.reactivex.Completable

object CleanupCollageTempFileUseCase {

    fun cleanup(): Completable {
        return Completable.fromCallable {
            deleteTempFiles()
        }
    }

    @JvmStatic fun deleteTempFiles(): Boolean {
        AutoSaveStateFactory.clearBackup()
        // The result is false if anything could not be deleted, and cleanup discards it.
        return LocalFileManager.collageDir.deleteRecursively()
    }
}
