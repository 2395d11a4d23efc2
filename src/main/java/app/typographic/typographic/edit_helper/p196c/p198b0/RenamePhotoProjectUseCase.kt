/*
 * Renames a project by copying its files under the new name, pointing the existing record at them,
 * and then deleting the directory of the old name. It uses the same guard chain as duplication:
 * the target name must be free, and the loaded source must have a nonzero id. Unlike duplication,
 * the loaded record keeps its id and is saved again, so the result is one renamed record rather
 * than a second one. The old directory is removed last, so a failure while copying or saving
 * leaves the old files in place.
 */
package app.typographic.typographic.edit_helper.p196c.p198b0

import app.typographic.typographic.edit_helper.usecase.exception.ProjectExistedException
import app.typographic.typographic.edit_helper.p196c.p197a0.ProjectUseCaseHelper
import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.repo.PhotoProjectRepository
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

class RenamePhotoProjectUseCase {

    /**
     * Nothing runs until subscription, and a taken target name ends the chain with an error before
     * any file is copied.
     */
    fun rename(fromProjectName: String, toProjectName: String): Completable =
        PhotoProjectRepository.hasProject(toProjectName)
            .flatMapCompletable(renameIfNotExists(fromProjectName, toProjectName))

    private fun renameIfNotExists(fromProjectName: String, toProjectName: String) =
        fun(isExists: Boolean): CompletableSource? {
            return if (!isExists) {
                PhotoProjectRepository.getProject(fromProjectName)
                    .flatMapCompletable(validateAndRename(toProjectName))
            } else {
                // The name clash reaches subscribers as ProjectExistedException
                throw ProjectExistedException()
            }
        }

    /**
     * Throws when the loaded project has id 0, which stops the rename before the copy, save or
     * cleanup can start.
     */
    private fun validateAndRename(toProjectName: String) =
        fun(project: PhotoProject): CompletableSource {
            if (project.id == 0) {
                throw java.lang.IllegalStateException("Project not existed")
            }
            return renameProjectAndCleanup(project, toProjectName)
        }

    /**
     * andThen subscribes to the cleanup only after the save completes. The order is copy, then
     * save, then delete the old directory, so the old files still exist whenever an earlier step
     * fails.
     */
    private fun renameProjectAndCleanup(
        fromProject: PhotoProject,
        toProjectName: String
    ): Completable = Single.fromCallable { copyWithNewName(fromProject, toProjectName) }
        .flatMapCompletable { renamedProject ->
            updateProjectFields(fromProject, toProjectName, renamedProject)
        }.andThen(
            CleanupPhotoProjectFileUseCase.cleanupProjectFiles(fromProject.projectName)
        )

    companion object {
        private fun copyWithNewName(
            fromProject: PhotoProject,
            toProjectName: String
        ) = ProjectUseCaseHelper.copyProject(fromProject, toProjectName)

        private fun updateProjectFields(
            fromProject: PhotoProject,
            toProjectName: String,
            renamedProject: PhotoProject
        ): CompletableSource {
            // Changes the loaded source object itself and keeps its id, so the save writes the
            // renamed record over the old one instead of adding another.
            fromProject.apply {
                projectName = toProjectName
                thumbnailFilePath = renamedProject.thumbnailFilePath
                stateWrapperFilePath = renamedProject.stateWrapperFilePath
                updateTime = System.currentTimeMillis()
            }
            return PhotoProjectRepository.saveProject(fromProject)
        }
    }


}
