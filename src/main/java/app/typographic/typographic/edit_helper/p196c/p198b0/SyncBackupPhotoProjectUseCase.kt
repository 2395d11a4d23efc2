/*
 * Restores a project's directory from its backup only when the returned Completable is subscribed,
 * and any exception from the backup helper ends it as an error.
 */
package app.typographic.typographic.edit_helper.p196c.p198b0

import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.helpers.FileBackupHelper
import app.typographic.typographic.manager.LocalFileManager
import io.reactivex.Completable

object SyncBackupPhotoProjectUseCase {
    fun syncBackupProject(project: PhotoProject): Completable =
        Completable.fromAction {
            val backupHelper = FileBackupHelper(LocalFileManager.getProjectDir(project.projectName))
            backupHelper.restoreFromBackup()
        }
}
