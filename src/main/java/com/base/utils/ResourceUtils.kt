package com.base.utils

import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.base.BaseApp

/**
 * Resources read through the application, so no Activity is needed.
 */
object ResourceUtils {
    private val resources: Resources
        get() = BaseApp.instance.resources

    @JvmStatic
    fun getStringResource(id: Int): String = resources.getString(id)

    @JvmStatic
    fun getStringArrayResource(id: Int): Array<String> = resources.getStringArray(id)

    @JvmStatic
    fun getColorResource(id: Int): Int = ContextCompat.getColor(BaseApp.instance, id)

    @JvmStatic
    fun getDimenResource(id: Int): Float = resources.getDimension(id)

    @JvmStatic
    fun getDimenPixelOffsetResource(id: Int): Int = resources.getDimensionPixelOffset(id)

    @JvmStatic
    fun getDrawableResource(id: Int): Drawable? = ContextCompat.getDrawable(BaseApp.instance, id)

    @JvmStatic
    fun getFontResource(id: Int): Typeface? = ResourcesCompat.getFont(BaseApp.instance, id)

    /**
     * True when id names a resource of this app or the platform; -1 and 0 (unset) give false.
     */
    @JvmStatic
    fun hasResource(id: Int): Boolean {
        if (id == 0 || id == -1) return false
        return try {
            resources.getResourceName(id)
            true
        } catch (e: Resources.NotFoundException) {
            false
        }
    }

    /**
     * A colour string such as "#1CCDAA" or "#801CCDAA" as a colour int.
     */
    @JvmStatic
    fun toColor(color: String): Int = Color.parseColor(color)

    /**
     * An android.resource:// URI of a drawable, which image loaders accept as a URL.
     */
    @JvmStatic
    fun drawableToString(id: Int): String =
        ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + resources.getResourcePackageName(id) + "/" +
            resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id)
}

fun getStringResource(id: Int): String = ResourceUtils.getStringResource(id)

fun getDrawableResource(id: Int): Drawable? = ResourceUtils.getDrawableResource(id)

fun getDimenPixelOffsetResource(id: Int): Int = ResourceUtils.getDimenPixelOffsetResource(id)
