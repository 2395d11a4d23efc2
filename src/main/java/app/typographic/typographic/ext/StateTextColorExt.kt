/*
 * Turns a StateTextColor into per-character colours, either as foreground spans on a
 * SpannableString or as a plain IntArray. A single colour covers the whole text, a palette cycles
 * one colour per character, and word spans colour their own ranges. Any other state leaves the
 * spannable unstyled and the array black. Only the span path applies an alpha.
 */
package app.typographic.typographic.ext

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.ColorUtils
import app.typographic.typographic.entities.data.Color
import app.typographic.typographic.state.entities.ColorPaletteText
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.state.entities.ColorWordText
import app.typographic.typographic.state.entities.SpanInfo
import app.typographic.typographic.state.entities.StateTextColor

/**
 * The palette is cycled by character index modulo its size, so colours [A, B] on "abc" give A, B,
 * A. A non-empty text therefore needs a non-empty palette.
 */
private fun applyPaletteSpans(
    spannable: SpannableString,
    colors: List<Color>,
    alpha: Int
) {
    val paletteSize = colors.size
    var colorIndex = 0

    for (i in spannable.indices) {
        val span = ForegroundColorSpan(applyAlpha(colors[colorIndex % paletteSize].value, alpha))
        spannable.setSpan(span, i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        colorIndex++
    }
}
private fun applyColorSpan(
    spannable: SpannableString,
    color: Int,
    alpha: Int
) {
    // A single span covers the whole text from 0 to its length.
    spannable.setSpan(
        ForegroundColorSpan(applyAlpha(color, alpha)),
        0,
        spannable.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}
private fun applySpanInfoColors(
    spannable: SpannableString,
    spans: List<SpanInfo>,
    alpha: Int
) {
    // Spans whose colour is 0 are skipped. Bounds are clamped to the text, so a span from 3 to 10
    // on a 5-character text covers 3 to 5.
    spans.filter { it.color != 0 }
        .forEach { span ->
            val start = span.startInclusive.coerceIn(0, spannable.length)
            val end   = span.endExclusive.coerceIn(0, spannable.length)
            spannable.setSpan(
                ForegroundColorSpan(applyAlpha(span.color, alpha)),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
}

/**
 * An alpha of 255 returns the colour as given, keeping its own alpha. Any other value replaces the
 * alpha byte, so 0xFF112233 with alpha 128 becomes 0x80112233.
 */
private fun applyAlpha(color: Int, alpha: Int): Int {
    return if (alpha == 255) color else ColorUtils.setAlphaComponent(color, alpha)
}
fun StateTextColor.createColoredText(text: String, alpha: Int = 255): SpannableString {
    val spannableString = SpannableString(text)

    when (this) {
        is ColorText -> applyColorSpan(spannableString, color, alpha)
        is ColorPaletteText -> applyPaletteSpans(spannableString, colorPalette, alpha)
        is ColorWordText -> applySpanInfoColors(spannableString, spansInfo, alpha)
        else -> {}
    }

    return spannableString
}



/**
 * Returns one ARGB int per character. Here colour-0 spans are not skipped, a later word span
 * overwrites an earlier one, and characters that no span reaches stay black.
 */
fun StateTextColor.toColorArray(textLength: Int): IntArray {
    // Every character starts as opaque black
    val colorsArray = IntArray(textLength) { 0xFF000000.toInt() }

    when (this) {
        is ColorText -> {
            for (i in 0..<textLength) {
                colorsArray[i] = color
            }
        }

        is ColorPaletteText -> {
            (0..<textLength).forEach { index ->
                colorsArray[index] = colorPalette[index % colorPalette.size].value
            }
        }

        is ColorWordText -> {
            spansInfo.forEach { spanInfo ->
                val range = spanInfo.startInclusive..<spanInfo.endExclusive
                // Indices at or beyond textLength are dropped, so a span that runs past the end
                // colours only the characters that exist.
                range.filter { it < textLength }.forEach { charIndex ->
                    colorsArray[charIndex] = spanInfo.color
                }
            }
        }

        else -> {
            for (i in 0 ..< textLength) {
                colorsArray[i] = 0xFF000000.toInt()
            }
        }
    }
    return colorsArray
}
