/*
 * Duplicates a photo project under a new name. copyProject loads the source state and hands a
 * ProjectCopyAction to FileBackupHelper for the target project directory. The action copies each
 * asset the state references into the target project and points the state's paths at the copies,
 * then writes the state and copies the thumbnail. Unreadable stickers, textures, frames and layers
 * are skipped. A missing background image or thumbnail throws IllegalStateException, as does any
 * failed write of a background image, sticker, texture, frame, layer, state or thumbnail. Font
 * problems are only logged.
 */
package app.typographic.typographic.edit_helper.p196c.p197a0

import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.helpers.FileBackupHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.StateBackgroundLayer
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.state.entities.TextureText
import app.typographic.typographic.state_factory.StateWrapperFactory
import app.typographic.typographic.utils.FileUtils

import java.io.File

object ProjectUseCaseHelper {

    // Copies every file referenced by the state into the target project, then saves the state and thumbnail.
    private class ProjectCopyAction(
        val wrapper: StateWrapper,
        val projectName: String,
        val stateFile: File,
        val fromProject: PhotoProject,
        val thumbnailFile: File
    ) : (File) -> Boolean {
        /**
         * The File argument is unused. The asset copies must run before saveStateWrapper because
         * they change paths inside wrapper; saving first would record paths that still point into
         * the source project.
         */
        override fun invoke(it: File): Boolean {
            with(ProjectUseCaseHelper) {
                wrapper.copyBackgroundImage(projectName)
                wrapper.copyBitmapStickers(projectName)
                wrapper.copyTextureTextImages(projectName)
                wrapper.copyTextStickerFonts(projectName)
                wrapper.copyBackgroundFrame(projectName)
                wrapper.copyBackgroundLayer(projectName)
                wrapper.saveStateWrapper(stateFile)
                copyThumbnails(fromProject.thumbnailFilePath, thumbnailFile)
            }

            // Failures are signalled by exceptions thrown out of invoke, not by this return value,
            // which is always true.
            return true
        }
    }


    private fun StateWrapper.copyBackgroundImage(projectName: String) {
        // Only an ImageBackground has a file to copy, so any other background returns at once, but
        // an unreadable image aborts the copy.
        val background = stateBackground as? ImageBackground ?: return
        val stream = FileUtils.openStream(background.imageFilePath)
            ?: throw IllegalStateException("Failed when getStreamFromFile")

        val backgroundImage = LocalFileManager.getEditBackgroundDir(projectName).apply {

            if (!FileUtils.copyStreamToFile(stream, this)) {
                throw IllegalStateException("Failed when copy background")
            }

        }

        background.imageFilePath = backgroundImage.absolutePath
    }

