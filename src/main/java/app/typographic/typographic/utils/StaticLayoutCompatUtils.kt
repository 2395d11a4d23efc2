package app.typographic.typographic.utils

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/**
 * Builds a StaticLayout with the Builder where the platform has it (API 23+) and with the old
 * constructor before that. A negative width is laid out as 0.
 */
object StaticLayoutCompatUtils {

    fun createStaticLayout(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        alignment: Layout.Alignment,
        spacingAdd: Float,
        spacingMult: Float
    ): StaticLayout {
        val layoutWidth = maxOf(width, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, paint, layoutWidth)
                .setAlignment(alignment)
                .setLineSpacing(spacingAdd, spacingMult)
                .setIncludePad(true)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(text, paint, layoutWidth, alignment, spacingMult, spacingAdd, true)
        }
    }
}
