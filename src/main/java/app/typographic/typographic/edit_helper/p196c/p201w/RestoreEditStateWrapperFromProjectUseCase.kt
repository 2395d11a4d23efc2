package app.typographic.typographic.edit_helper.p196c.p201w

import app.typographic.typographic.entities.data.AssetFontInfo
import app.typographic.typographic.entities.data.PhotoProject
import app.typographic.typographic.helper.font.FontImportHelper
import app.typographic.typographic.manager.LocalFileManager
import app.typographic.typographic.repo.FontRepository
import app.typographic.typographic.repo.PhotoProjectRepository
import app.typographic.typographic.state.entities.ImageBackground
import app.typographic.typographic.state.entities.StateBackgroundFrame
import app.typographic.typographic.state.entities.StateBackgroundLayer
import app.typographic.typographic.state.entities.StateWrapper
import app.typographic.typographic.state.entities.TextureText
import app.typographic.typographic.state_factory.StateWrapperFactory
import app.typographic.typographic.state_factory.StateWrapperMigrateFactory
import app.typographic.typographic.utils.FileUtils
import io.reactivex.Observable
import java.io.File
import java.io.InputStream

class RestoreEditStateWrapperFromProjectUseCase private constructor() {
    /**
     * Order matters: the project is migrated and parsed, then temp files are cleared, then the
     * project's files are copied into fresh edit files. The copies start only after cleanup has
     * finished. Copying rewrites paths inside the emitted wrapper, so subscribers see the new
     * locations.
     */
    fun restoreEditState(photoProject: PhotoProject): Observable<StateWrapper> {
        return Observable.fromCallable { loadProjectWrapper(photoProject) }
            .doOnNext { cleanupTempFiles(it) }
            .doOnNext { restoreWrapperFiles(it) }
    }

    // state wrapper version 11 is the one the editor works with
    private fun migrateWrapperVersion(photoProject: PhotoProject) {
        if (photoProject.stateWrapperVersion == 11) return

        val stateWrapper: StateWrapper = StateWrapperMigrateFactory
            .migrateStateWrapperAsync(
                photoProject.stateWrapperVersion,
                11,
                StateWrapperFactory.instance.readStateDataFromPath(photoProject.stateWrapperFilePath, true)!!
            )
            .blockingFirst() /* wait: the state must be migrated before it is written back */

        // The file is written before the project's version changes. If the write fails, the stored
        // version stays old and migration runs again on the next restore.
        val writeStateSuccessfully: Boolean = StateWrapperFactory.instance.writeStateToPath(stateWrapper, photoProject.stateWrapperFilePath, true)
        if (!writeStateSuccessfully) throw IllegalStateException("Can not save state wrapper")

        photoProject.stateWrapperVersion = 11
        PhotoProjectRepository.saveProject(photoProject).blockingAwait()
    }

    private fun loadProjectWrapper(photoProject: PhotoProject): StateWrapper {
        // Migration must finish first so the parse below reads data at the current version.
        migrateWrapperVersion(photoProject)

        val projectStateWrapper: StateWrapper? = StateWrapperFactory.instance.loadStateFromPath(photoProject.stateWrapperFilePath, true)
        if (null == projectStateWrapper) throw IllegalStateException("Can not parse state wrapper")

        return projectStateWrapper
    }

    companion object {
        @JvmField
        val instance: RestoreEditStateWrapperFromProjectUseCase = RestoreEditStateWrapperFromProjectUseCase()
        private fun cleanupTempFiles(loadedStateWrapper: StateWrapper?) {
            CleanupEditTempFileUseCase.cleanup().blockingAwait()
        }

        /**
         * Background, frame and layer failures differ: a missing background stream throws and
         * fails the restore; a missing frame or layer stream skips that part silently.
         */
        private fun restoreWrapperFiles(stateWrapper: StateWrapper) {
            instance.copyBackgroundFile(stateWrapper)
            instance.copyBitmapStickers(stateWrapper)
            instance.copyTextureImages(stateWrapper)
            instance.copyFontFiles(stateWrapper)
            instance.copyBackgroundFrame(stateWrapper)
            instance.copyBackgroundLayer(stateWrapper)
        }
    }

