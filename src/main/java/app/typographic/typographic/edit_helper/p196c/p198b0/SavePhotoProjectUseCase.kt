/*
 * Saves editor state as a named project, either creating a record or overwriting an existing one.
 * It checks whether the name exists and fails with ProjectExistedException unless overrideExist
 * allows replacing it. It then loads the record, makes a thumbnail from the preview, and copies
 * the temporary state file and the thumbnail into project storage through the helper. If the
 * loaded id is 0 it builds a new record, otherwise it updates the loaded one, and then it persists
 * the result. A failure while making the thumbnail does not stop the save.
 */
package app.typographic.typographic.edit_helper.p196c.p198b0

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.usecase.exception.ProjectExistedException
import app.typographic.typographic.edit_helper.p196c.p197a0.ProjectUseCaseHelper
import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.repo.PhotoProjectRepository
import app.typographic.typographic.sysutils.ExportMimeType
import app.typographic.typographic.utils.BitmapLoader
import app.typographic.typographic.utils.recycleSafely
import io.reactivex.Completable
import io.reactivex.CompletableSource

object SavePhotoProjectUseCase {
    fun save(
        projectName: String, tempStateWrapperFilePath: String,
        previewFilePath: String, mimeType: ExportMimeType, overrideExist: Boolean
    ): Completable =
        PhotoProjectRepository.hasProject(projectName)
            .flatMapCompletable(saveIfAllowed(
                overrideExist, projectName, tempStateWrapperFilePath,
                previewFilePath, mimeType
            ))

    private fun saveIfAllowed(
        overrideExist: Boolean, projectName: String,
        tempStateWrapperFilePath: String,
        previewFilePath: String, mimeType: ExportMimeType
    ) = fun(isExists: Boolean): CompletableSource? {
        // Worked cases: the name is free, so it saves. The name exists and overrideExist is true,
        // so it saves over the old record. The name exists and overrideExist is false, so it
        // throws.
        return if (isExists && !overrideExist) {
            // The name clash reaches subscribers as ProjectExistedException
            throw ProjectExistedException()
        } else {
            saveProjectWithPreview(projectName, tempStateWrapperFilePath, previewFilePath, mimeType)
        }
    }

    /**
     * The loaded project's id decides, inside createOrUpdateProject, whether a fresh record is
     * built or the stored one is updated.
     */
    private fun saveProjectWithPreview(
        projectName: String, tempStateWrapperFilePath: String,
        previewFilePath: String, mimeType: ExportMimeType
    ): Completable = PhotoProjectRepository.getProject(projectName)
        .map(createOrUpdateProject(previewFilePath, mimeType,
            tempStateWrapperFilePath, projectName))
        .flatMapCompletable(saveProject())

    /**
     * Public mapper that hands a project to the repository save, and is also used as the last step
     * of the internal save chain.
     */
    fun saveProject() =
        fun(photoProject: PhotoProject): CompletableSource =
            PhotoProjectRepository.saveProject(photoProject)

    private fun createOrUpdateProject(
        previewFilePath: String, mimeType: ExportMimeType,
        tempStateWrapperFilePath: String, projectName: String
    ) = fun(project: PhotoProject): PhotoProject {
        // The thumbnail is made first, then both temporary paths are wrapped in a data-only
        // project and copied under projectName. Only the two resulting paths are used after that.
        val tempStringifyPhotoProject = ProjectUseCaseHelper.copyProject(
            PhotoProject.obtainDataOnlyProject(
                createThumbnail(previewFilePath, mimeType),
                tempStateWrapperFilePath
            ),
            projectName
        )
        val thumbnailPath = tempStringifyPhotoProject.thumbnailFilePath
        val stateWrapperPath = tempStringifyPhotoProject.stateWrapperFilePath
        // Id 0 gives a new record with both timestamps set to now. Any other id updates the loaded
        // object in place and keeps its id.
        return if (project.id == 0) {
            PhotoProject(
                0, projectName, thumbnailPath,
                stateWrapperPath, System.currentTimeMillis(), System.currentTimeMillis()
            )
        } else {
            project.apply {
                thumbnailFilePath = thumbnailPath
                stateWrapperFilePath = stateWrapperPath
                updateTime = System.currentTimeMillis()
            }
        }
    }

    // Falls back to the preview file itself when the thumbnail cannot be made
    private fun createThumbnail(previewFilePath: String, mimeType: ExportMimeType): String {
        return try {
            // The preview is loaded at a size taken from dimension resources, and a null bitmap is
            // turned into an exception so that it reaches the fallback below.
            val loadedPreviewBitmap = BitmapLoader.loadFile(
                previewFilePath,
                R.dimen._100sdp,
                R.dimen._100sdp
            ) ?: throw IllegalStateException("Can not generate bitmap thumbnail")
            // The inner finally recycles the bitmap whether saving the thumbnail succeeds or
            // throws, before the outer catch runs.
            try {
                val tempThumbnailFile =
                    LocalFileManager.tempImageForExportThumbnailFile
                BitmapLoader.saveBitmap(
                    tempThumbnailFile,
                    loadedPreviewBitmap,
                    mimeType.toCompressFormat()
                )
                tempThumbnailFile.absolutePath
            } finally {
                loadedPreviewBitmap.recycleSafely()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            previewFilePath
        }
    }

}
