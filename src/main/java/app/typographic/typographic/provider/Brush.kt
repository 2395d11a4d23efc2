package app.typographic.typographic.provider

import android.content.Context
import android.graphics.Matrix
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.text_helper.hand_draw_help.IHandDrawSticker
import app.typographic.typographic.view.handdraw.p297h.IBrush
import p382f.p448g.p449a.p452j.Sticker

/**
 * Strokes drawn on the hand-draw screen, ready to be put on the canvas as a hand-draw sticker.
 */
class Brush(
    val brushData: List<BrushData>,
    val listBrush: List<IBrush>,
    val matrix: Matrix
) {
    fun createSticker(context: Context): Sticker = IHandDrawSticker.create(brushData, listBrush, matrix)
}