    private fun copyFontFiles(loadedStateWrapper: StateWrapper) {
        // Bundled fonts are fetched once, before the loop.
        val assets: List<AssetFontInfo> = FontRepository.observeAssetFonts().blockingGet()
        for (item in loadedStateWrapper.listTextState) {
            // Lookup order is: bundled asset with the same file name, then an already imported
            // font with that name, otherwise a copy into the fonts directory. Matching is by file
            // name only. Any failure is swallowed and that text keeps its old font path.
            try {
                val fileName: String = File(item.fontPath).name
                val asset: AssetFontInfo? = assets.firstOrNull { File(it.assetPath()).name == fileName }
                // listFiles returns null when the directory cannot be listed; that counts as no
                // match.
                val existFile: File? = FontImportHelper.fontsDir.listFiles()?.firstOrNull { it.name == fileName }
                if (asset != null) {
                    item.fontPath = asset.assetPath()
                } else if (existFile != null) {
                    item.fontPath = existFile.absolutePath
                } else {
                    val inputStream: InputStream = (FileUtils.openStream(item.fontPath) ?: throw Exception())
                    val destFile: File = File(FontImportHelper.fontsDir, fileName)
                    val copySuccess: Boolean = FileUtils.copyStreamToFile(inputStream, destFile)
                    if (!copySuccess) throw IllegalStateException("Failed when copy fonts")
                    item.fontPath = destFile.absolutePath
                }
            } catch (throwable: Throwable) {
            }

            // Imported fonts are reloaded once per text state, even when nothing was copied.
            FontRepository.observeImportedFonts(true).ignoreElement().blockingAwait()
        }
    }

    private fun copyBackgroundFile(loadedStateWrapper: StateWrapper) {
        // Only image backgrounds have a file; color backgrounds are left unchanged.
        val stateBackground = loadedStateWrapper.stateBackground as? ImageBackground ?: return

        val backgroundStream: InputStream? = FileUtils.openStream(stateBackground.imageFilePath)
        // Throwing here fails the whole restore, because the exception is raised inside doOnNext.
        if (null == backgroundStream) throw IllegalStateException("Failed when getStreamFromFile")

        val newEditBackgroundFile = LocalFileManager.newEditBackgroundFile()
        val copySuccess: Boolean = FileUtils.copyStreamToFile(backgroundStream, newEditBackgroundFile)
        if (!copySuccess) throw IllegalStateException("Failed when copy background")

        stateBackground.imageFilePath = newEditBackgroundFile.absolutePath
    }

    private fun copyBackgroundLayer(loadedStateWrapper: StateWrapper) {
        val stateBackgroundLayer = loadedStateWrapper.stateBackgroundLayer ?: return

        val stateBackgroundElement = stateBackgroundLayer.layerType

        when (stateBackgroundElement) {
            is StateBackgroundLayer.LayerType.LayerImage -> {
                // Only image layers carry a file. An unreadable layer file leaves its old path in
                // place.
                val fileInputStream: InputStream = FileUtils.openStream(stateBackgroundElement.filePath) ?: return

                val newLayerFile: File = LocalFileManager.newDraftLayerFile()

                val copySuccess: Boolean = FileUtils.copyStreamToFile(fileInputStream, newLayerFile)
                if (!copySuccess) throw IllegalStateException("Failed when copy layer")

                stateBackgroundElement.filePath = newLayerFile.absolutePath
            }

            else -> return
        }
    }

    private fun copyBackgroundFrame(loadedStateWrapper: StateWrapper) {
        val stateBackgroundFrame: StateBackgroundFrame = loadedStateWrapper.stateBackgroundFrame ?: return

        // An unreadable frame file is skipped and the old path is kept.
        val fileInputStream: InputStream = FileUtils.openStream(stateBackgroundFrame.filePath) ?: return

        val newFrameFile: File = LocalFileManager.newDraftFrameFile()

        val copySuccess: Boolean = FileUtils.copyStreamToFile(fileInputStream, newFrameFile)
        if (!copySuccess) throw IllegalStateException("Failed when copy frame")

        stateBackgroundFrame.filePath = newFrameFile.absolutePath
    }

    private fun copyBitmapStickers(loadedStateWrapper: StateWrapper) {
        // Stickers whose file cannot be opened keep their old path; a failed copy throws.
        for (bitmapState in loadedStateWrapper.listBitmapState) {
            val drawableInputStream: InputStream? = FileUtils.openStream(bitmapState.path)
            if (drawableInputStream != null) {
                val newDrawableFile: File = LocalFileManager.newEditingDraftImageFile()

                val copySuccess: Boolean = FileUtils.copyStreamToFile(drawableInputStream, newDrawableFile)
                if (!copySuccess) throw IllegalStateException("Failed when copy bitmap sticker")

                bitmapState.path = newDrawableFile.absolutePath
            }
        }
    }

    private fun copyTextureImages(loadedStateWrapper: StateWrapper) {
        // Only texture colors reference an image; other text colors are skipped.
        for (item in loadedStateWrapper.listTextState) {
            val stateTextColor = item.stateTextColor

            when (stateTextColor) {
                is TextureText -> {
                    val textureFileInputStream: InputStream? = FileUtils.openStream(stateTextColor.imageFilePath)
                    if (null == textureFileInputStream) continue

                    val newTextureFile: File = LocalFileManager.newEditingTextureFile()
                    val copySuccess: Boolean = FileUtils.copyStreamToFile(textureFileInputStream, newTextureFile)
                    if (!copySuccess) throw IllegalStateException("Failed when copy bitmap sticker")

                    stateTextColor.imageFilePath = newTextureFile.absolutePath
                }

                else -> continue
            }
        }
    }
}
