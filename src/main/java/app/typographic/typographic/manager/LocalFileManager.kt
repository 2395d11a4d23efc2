/*
 * Centralizes every app file location. Per-project folders sit under filesDir/"Photo
 * Project"/<name>, a shared editing workspace sits under filesDir/"Editing", and fixed temp files
 * live in filesDir or cacheDir. Most directory getters create their folder on each access, so any
 * project getter also creates the project folder. The new*File methods name files from a prefix
 * plus a timestamp through createUniqueFile, and only compute paths without creating files.
 * lastEditDataFile moves a legacy file into place before returning its path.
 */
package app.typographic.typographic.manager

import android.os.Environment
import app.typographic.typographic.App
import app.typographic.typographic.utils.FileUtils
import java.io.File

@Suppress("MemberVisibilityCanBePrivate")
object LocalFileManager {
    // Picks a name that does not exist yet or still points to an empty file
    private fun createUniqueFile(
        dir: File,
        name: String
    ): File {
        // The timestamp is read once, so retries differ only by suffix, giving name_T, then
        // name_T_1, then name_T_2. The returned file is not created here.
        val time = System.currentTimeMillis()
        var index = 0
        while (true) {
            val result = File(dir, "${name}_${time}${if (index == 0) "" else "_$index"}")
            if (result.exists().not() || result.length() <= 0L) {
                return result
            }
            index++
        }
    }

    /**
     * Runs only when neither result nor its backup exists. A legacy backup takes priority and is
     * renamed to result, after which the legacy main file is deleted. Otherwise the legacy main
     * file itself is renamed to result.
     */
    private fun migrateLastEditData(result: File) {
        val deprecationPath = File(App.getAppContext().filesDir, "lastEditData.txt")
        if (result.exists().not() && FileUtils.getBackupFile(result).exists().not()) {
            val backupFile = FileUtils.getBackupFile(deprecationPath)
            if (backupFile.exists()) {
                backupFile.renameTo(result)
                deprecationPath.delete()
            } else if (deprecationPath.exists()) {
                deprecationPath.renameTo(result)
            }
        }
    }

    /**
     * The project name becomes a folder under filesDir/"Photo Project", created on demand. Every
     * per-project getter below goes through this method.
     */
    fun getProjectDir(projectName: String): File {
        val result = File(App.getAppContext().filesDir, "Photo Project/${projectName}")
        if (result.exists().not()) {
            result.mkdirs()
        }
        return result
    }

    private fun getDraftImageDir(projectName: String): File {
        val result = File(getProjectDir(projectName), "Draft Image")
        if (result.exists().not()) {
            result.mkdirs()
        }
        return result
    }

    fun newDraftImageFile(projectName: String): File {
        val dir = getDraftImageDir(projectName)
        return createUniqueFile(dir, "draft_image")
    }

    private fun getFrameDir(projectName: String): File {
        val result = File(getProjectDir(projectName), "Frame")
        if (result.exists().not()) {
            result.mkdirs()
        }
        return result
    }

    fun newFrameFile(projectName: String): File {
        val dir = getFrameDir(projectName)
        return createUniqueFile(dir, "frame")
    }

    private fun getLayerDir(projectName: String): File {
        val result = File(getProjectDir(projectName), "Layer")
        if (result.exists().not()) {
            result.mkdirs()
        }
        return result
    }

    fun newLayerFile(projectName: String): File {
        val dir = getLayerDir(projectName)
        return createUniqueFile(dir, "layer")
    }

    /**
     * Textures share the project's Layer folder with layers and differ only by the "texture"
     * prefix.
     */
    fun newTextureFile(projectName: String): File {
        val dir = getLayerDir(projectName)
        return createUniqueFile(dir, "texture")
    }

    /**
     * The state_wrapper and thumb_preview files sit directly in the project folder, and only their
     * paths are returned.
     */
    fun getStateWrapperFile(projectName: String): File {
        return File(getProjectDir(projectName), "state_wrapper")
    }

    fun getThumbPreviewFile(projectName: String): File {
        return File(getProjectDir(projectName), "thumb_preview")
    }

    /**
     * Unlike the editing and project folders, this root folder is not created on access.
     */
    val draftImagesRootDir: File
        get() {
            return File(App.getAppContext().filesDir, "Draft Image")
        }

    /**
     * External storage root plus picturesRelativePath, which gives Pictures/Typographic.
     */
    val externalPicturesDir: File
        get() {
            return File(Environment.getExternalStorageDirectory(), picturesRelativePath)
        }

    val picturesRelativePath: String
        get() {
            return Environment.DIRECTORY_PICTURES + File.separator + "Typographic"
        }

    /**
     * Returns a path relative to external storage, such as "Pictures/Typographic/IMG_T.png" for
     * extension "png". The extension is passed without its dot. This is the relative path form
     * that MediaStoreImageWriter.insertImage takes.
     */
    fun newImageFileName(extension: String): String {
        return "$picturesRelativePath${File.separator}IMG_${System.currentTimeMillis()}.$extension"
    }

