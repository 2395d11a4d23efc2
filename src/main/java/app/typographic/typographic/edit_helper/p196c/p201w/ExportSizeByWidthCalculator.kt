/*
 * Scales a base size to a target width, rounding the scaled height; a non-positive width uses the
 * screen width. Example: 600 on 1200x800 gives 600x400.
 */
package app.typographic.typographic.edit_helper.p196c.p201w

import android.util.Size
import com.base.utils.ScreenUtils

class ExportSizeByWidthCalculator : GetExportSizeByWidthUseCase {
    override fun getExportSizeByWidth(maxWidth: Int, baseSize: Size): Size {
        (maxWidth.takeIf { it > 0 } ?: ScreenUtils.screenWidth()).let {
            return Size(it, (it.toFloat() / baseSize.width).let { k ->
                Math.rint((baseSize.height * k).toDouble()).toFloat()
            }.toInt())
        }
    }
}
