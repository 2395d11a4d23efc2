/*
 * Static wrappers that set a window's display-cutout layout mode and build a LocaleList from an
 * array; noOp does nothing.
 */
package com.base.extensions

import android.os.LocaleList
import android.view.WindowManager

import java.util.Locale

object TextViewExtensionsExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun setLayoutInDisplayCutoutMode(layoutParams: WindowManager.LayoutParams, layoutInDisplayCutoutMode: Int) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode
    }

    @JvmStatic
    fun createLocaleList(locales: Array<Locale>): LocaleList {
        // Spreads the array into the vararg constructor, keeping locale order.
        return LocaleList(*locales)
    }

    @JvmStatic
    fun noOp() {
    }
}
