/*
 * Every method reads the display metrics anew on each call instead of keeping them.
 */
package com.base.utils

import android.util.DisplayMetrics
import android.util.TypedValue

import com.base.BaseApp

/**
 * Sizes of the device screen, from the application's display metrics.
 */
object ScreenUtils {
    @JvmStatic
    fun getDisplay(): DisplayMetrics = BaseApp.instance.resources.displayMetrics

    @JvmStatic
    fun screenWidth(): Int = getDisplay().widthPixels

    @JvmStatic
    fun screenHeight(): Int = getDisplay().heightPixels

    /**
     * On a display with density 2.0, dpToPx(8f) returns 16f; spToPx also multiplies by the user's
     * font scale.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getDisplay())

    @JvmStatic
    fun spToPx(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplay())
}
