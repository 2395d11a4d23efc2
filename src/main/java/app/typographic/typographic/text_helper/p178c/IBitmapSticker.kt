/*
 * Shows one image sticker backed by a mutable StateBitmapSticker, which it reads and writes
 * directly. Each draw paints the border bitmap across bounds first, then the image into destRect,
 * centred inside bounds. Bounds grows by 20 on each side while a border is visible. A solid colour
 * tints the image through a colour filter, while a gradient is laid over it in an offscreen layer.
 * New stickers come from create; fromState calls initialize to reapply saved flags, matrix, alpha
 * and colour, and saveState copies the live values back.
 */
package app.typographic.typographic.text_helper.p178c

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import app.typographic.typographic.ext.getMyRectF
import app.typographic.typographic.helpers.GradientHelper
import app.typographic.typographic.state.entities.ColorGradientCode
import app.typographic.typographic.state.entities.ColorGradientText
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.state.entities.StateBitmapSticker
import app.typographic.typographic.state.entities.StateTextColor

import p382f.p448g.p449a.p452j.Sticker

class IBitmapSticker private constructor(
    val state: StateBitmapSticker,
    bitmap: Bitmap,
) : Sticker() {

    var bitmap: Bitmap = bitmap
        private set

    /**
     * The whole drawn area, border padding included; width, height and gradient size come from it.
     */
    val bounds: RectF = RectF(0.0f, 0.0f, state.bitmapWidth.toFloat(), state.bitmapHeight.toFloat())

    /**
     * Where the image itself goes, kept at the bitmap's size and centred in bounds by
     * updateBounds.
     */
    private val destRect: RectF = RectF(0.0f, 0.0f, state.bitmapWidth.toFloat(), state.bitmapHeight.toFloat())

    private val paint: Paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    /**
     * SRC_IN keeps the shader only where the layer already has image pixels.
     */
    private val shaderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }

    private val borderHelper: BorderBitmapHelper by lazy { BorderBitmapHelper(this) }

    val alpha: Int
        get() = state.alpha

    private val hasGradient: Boolean
        get() = state.stateColor is ColorGradientText || state.stateColor is ColorGradientCode

    /**
     * A zero size counts as unset. This block runs after bounds and destRect are built, so
     * fromState depends on initialize's updateBounds to size them again.
     */
    init {
        if (state.bitmapWidth == 0) {
            state.bitmapWidth = bitmap.width
        }
        if (state.bitmapHeight == 0) {
            state.bitmapHeight = bitmap.height
        }
    }

    private fun drawContent(sticker: IBitmapSticker, canvas: Canvas) {
        canvas.drawBitmap(sticker.bitmap, null, sticker.destRect, sticker.paint)
    }

    /**
     * Every branch sets both the filter and the shader, so changing colour kind clears the old
     * effect. SRC_ATOP keeps the image's alpha and replaces its colour.
     */
    private fun updateColorFilter() {
        val stateColor = state.stateColor

        when {
            stateColor is ColorText -> {
                paint.colorFilter = PorterDuffColorFilter(stateColor.color, PorterDuff.Mode.SRC_ATOP)
                shaderPaint.shader = null
            }
            stateColor is ColorGradientCode -> {
                paint.colorFilter = null
                shaderPaint.shader = GradientHelper.createShader(
                    stateColor,
                    bounds.width(),
                    bounds.height()
                )
            }
            stateColor is ColorGradientText -> {
                paint.colorFilter = null
                shaderPaint.shader = GradientHelper.createTextBitmapShader(
                    stateColor,
                    bounds.width(),
                    bounds.height()
                )
            }
            else -> {
                paint.colorFilter = null
                shaderPaint.shader = null
            }
        }
    }

    private fun drawLayered(canvas: Canvas) {
        if (hasGradient) {
            // The gradient is painted with SRC_IN in an offscreen layer so it only covers the bitmap's pixels
            canvas.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, null)
            drawContent(this, canvas)
            canvas.drawRect(bounds, shaderPaint)
            // Composites the tinted layer over the border drawn just before.
            canvas.restore()
        } else {
            drawContent(this, canvas)
        }
    }

    private fun drawBorder(canvas: Canvas) {
        borderHelper.draw(canvas)
    }

    /**
     * updateBounds(false) does not shift the restored matrix, because the saved matrix already
     * holds any centring shift made when the border was added.
     */
    fun initialize(borderBitmap: Bitmap?) {
        setAlpha2(alpha)
        borderHelper.bitmap = borderBitmap
        setFlippedHorizontally(state.isFlippedHorizontally)
        setFlippedVertically(state.isFlippedVertically)
        setLocked(state.isLocked)
        setVisible(state.isVisible)
        setMatrixValues(state.matrixArray)
        updateBounds(false)
        if (state.isUseColorFilter) {
            updateColorFilter()
        }
    }

    private fun updateBounds(shouldRecalculateCenter: Boolean = true) {
        // Extra space on every side when a border is shown
        val borderPadding = if (borderHelper.isBorderVisible) 20 else 0
        val rect = getMyRectF(
            0, 0,
            state.bitmapWidth + borderPadding * 2,
            state.bitmapHeight + borderPadding * 2
        )

        // dx and dy are half the size change. A 100x50 bitmap gaining a border becomes 140x90,
        // giving dx = dy = -20, scaled by getScale().
        if (shouldRecalculateCenter) {
            val dx = bounds.width() / 2f - rect.width() / 2f
            val dy = bounds.height() / 2f - rect.height() / 2f

            // dx is in local units, and the scale converts it to the matrix's translation. This
            // keeps the visual centre fixed while the size changes.
            getMatrix().postTranslate(dx * getScale(), dy * getScale())
        }

        bounds.set(0f, 0f, rect.width(), rect.height())

        // For example, a 100x50 image in 140x90 bounds ends up offset by 20,20.
        destRect.set(0f, 0f, state.bitmapWidth.toFloat(), state.bitmapHeight.toFloat())
        destRect.offset(
            bounds.width() / 2f - state.bitmapWidth.toFloat() / 2f,
            bounds.height() / 2f - state.bitmapHeight.toFloat() / 2f
        )
    }

    /**
     * Includes border padding, with the fraction truncated.
     */
    override fun getWidth(): Int {
        return bounds.width().toInt()
    }

    /**
     * Обязательные для перезаписи
     */

    override fun draw(canvas: Canvas, flag: Boolean) {
        drawBorder(canvas)
        drawLayered(canvas)
    }

    override fun getHeight(): Int {
        return bounds.height().toInt()
    }

    /**
     * Goes through setAlpha2 so that state, paint and border alpha change together.
     */
    override fun setAlpha(alpha: Int): Sticker {
        return setAlpha2(alpha)
    }

    val borderBitmap: Bitmap?
        get() = borderHelper.bitmap

    /**
     * The defaults keep the current colour and width. The colour is applied again because gradient
     * shaders are sized from bounds, which may have just grown or shrunk.
     */
    fun setBorder(
        borderBitmap: Bitmap?,
        borderColor: Int = state.borderColor,
        borderWidth: Int = state.borderWidth
    ) {
        this.borderHelper.bitmap = borderBitmap
        this.state.borderColor = borderColor
        this.state.borderWidth = borderWidth

        updateBounds()
        if (state.isUseColorFilter) {
            updateColorFilter()
        }
    }

    /**
     * Bounds go back to the plain image size without moving the matrix. Only a non-null
     * newBorderBitmap triggers updateBounds, which adds padding and recentres. With null, the
     * current border bitmap stays and bounds stay unpadded.
     */
    fun setImage(path: String, bitmap: Bitmap, newBorderBitmap: Bitmap?) {
        this.bitmap = bitmap

        state.path = path

        state.bitmapWidth = bitmap.width
        state.bitmapHeight = bitmap.height

        bounds.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        destRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

        newBorderBitmap?.let {
            borderHelper.bitmap = it
            updateBounds()
        }
        if (state.isUseColorFilter) {
            updateColorFilter()
        }
    }

    /**
     * Writes the live flags and matrix into the same state object and returns that object, not a
     * copy.
     */
    fun saveState(position: Int): StateBitmapSticker {
        with(state) {
            isFlippedVertically = this@IBitmapSticker.isFlippedVertically()
            isFlippedHorizontally = this@IBitmapSticker.isFlippedHorizontally()
            isLocked = this@IBitmapSticker.isLocked()
            isVisible = this@IBitmapSticker.isVisible()
            getMatrixValues(matrixArray)
            layerPosition = position
        }
        return state
    }

    /**
     * Sets state alpha first, because the border helper reads it from state.
     */
    fun setAlpha2(alpha: Int): IBitmapSticker {
        state.alpha = alpha
        paint.alpha = alpha
        borderHelper.updateAlpha()
        return this
    }

    /**
     * Turns isUseColorFilter on, so initialize and setImage apply the colour again after a restore.
     */
    fun setStateColor(stateTextColor: StateTextColor) {
        this.state.stateColor = stateTextColor
        this.state.isUseColorFilter = true
        updateColorFilter()
        // If the border is unchanged, the new rect equals bounds, so dx and dy are 0 and only
        // destRect is reset.
        updateBounds()
    }

    /**
     * Companion
     */

    companion object Factory {
        /**
         * The state gets the bitmap's size, so init fills nothing. Unlike fromState, this does not
         * call initialize.
         */
        fun create(path: String, flipped: Boolean, bitmap: Bitmap): IBitmapSticker {
            return IBitmapSticker(
                state = StateBitmapSticker(
                    path,
                    flipped,
                    bitmapWidth = bitmap.width,
                    bitmapHeight = bitmap.height
                ),
                bitmap = bitmap
            )
        }

        /**
         * initialize must run right after construction so the saved matrix, flags and colour reach
         * the sticker before it is drawn.
         */
        fun fromState(
            state: StateBitmapSticker,
            bitmap: Bitmap,
            borderBitmap: Bitmap?
        ): IBitmapSticker{
            return IBitmapSticker(state, bitmap).apply {
                initialize(borderBitmap)
            }
        }
    }
}
