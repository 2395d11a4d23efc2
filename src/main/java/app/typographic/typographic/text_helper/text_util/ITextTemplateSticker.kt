/*
 * Wraps a pre-rendered text-template bitmap as a movable sticker and keeps a StateTextTemplate in
 * step with it, so the sticker can be saved and rebuilt. The Factory either builds a new state
 * from generator inputs or takes stored state and pushes its alpha, flips, lock, visibility and
 * matrix onto the sticker through applyState. contentRect and drawRect cache the bitmap's bounds
 * for sizing and drawing. updateTemplate swaps in a new bitmap and re-centers it through
 * updateBounds. syncState copies the sticker's current flags and matrix back into the same state
 * object before it is stored.
 */
package app.typographic.typographic.text_helper.text_util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

import app.typographic.typographic.R
import app.typographic.typographic.ext.getMyRectF
import app.typographic.typographic.state.entities.StateTextColor
import app.typographic.typographic.state.entities.StateTextTemplate
import app.typographic.typographic.text_helper.EditableSticker
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import app.typographic.typographic.utils.recycleSafely

import com.base.utils.ResourceUtils

import p382f.p448g.p449a.p452j.Sticker

/**
 * Sticker based on text design template seed
 */
class ITextTemplateSticker(
        private val templateState: StateTextTemplate,
        bitmap: Bitmap
) : Sticker(), EditableSticker {

    companion object Factory {

        /**
         * Create new sticker with template based on [type] draw for [text]
         */
        fun create(
                text: String,
                seed: Long,
                textColor: StateTextColor,
                type: TextDesignGenerators,
                invert: Boolean,
                lineSpace: Float,
                bitmap: Bitmap
        ): ITextTemplateSticker {
            // create does not call applyState, so the new sticker keeps the base Sticker's own
            // matrix and flags rather than taking them from the new state.
            return ITextTemplateSticker(
                    StateTextTemplate(
                            text, seed, textColor,
                            type.type, invert, lineSpace = lineSpace
                    ),
                    bitmap
            )
        }

        /**
         * Create from stored state
         */
        fun createFromState(state: StateTextTemplate, bitmap: Bitmap): ITextTemplateSticker {
            // applyState runs here so that a restored sticker takes its stored position and flags.
            return ITextTemplateSticker(
                    state,
                    bitmap
            ).also { it.applyState() }
        }
    }

    /**
     * Only updateTemplate replaces the bitmap, and it recycles the previous one first, so any
     * caller still holding the old reference has a recycled bitmap.
     */
    var bitmap: Bitmap = bitmap
        private set

    val state: StateTextTemplate
        get() = templateState

    /**
     * The same padding serves both getPaddingHorizontal and getPaddingVertical.
     */
    private val outerPadding = ResourceUtils.getDimenPixelOffsetResource(R.dimen.sticker_outer_padding).toFloat()

    /*cached content values*/
    private val contentRect = RectF(
            0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()
    )

    /**
     * drawRect is the bitmap's size, offset so that the bitmap sits centered inside contentRect.
     */
    private val drawRect = RectF(
            0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()
    )

    /**
     * setAlpha writes its value into this paint, and draw uses the paint for every bitmap draw.
     */
    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    fun applyState() {
        setAlpha(templateState.alpha)
        setFlippedHorizontally(templateState.isFlippedHorizontally)
        setFlippedVertically(templateState.isFlippedVertically)
        setLocked(templateState.isLocked)
        setVisible(templateState.isVisible)
        setMatrixValues(templateState.matrixArray)
        // Passing false adds no re-centering shift, because the stored matrix already places the
        // sticker.
        updateBounds(false)
    }

    /**
     * Update content rect and draw rect
     */
    private fun updateBounds(isTransform: Boolean = true) {

        val newBoundsRect = getMyRectF(0, 0, bitmap.width, bitmap.height)

        if (isTransform) {
            // The shift is half the size change, scaled to screen units. For example, old content
            // 200x100 and new content 100x50 at scale 2 give dx = (100 - 50) * 2 = 100 and dy =
            // (50 - 25) * 2 = 50.
            val dx = (contentRect.width() / 2f - newBoundsRect.width() / 2f) * getScale()
            val dy = (contentRect.height() / 2f - newBoundsRect.height() / 2f) * getScale()

            //translate to new x/y
            getMatrix().postTranslate(dx, dy)
        }

        // contentRect must be reset only after dx and dy are computed, because they need its old
        // size.
        contentRect.set(0f, 0f, newBoundsRect.width(), newBoundsRect.height())
        drawRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        drawRect.offset(contentRect.width() / 2f - bitmap.width.toFloat() / 2f, contentRect.height() / 2f - bitmap.height.toFloat() / 2f)
    }

    override fun getHeight(): Int {
        return contentRect.height().toInt()
    }

    override fun getWidth(): Int {
        return contentRect.width().toInt()
    }

    override fun getPaddingHorizontal(): Float {
        return outerPadding
    }

    override fun getPaddingVertical(): Float {
        return outerPadding
    }

    override fun draw(canvas: Canvas, cached: Boolean) {

        // updateTemplate recycles replaced bitmaps, and drawing a recycled bitmap fails, so
        // drawing is skipped instead.
        if (bitmap.isRecycled) {
            return
        }

        canvas.drawBitmap(bitmap, null, drawRect, paint)
    }

    override fun setAlpha(i: Int): Sticker {
        paint.alpha = i
        // Alpha goes into both the paint and the state, which is why syncState does not copy it.
        templateState.alpha = i

        return this
    }

    /**
     * Sync with new content
     */
    fun updateTemplate(
            bitmap: Bitmap,
            text: String,
            seed: Long,
            color: StateTextColor,
            type: TextDesignGenerators,
            invert: Boolean,
            lineSpace: Float
    ) {

        templateState.text = text
        templateState.seed = seed
        templateState.stateColor = color
        templateState.type = type.type
        templateState.invert = invert
        templateState.lineSpace = lineSpace

        // The old bitmap is recycled before it is replaced, so it must not be in use anywhere
        // else.
        this.bitmap.recycleSafely()
        this.bitmap = bitmap
        // updateBounds runs with its default transform, which moves the sticker so that the new
        // content stays centered where the old one was.
        updateBounds()
    }

    /**
     * Sync new state
     */
    fun syncState(layerPosition: Int): StateTextTemplate {
        templateState.isFlippedVertically = isFlippedVertically()
        templateState.isFlippedHorizontally = isFlippedHorizontally()
        templateState.isLocked = isLocked()
        templateState.isVisible = isVisible()
        // The matrix is written straight into the state's existing array. The method returns that
        // same state instance, not a copy.
        getMatrixValues(templateState.matrixArray)
        templateState.layerPosition = layerPosition

        return this.templateState
    }
}
