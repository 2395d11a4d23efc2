/*
 * Copies an existing project under a new name as one reactive chain. It first checks that the
 * target name is free, then loads the source project, refuses it if its id is 0, copies its files
 * through the helper, and saves a brand-new record that points at the copied files. Each step
 * starts only after the one before it succeeds. An exception thrown at any step ends the chain as
 * the Completable's error, so nothing after it runs.
 */
package app.typographic.typographic.edit_helper.p196c.p198b0

import app.typographic.typographic.edit_helper.usecase.exception.ProjectExistedException
import app.typographic.typographic.edit_helper.p196c.p197a0.ProjectUseCaseHelper
import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.repo.PhotoProjectRepository
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

class DuplicatePhotoProjectUseCase {

    /**
     * Nothing runs until subscription, and a taken target name stops the chain before the source
     * project is read.
     */
    fun duplicate(fromProjectName: String, toProjectName: String): Completable =
        PhotoProjectRepository.hasProject(toProjectName)
            .flatMapCompletable(duplicateIfNotExists(fromProjectName, toProjectName))

    /**
     * Returns a function value that flatMapCompletable uses as its mapper, and RxJava turns an
     * exception thrown inside it into the outer Completable's error.
     */
    private fun duplicateIfNotExists(fromProjectName: String, toProjectName: String) =
        fun(isExists: Boolean): CompletableSource? {
            return if (!isExists) {
                PhotoProjectRepository.getProject(fromProjectName)
                    .flatMapCompletable(validateAndDuplicate(toProjectName))
            } else {
                // The name clash reaches subscribers as ProjectExistedException
                throw ProjectExistedException()
            }
        }

    private fun validateAndDuplicate(toProjectName: String) =
        fun(project: PhotoProject): CompletableSource {
            // An id of 0 is treated as a project that is not stored, so the copy is refused and no
            // files are touched.
            if (project.id == 0) {
                throw java.lang.IllegalStateException("Project not existed")
            }
            return copyAndSaveProject(project, toProjectName)
        }

    /**
     * fromCallable runs the file copy at subscription time, so a failure inside the helper becomes
     * an error instead of escaping this call.
     */
    private fun copyAndSaveProject(
        fromProject: PhotoProject,
        toProjectName: String
    ): Completable = Single.fromCallable { copyProject(fromProject, toProjectName) }
        .flatMapCompletable { copiedProject -> createProjectCopy(toProjectName, copiedProject) }

    companion object {
        private fun copyProject(fromProject: PhotoProject, toProjectName: String) =
            ProjectUseCaseHelper.copyProject(fromProject, toProjectName)

        /**
         * Builds a new record with id 0 and both timestamps set to now, taking only the two file
         * paths from the copy, so the source record stays unchanged.
         */
        private fun createProjectCopy(toProjectName: String, copiedProject: PhotoProject) =
            PhotoProjectRepository.saveProject(
                PhotoProject(
                    0, toProjectName,
                    copiedProject.thumbnailFilePath, copiedProject.stateWrapperFilePath,
                    System.currentTimeMillis(), System.currentTimeMillis()
                )
            )
    }


}