    /**
     * This folder holds the in-progress editing workspace and is created on each access. The
     * editing Frame, Draft Image and Layer folders nest inside it.
     */
    val editingDir: File
        get() {
            val result = File(App.getAppContext().filesDir, "Editing")
            if (result.exists().not()) {
                result.mkdirs()
            }
            return result
        }

    /**
     * Unlike the other project subfolders, img_edit_bg is not created here.
     */
    fun getEditBackgroundDir(projectName: String): File =
        File(getProjectDir(projectName), "img_edit_bg")

    /**
     * Edit background files live in the shared editing folder, not inside a project.
     */
    fun newEditBackgroundFile(): File {
        return createUniqueFile(editingDir, "img_edit_bg")
    }
    /**
     * Resolves name inside the project's Draft Font folder, creating that folder if needed.
     */
    fun getProjectFile(projectName: String, name: String): File {
        return File(getDraftFontDir(projectName), name)
    }

    private fun getDraftFontDir(projectName: String): File {
        val result = File(getProjectDir(projectName), "Draft Font")
        if (result.exists().not()) {
            result.mkdirs()
        }
        return result
    }

    private val editingFrameDir: File
        get() {
            val result = File(editingDir, "Frame")
            if (result.exists().not()) {
                result.mkdirs()
            }
            return result
        }

    fun newDraftFrameFile(): File {
        val dir = editingFrameDir
        return createUniqueFile(dir, "draft_frame")
    }

    private val editingDraftImageDir: File
        get() {
            val result = File(editingDir, "Draft Image")
            if (result.exists().not()) {
                result.mkdirs()
            }
            return result
        }

    fun newEditingDraftImageFile(): File {
        val dir = editingDraftImageDir
        return createUniqueFile(dir, "draft_image")
    }

    private val editingLayerDir: File
        get() {
            val result = File(editingDir, "Layer")
            if (result.exists().not()) {
                result.mkdirs()
            }
            return result
        }

    fun newDraftLayerFile(): File {
        val dir = editingLayerDir
        return createUniqueFile(dir, "draft_layer")
    }

    /**
     * Editing textures share the editing Layer folder with draft layers and differ only by prefix.
     */
    fun newEditingTextureFile(): File {
        val dir = editingLayerDir
        return createUniqueFile(dir, "texture")
    }

    /**
     * Every read runs the legacy migration first, so older data is already moved before a caller
     * opens the file.
     */
    val lastEditDataFile: File
        get() {
            val result = File(editingDir, "lastEditData.txt")
            migrateLastEditData(result)
            return result
        }

    /**
     * Temp files in cacheDir may be cleared by the system, while those in filesDir persist until
     * deleted. None of these getters creates the file.
     */
    val tempImageForExportThumbnailFile: File
        get() {
            return File(App.getAppContext().cacheDir, "temp_image_for_export_thumbnail")
        }

    val tempImageForExportFile: File
        get() {
            return File(App.getAppContext().filesDir, "temp_image_for_export")
        }

    val tempStateWrapperForExportFile: File
        get() {
            return File(App.getAppContext().filesDir, "temp_state_wrapper_for_export")
        }

    val tempProcessingImageFile: File
        get() {
            return File(App.getAppContext().cacheDir, "temp_processing_image")
        }


    val tempBackgroundForEditFile: File
        get() {
            return File(App.getAppContext().filesDir, "temp_background_for_edit")
        }

    val tempBackgroundAfterCropFile: File
        get() {
            return File(App.getAppContext().cacheDir, "temp_background_after_crop")
        }

    val tempBackgroundBeforeCropFile: File
        get() {
            return File(App.getAppContext().cacheDir, "temp_background_before_crop")
        }

    val fontDataFile: File
        get() {
            return File(App.getAppContext().filesDir, "fontData.json")
        }

    /**
     * Fonts are kept in app-specific external storage rather than in filesDir, and the folder is
     * created on access.
     */
    val fontDir: File
        get() {
            val result = File(App.getAppContext().getExternalFilesDir(null), "Font")
            if (result.exists().not()) {
                result.mkdirs()
            }
            return result
        }

    val collageDir: File
        get() {
            val result = File(App.getAppContext().filesDir, "Collage")
            if (result.exists().not()) {
                result.mkdirs()
            }
            return result
        }

    /**
     * Collage images are named img_T inside the Collage folder.
     */
    fun newCollageImageFile(): File {
        return createUniqueFile(collageDir, "img")
    }

    val textTemplatePreviewDir: File
        get() {
            val result = File(App.getAppContext().filesDir, "TextTemplatePreview")
            if (result.exists().not()) {
                result.mkdirs()
            }
            return result
        }

    val collagePreviewDir: File
        get() {
            val result = File(App.getAppContext().filesDir, "CollagePreview")
            if (result.exists().not()) {
                result.mkdirs()
            }
            return result
        }

    val tempBackgroundCollageFile: File
        get() {
            return File(App.getAppContext().cacheDir, "temp_background_collage")
        }
}
