/*
 * Draws a ready-made border bitmap stretched over its sticker's bounds, using the sticker's alpha.
 * It reads bounds and state from the sticker on every call, so only alpha needs pushing in through
 * updateAlpha.
 */
package app.typographic.typographic.text_helper.p178c

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import app.typographic.typographic.state.entities.StateBitmapSticker
import app.typographic.typographic.text_helper.BaseHelper

class BorderBitmapHelper(private val sticker: IBitmapSticker) : BaseHelper() {
    private val paint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    var bitmap: Bitmap? = null

    private val stickerRect: RectF
        get() = sticker.bounds

    private val state: StateBitmapSticker
        get() = sticker.state

    /**
     * A zero colour or a width of zero or less hides the border even when a bitmap is set. The
     * sticker's updateBounds also reads this flag to decide on padding.
     */
    val isBorderVisible: Boolean
        get() = state.borderColor != 0 && state.borderWidth > 0.0f

    fun updateAlpha() {
        paint.alpha = state.alpha
    }

    fun draw(canvas: Canvas) {
        if (isBorderVisible && bitmap != null) {
            canvas.drawBitmap(bitmap!!, null, stickerRect, paint)
        }
    }
}
