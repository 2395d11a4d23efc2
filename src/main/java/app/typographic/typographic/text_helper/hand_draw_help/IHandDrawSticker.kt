/*
 * Builds a sticker of hand-drawn brush strokes, either from a saved StateHandDrawSticker or from
 * new brush data and a matrix. The state object is shared and edited in place: setAlpha writes
 * into it, and saveState copies the flags, layer position and matrix back into it. Width and
 * height come from bounds, which are recomputed from the brush points whenever the brushes change.
 * Drawing is handled by HandDrawStickerHelper.
 */
package app.typographic.typographic.text_helper.hand_draw_help

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect

import app.typographic.typographic.R
import app.typographic.typographic.ext.boundingRect
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.state.entities.StateHandDrawSticker
import app.typographic.typographic.state.entities.getAllPoints
import app.typographic.typographic.state.entities.getMaxBrushSize
import app.typographic.typographic.text_helper.EditableSticker
import app.typographic.typographic.view.handdraw.p297h.IBrush

import com.base.utils.ResourceUtils

import kotlin.math.roundToInt

import p382f.p448g.p449a.p452j.Sticker

class IHandDrawSticker private constructor() : Sticker(), EditableSticker {

    companion object {
        /**
         * Read once, in pixels, when the companion object is first used.
         */
        val padding = ResourceUtils.getDimenPixelOffsetResource(R.dimen.hand_draw_sticker_padding)
        /**
         * The secondary constructor sets state before applyState runs, because applyState reads
         * it.
         */
        fun fromState(
            state: StateHandDrawSticker,
            listBrush: List<IBrush>,
        ): IHandDrawSticker = IHandDrawSticker(state).apply { applyState(state, listBrush) }

        /**
         * Starts from a default StateHandDrawSticker, so opacity and the flags keep their default
         * values.
         */
        fun create(
            brushData: List<BrushData>,
            listBrush: List<IBrush>,
            matrix: Matrix,
        ): IHandDrawSticker = IHandDrawSticker(StateHandDrawSticker()).apply {
            update(brushData, listBrush, matrix)
        }
    }

    constructor(state: StateHandDrawSticker) : this() {
        this.state = state
    }

    /**
     * Must be set before anything reads it; both factories set it through the secondary
     * constructor.
     */
    lateinit var state: StateHandDrawSticker
    private val helper by lazy { HandDrawStickerHelper(this) }

    // Bounds of all brush points, widened by half the largest brush size plus the padding
    private fun updateBounds() {
        val points = state.brushData.getAllPoints().boundingRect()
        val maxSize = state.brushData.getMaxBrushSize()
        // Example: points spanning 100 by 40, a largest brush of 10 and padding of 8 give an inset
        // of -13, so bounds become 0, 0, 126, 66; only the size is kept.
        val inset = -(maxSize / 2f + padding)
        points.inset(inset, inset)
        bounds.set(0, 0, points.width().roundToInt(), points.height().roundToInt())
    }

    val bounds = Rect(0, 0, 0, 0)
    override fun getWidth() = bounds.width()
    override fun getHeight() = bounds.height()
    override fun draw(canvas: Canvas, flag: Boolean) = helper.draw(canvas)
    fun applyState(state: StateHandDrawSticker, listBrush: List<IBrush>) {
        this@IHandDrawSticker.setFlippedHorizontally(state.isFlippedHorizontally)
        this@IHandDrawSticker.setFlippedVertically(state.isFlippedVertically)
        this@IHandDrawSticker.setLocked(state.isLocked)
        this@IHandDrawSticker.setVisible(state.isVisible)
        // Brushes must be added before setAlpha, because its updateOpacity only reaches brushes
        // already held.
        helper.addBrushes(listBrush)
        this@IHandDrawSticker.setAlpha(state.opacity)
        this@IHandDrawSticker.setMatrixValues(state.matrixArray)
        updateBounds()
    }

    fun update(
        brushData: List<BrushData>,
        listBrush: List<IBrush>,
        matrix: Matrix,
    ) {
        this.state.brushData = brushData
        // Copies the matrix values into the sticker's own matrix, so later changes to the argument
        // do not affect it.
        this@IHandDrawSticker.getMatrix().set(matrix)
        helper.addBrushes(listBrush)
        // Gives the new brushes the opacity already stored in state.
        helper.updateOpacity()
        updateBounds()

    }

    fun getOpacity2() = state.opacity
    /**
     * Stores the opacity in state, pushes it to the brushes, and returns this so calls can be
     * chained.
     */
    override fun setAlpha(opacity: Int): Sticker {
        state.opacity = opacity
        helper.updateOpacity()
        return this
    }

    /**
     * Writes the current values back into the same state object and returns it. matrixArray is
     * passed to getMatrixValues.
     */
    fun saveState(layerPosition: Int) = state.apply {
        this.layerPosition = layerPosition
        isFlippedHorizontally = this@IHandDrawSticker.isFlippedHorizontally()
        isFlippedVertically = this@IHandDrawSticker.isFlippedVertically()
        isLocked = this@IHandDrawSticker.isLocked()
        isVisible = this@IHandDrawSticker.isVisible()
        this@IHandDrawSticker.getMatrixValues(matrixArray)
    }

}
