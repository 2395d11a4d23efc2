/*
 * Draws a bitmap under the item's matrix, with an optional rectangular border whose colour and
 * width are kept in a State object. The border rectangle is kept inset by half the stroke width.
 * Both setBorder and setBitmap recompute it, so it follows the current bitmap size. drawContent
 * works in the item's local coordinates and draws the image first, then the border on top.
 */
package app.typographic.typographic.view.fit.editor.p296b

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

class FitBackgroundItem(private var bitmap: Bitmap, private val state: State = State()) : BaseItem() {

    override fun getWidth(): Int = bitmap.width
    override fun getHeight(): Int = bitmap.height

    private val fillPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val strokePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
        }
    }
    /**
     * Starts with no inset; only setBorder or setBitmap bring it in line with the border width.
     */
    private val boundsRect by lazy { RectF(0f, 0f, getWidth().toFloat(), getHeight().toFloat()) }

    private fun drawBorder(canvas: Canvas) {
        // A colour of 0 is fully transparent, so a border with it would not show anyway.
        if (state.getBorderColor() == 0 || state.getBorderWidth() <= 0) return
        canvas.drawRect(boundsRect, strokePaint)
    }

    private fun drawImage(canvas: Canvas) {
        canvas.drawBitmap(bitmap, 0f, 0f, fillPaint)
    }

    fun setBorder(color: Int, width: Float) {
        state.setBorderColor(color)
        state.setBorderWidth(width)

        // The stroke is centred on the rectangle edge, so an inset of half the width keeps it
        // inside the bitmap. A width of 10 on a 200 by 100 bitmap gives (5, 5, 195, 95), and the
        // stroke covers 0 to 10 on each side.
        val inset = width / 2f
        boundsRect.set(inset, inset, getWidth() - inset, getHeight() - inset)

        strokePaint.apply {
            this.color = color
            this.strokeWidth = width
        }
    }

    fun drawContent(canvas: Canvas) {
        canvas.save()
        canvas.concat(getMatrix())
        drawImage(canvas)
        drawBorder(canvas)
        canvas.restore()
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        val inset = state.getBorderWidth() / 2f
        boundsRect.set(inset, inset, getWidth() - inset, getHeight() - inset)
    }

    class State(
        private var borderColor: Int = 0,
        private var borderWidth: Float = 0f
    ) {

        fun getBorderColor(): Int = borderColor

        fun getBorderWidth(): Float = borderWidth

        fun setBorderColor(color: Int) {
            borderColor = color
        }

        fun setBorderWidth(width: Float) {
            borderWidth = width
        }

        /**
         * Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
         * matches how Float.hashCode treats them in hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is State) return false
            return borderColor == other.borderColor &&
                java.lang.Float.compare(borderWidth, other.borderWidth) == 0
        }

        override fun hashCode(): Int {
            var result = borderColor
            result = 31 * result + borderWidth.hashCode()
            return result
        }

        override fun toString(): String {
            return "State(borderColor=$borderColor, borderWidth=$borderWidth)"
        }
    }

}
