/*
 * Finds a text size between 6sp and 150sp at which the text, laid out at the given width, fits the
 * given height. It tries sizes from the top down on one shared paint.
 */
package app.typographic.typographic.state_factory.migrate

import android.graphics.Color
import android.graphics.Paint
import android.text.Layout
import android.text.TextPaint

import app.typographic.typographic.helpers.FontAndStyleTextHelper
import app.typographic.typographic.state.entities.StateTextStyle
import app.typographic.typographic.utils.StaticLayoutCompatUtils

import com.base.utils.ScreenUtils

import kotlin.math.max

class TextSizeFitter : MigrateTextSizeUseCase {

    /**
     * Sets the test size for this one layout only and then restores the old size, so the caller's
     * paint keeps its size between tries.
     */
    private fun measureHeightAtSize(
        paint: TextPaint,
        text: CharSequence,
        maxWidth: Int,
        testSize: Float
    ): Int {

        val originalSize = paint.textSize
        paint.textSize = testSize

        val height = StaticLayoutCompatUtils.createStaticLayout(text, paint, maxWidth, Layout.Alignment.ALIGN_NORMAL,0f,1f,).height
        paint.textSize = originalSize

        return height
    }
    override fun findFittingTextSize(
        text: String,
        parentWidth: Int,
        parentHeight: Int,
        fontPath: String,
        styles: List<StateTextStyle>,
    ): Float {

        // A negative width or height returns a fixed 28sp in pixels without measuring anything.
        if (parentHeight < 0 || parentWidth < 0) {
            return ScreenUtils.spToPx(28f).toFloat()
        }

        val minSize = ScreenUtils.spToPx(6f).toFloat()
        val maxSize = ScreenUtils.spToPx(150f).toFloat()
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }

        FontAndStyleTextHelper.applyFontAndStyle(paint, fontPath,styles)

        // Shrink in steps of 2 until the text fits the height or the minimum size is reached
        var size = maxSize
        while (measureHeightAtSize(paint, text, parentWidth, size) > parentHeight) {
            // If the text still overflows at the minimum, the loop stops here and the minimum is
            // returned anyway.
            if (size <= minSize) break
            // The clamp makes the last step land exactly on the minimum: with a minimum of 18
            // pixels, a size of 19 becomes 18, not 17.
            size = max(size - 2f, minSize)
        }
        return size
    }
}
