/*
 * Scales a base size to a target height, keeping its aspect ratio; a non-positive height uses the
 * screen height. Example: 1000 on 500x250 gives 2000x1000.
 */
package app.typographic.typographic.edit_helper.p196c.p201w

import android.util.Size
import com.base.utils.ScreenUtils

class ExportSizeByHeightCalculator : GetExportSizeByHeightUseCase {
    override fun getExportSizeByHeight(maxHeight: Int, baseSize: Size): Size {
        (maxHeight.takeIf { it > 0 } ?: ScreenUtils.screenHeight()).let {
            return Size((it.toFloat() / baseSize.height).let { k ->
                Math.rint((baseSize.width * k).toDouble()).toInt()
            }, it)
        }
    }
}
