/*
 * Deletes a project's whole directory, file tree included, only when the returned Completable is
 * subscribed, not when it is built.
 */
package app.typographic.typographic.edit_helper.p196c.p198b0

import app.typographic.typographic.manager.LocalFileManager
import io.reactivex.Completable

object CleanupPhotoProjectFileUseCase {
    fun cleanupProjectFiles(projectName: String): Completable = Completable.fromCallable { deleteProjectFiles(projectName) }
    private fun deleteProjectFiles(projectName: String): Boolean = LocalFileManager.getProjectDir(projectName).deleteRecursively()

}
