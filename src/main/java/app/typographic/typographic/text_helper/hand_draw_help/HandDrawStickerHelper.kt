/*
 * Keeps the brushes of one hand-drawn sticker and draws them through an offscreen layer the size
 * of the sticker's bounds. The sticker's bounds and opacity are read again on every use.
 */
package app.typographic.typographic.text_helper.hand_draw_help

import android.graphics.Canvas
import android.graphics.Rect

import app.typographic.typographic.state.entities.StateHandDrawSticker
import app.typographic.typographic.text_helper.BaseHelper
import app.typographic.typographic.view.handdraw.p297h.IBrush

import com.base.extensions.addNeedClear

class HandDrawStickerHelper(private val sticker: IHandDrawSticker) : BaseHelper() {
    private val bounds: Rect get() = sticker.bounds
    private val state: StateHandDrawSticker get() = sticker.state
    private val brushes = mutableListOf<IBrush>()
    /**
     * Only brushes already held get the opacity, so this must be called again after brushes are
     * added.
     */
    fun updateOpacity() {
        brushes.forEach { it.setAlpha(state.opacity) }
    }

    fun draw(canvas: Canvas) {
        // Strokes that fall outside bounds are clipped when restore composites the layer back onto
        // the canvas.
        canvas.saveLayer(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
            null
        )
        brushes.forEach { it.draw(canvas) }
        canvas.restore()
    }

    fun addBrushes(listBrush: List<IBrush>) {
        brushes.addNeedClear(listBrush)
    }
}
