package app.typographic.typographic.provider

import android.content.Context
import android.graphics.Matrix
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.text_helper.hand_draw_help.IHandDrawSticker
import app.typographic.typographic.view.handdraw.p297h.IBrush

/**
 * A finished drawing ready to go on the canvas: its strokes (data and brushes, shifted to the
 * origin) and the matrix that places them on the sticker view.
 */
data class Brush(
    val brushData: List<BrushData>,
    val listBrush: List<IBrush>,
    val matrix: Matrix
) {
    fun createSticker(context: Context): IHandDrawSticker = IHandDrawSticker.create(brushData, listBrush, matrix)
}
