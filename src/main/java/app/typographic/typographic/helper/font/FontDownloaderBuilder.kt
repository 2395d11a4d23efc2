/*
 * Resolves a FontInfo's download URL from its regular file, or an empty string when that is null,
 * and resolves its local file as folder/fontId.
 */
package app.typographic.typographic.helper.font

import app.typographic.typographic.entities.data.FontInfo

import java.io.File

class FontDownloaderBuilder : FontDownloadBuilder {
    override fun fontInfo(fontInfo: FontInfo): String {
        return fontInfo.files.regular ?: ""
    }

    override fun fontFolderInfo(folder: File, fontInfo: FontInfo): File {
        return File(folder, fontInfo.fontId)
    }
}
