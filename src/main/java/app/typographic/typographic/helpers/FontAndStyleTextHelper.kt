/*
 * Applies a font file and a list of text styles to a TextPaint. Bold and italic are baked into the
 * Typeface, while strike-through and underline become paint flags. Typefaces come from
 * TypefaceHelper by path, and the bundled default font path is used when the requested font
 * returns null.
 */
package app.typographic.typographic.helpers

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import app.typographic.typographic.state.entities.StateTextStyle
import com.base.helper.typeface.TypefaceHelper

object FontAndStyleTextHelper {
    const val DEFAULT_FONT_ICON = "file:///android_asset/fonts/fetridge.ttf"
    /**
     * Sets or clears one flag bit and leaves the others unchanged. For example, clearing
     * UNDERLINE_TEXT_FLAG ANDs the current flags with its inverse.
     */
    private fun setPaintFlag(paint:TextPaint,flag:Int,need:Boolean){
        if(need){
            paint.flags = paint.flags or flag
        }
        else{
            paint.flags = paint.flags and flag.inv()
        }
    }

    /**
     * Only the presence of BoldStyle and ItalicStyle matters here. Duplicates and other entries
     * are ignored, and an empty list gives NORMAL.
     */
    private fun getTypefaceStyle(styleTexts: List<StateTextStyle>):Int{
        val hasBold = styleTexts.any { it == StateTextStyle.BoldStyle }
        val hasItalic=styleTexts.any { it == StateTextStyle.ItalicStyle }
        return when{
            hasBold && hasItalic-> Typeface.BOLD_ITALIC
            hasBold->Typeface.BOLD
            hasItalic->Typeface.ITALIC
            else->Typeface.NORMAL
        }
    }

    fun applyFontAndStyle(paint: TextPaint,fontPath: String, styleTexts: List<StateTextStyle>){
        val typeface =
            TypefaceHelper.getOrInitTypeFace(fontPath) ?: TypefaceHelper.getOrInitTypeFace(DEFAULT_FONT_ICON)
        val style = getTypefaceStyle(styleTexts)
        // Typeface.create is called only when a style is needed, so NORMAL keeps the loaded
        // typeface object as it is.
        paint.typeface = if (style != Typeface.NORMAL) {
            Typeface.create(typeface, style)
        } else {
            typeface
        }
        val hasStrikeStyle = styleTexts.any { it == StateTextStyle.StrikeStyle }
        val hasUnderScoreStyle = styleTexts.any { it == StateTextStyle.UnderScoreStyle }
        // Both flags are written on every call. A style that has been removed from the list is
        // therefore also cleared on a reused paint.
        setPaintFlag(paint, Paint.STRIKE_THRU_TEXT_FLAG, hasStrikeStyle)
        setPaintFlag(paint, Paint.UNDERLINE_TEXT_FLAG, hasUnderScoreStyle)
    }
}
