/*
 * Measures how tall styled text would be when laid out at a given width, font size, font and
 * styles, and returns a pixel height clamped at zero.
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

class TextHeightCalculator : MigrateResizeHeightUseCase {
    override fun measureTextHeight(
        text: String,
        maxWidth: Int,
        baseFontSize: Float,
        fontPath: String,
        styles: List<StateTextStyle>,
        heightFontSpacing: Float,
        extraSpacing: Float
    ): Int {
        // A negative width, or a font size below 6sp in pixels, returns 0 without building a
        // layout.
        if (maxWidth < 0 || baseFontSize < ScreenUtils.spToPx(6f)) return 0
        val paint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = baseFontSize
            letterSpacing = extraSpacing
        }
        FontAndStyleTextHelper.applyFontAndStyle(paint, fontPath, styles)
        // 100 is subtracted from the layout height, so a layout 80 pixels tall gives -20, which
        // the next line turns into 0.
        val estimatedHeight = StaticLayoutCompatUtils.createStaticLayout(text, paint, maxWidth,Layout.Alignment.ALIGN_NORMAL,heightFontSpacing,1f).height - 100
        return max(estimatedHeight,0)
    }
}