    private fun StateWrapper.copyTextStickerFonts(projectName: String) {
        // Font failures never abort the copy: an unreadable or uncopyable font is logged, and its
        // text keeps the original fontPath.
        val list = listTextState
        for (text in list) {
            val path = text.fontPath
            val stream = FileUtils.openStream(path)

            if (stream == null) {

                try {
                    throw Exception()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                continue
            }

            // The target keeps the source file name, so texts that share one font each copy it
            // again onto the same target file.
            val newFile = LocalFileManager.getProjectFile(projectName, File(path).name)

            // Font already lives in the target project.
            if (path == newFile.absolutePath) {
                // The opened stream is closed here because no copy will consume it.
                stream.close()
                continue
            }

            if (!FileUtils.copyStreamToFile(stream, newFile)) {
                try {
                    throw Exception()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                continue
            }

            text.fontPath = newFile.absolutePath

        }
    }


    private fun StateWrapper.copyBackgroundFrame(projectName: String) {
        val backgroundFrame = stateBackgroundFrame ?: return

        // An unreadable frame source is skipped silently and its filePath is left unchanged, but a
        // failed copy throws.
        val stream = FileUtils.openStream(backgroundFrame.filePath) ?: return

        val newFrame = LocalFileManager.newFrameFile(projectName)

        if (!FileUtils.copyStreamToFile(stream, newFrame)) {
            throw IllegalStateException("Failed when copy frame")
        }

        backgroundFrame.filePath = newFrame.absolutePath
    }

    private fun StateWrapper.copyBackgroundLayer(projectName: String) {
        val backgroundLayer = stateBackgroundLayer ?: return

        // Only a LayerImage layer refers to a file; other layer types need no copy.
        val layerImage =
            backgroundLayer.layerType as? StateBackgroundLayer.LayerType.LayerImage ?: return

        val stream = FileUtils.openStream(layerImage.filePath) ?: return

        val newLayer = LocalFileManager.newLayerFile(projectName)

        if (!FileUtils.copyStreamToFile(stream, newLayer)) {
            throw IllegalStateException("Failed when copy layer")
        }

        layerImage.filePath = newLayer.absolutePath
    }

    private fun copyThumbnails(path: String, target: File) {
        // The thumbnail is required: unlike stickers, an unreadable source throws.
        val stream = FileUtils.openStream(path)
            ?: throw IllegalStateException("Failed when getStreamFromFile")

        if (!FileUtils.copyStreamToFile(stream, target)) {
            throw IllegalStateException("Failed when copy thumbnail")
        }
    }


    private fun StateWrapper.copyBitmapStickers(projectName: String) {

        val stickers = listBitmapState

        for (sticker in stickers) {

            // Each readable sticker gets its own new file from newDraftImageFile; unreadable ones
            // keep their old path.
            val stream = FileUtils.openStream(sticker.path) ?: continue

            LocalFileManager.newDraftImageFile(projectName).apply {

                if (!FileUtils.copyStreamToFile(stream, this)) {
                    throw IllegalStateException("Failed when copy bitmap sticker")
                }

                sticker.path = absolutePath
            }

        }
    }


    private fun StateWrapper.copyTextureTextImages(projectName: String) {

        val textStickers = listTextState

        for (sticker in textStickers) {

            // Only texts whose color is a TextureText have an image to copy.
            val texture = sticker.stateTextColor as? TextureText ?: continue

            val stream = FileUtils.openStream(texture.imageFilePath) ?: continue

            LocalFileManager.newTextureFile(projectName).apply {

                if (!FileUtils.copyStreamToFile(stream, this)) {
                    throw IllegalStateException("Failed when copy bitmap sticker")
                }

                texture.imageFilePath = absolutePath
            }

        }
    }

    private fun StateWrapper.saveStateWrapper(target: File) {
        // Turns a false result from writeState into an exception so that the action stops.
        if (!StateWrapperFactory.writeState(this, target, true)) {
            throw IllegalStateException("Can not save state wrapper")
        }
    }


    /**
     * Copies the source project's state, assets and thumbnail into toProjectName. Throws
     * IllegalStateException when the source state cannot be parsed.
     */
    fun copyProject(fromProject: PhotoProject, toProjectName: String): PhotoProject {
        val stateWrapper =
            StateWrapperFactory.loadStateFromPath(
                fromProject.stateWrapperFilePath,
                hasBackup = true
            ) ?: throw IllegalStateException("Can not parse state wrapper")
        // Both target files are resolved before the copy so the same paths can be handed to the
        // action and returned afterwards.
        val stateFile = LocalFileManager.getStateWrapperFile(toProjectName)
        val thumbnailFile = LocalFileManager.getThumbPreviewFile(toProjectName)


        FileBackupHelper(LocalFileManager.getProjectDir(toProjectName)).writeWithBackup(
            ProjectCopyAction(
                stateWrapper,
                toProjectName,
                stateFile,
                fromProject,
                thumbnailFile
            )
        )



        // The returned project carries only the new thumbnail and state paths.
        return PhotoProject.obtainDataOnlyProject(
            thumbnailFile.absolutePath,
            stateFile.absolutePath
        )
    }
}
