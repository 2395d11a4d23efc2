/*
 * Keeps a rendered text design's bitmap together with the text, seed, colour, generator, invert
 * flag and line spacing that produced it.
 */
package app.typographic.typographic.provider

import android.content.Context
import android.graphics.Bitmap
import app.typographic.typographic.state.entities.StateTextColor
import app.typographic.typographic.text_helper.text_util.ITextTemplateSticker
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import p382f.p448g.p449a.p452j.Sticker

/**
 * A rendered text design, ready to be put on the canvas as a template sticker.
 */
class Template(
    val text: String,
    val seed: Long,
    val textColor: StateTextColor,
    val typeFace: TextDesignGenerators,
    val shouldInvert: Boolean,
    val lineSpacing: Float,
    val bitmap: Bitmap
) {
    /**
     * Passes every field to ITextTemplateSticker.create; context is not used.
     */
    fun createSticker(context: Context): Sticker =
        ITextTemplateSticker.create(text, seed, textColor, typeFace, shouldInvert, lineSpacing, bitmap)
}
