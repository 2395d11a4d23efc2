package com.base.helper.typeface

import android.graphics.Typeface

import com.base.BaseApp

import java.io.File

object TypefaceHelper {
    private const val ASSET_PREFIX = "file:///android_asset/"

    private val typefaces = HashMap<String, Typeface>()

    /**
     * Loads a font once and keeps it. A path starting with file:///android_asset/ is read from the
     * assets, any other from the file system. Null when the path is null or the font can't be read.
     */
    @Synchronized
    fun getOrInitTypeFace(path: String?): Typeface? {
        path ?: return null
        typefaces[path]?.let { return it }
        val typeface = try {
            if (path.startsWith(ASSET_PREFIX)) {
                Typeface.createFromAsset(BaseApp.instance.assets, path.removePrefix(ASSET_PREFIX))
            } else {
                val file = File(path)
                if (file.exists()) Typeface.createFromFile(file) else null
            }
        } catch (e: RuntimeException) {
            null
        } ?: return null
        typefaces[path] = typeface
        return typeface
    }
}
