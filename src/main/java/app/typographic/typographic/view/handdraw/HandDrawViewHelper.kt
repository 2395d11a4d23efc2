/*
 * Keeps the committed strokes, a redo stack and the stroke in progress for HandDrawView, and
 * redraws the view as they change. A stroke begins in startStroke, grows in continueStroke and is
 * committed in endStroke. Undo moves the newest stroke onto the redo stack, and redo moves it
 * back.
 */
package app.typographic.typographic.view.handdraw

import android.graphics.Canvas

import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.state.entities.newBrush
import app.typographic.typographic.view.handdraw.p297h.IBrush

import java.util.Stack

class HandDrawViewHelper(private val handDrawView: HandDrawView) {

    private val brushes = mutableListOf<IBrush>()
    private val redoStack = Stack<IBrush>()
    private var currentBrush: IBrush? = null

    private var brushData: BrushData? = null

    private fun resetRedo() {
        redoStack.clear()
        notifyStepListener()
    }

    private val stepListener: HandDrawView.StepListener?
        get() = handDrawView.getOnStepListener()

    private fun hasRedo(): Boolean = redoStack.isNotEmpty()

    private fun hasUndo(): Boolean = brushes.isNotEmpty()

    private fun notifyStepListener() {
        stepListener ?: return
        stepListener?.onStepChanged(hasUndo(), hasRedo())
    }

    fun setBrushData(brushData: BrushData?) {
        this.brushData = brushData
    }

    /**
     * Committed strokes are drawn oldest first, with the stroke in progress on top.
     */
    fun drawBrushes(canvas: Canvas) {
        brushes.forEach { it.draw(canvas) }
        currentBrush?.draw(canvas)
    }

    fun startStroke(x: Float, y: Float) {
        // With no brush data, no brush is created, and continueStroke and endStroke then do
        // nothing.
        currentBrush = brushData?.newBrush()
        currentBrush?.run { onDown(x, y); moveTo(x, y) }
        handDrawView.invalidate()
    }

    fun continueStroke(x: Float, y: Float) {
        currentBrush?.lineTo(x, y)
        handDrawView.invalidate()
    }

    fun endStroke(x: Float, y: Float) {
        currentBrush?.apply {
            lineTo(x, y)
            brushes.add(this)
            // Committing a new stroke discards the redo history and reports the new undo and redo
            // state.
            resetRedo()
        }

        currentBrush = null
    }

    fun redo() {
        if (redoStack.isNotEmpty()) {
            brushes.add(redoStack.pop())
            handDrawView.invalidate()
        }

        // Reports the state even when there was nothing to redo.
        notifyStepListener()
    }

    fun undo() {
        if (brushes.isNotEmpty()) {
            val last = brushes.removeAt(brushes.size - 1)
            redoStack.push(last)
            handDrawView.invalidate()
        }

        notifyStepListener()
    }

    fun setBrushes(listBrush: MutableList<IBrush>) {
        brushes.clear()
        brushes.addAll(listBrush)

        notifyStepListener()
        handDrawView.invalidate()
    }

    /**
     * Returns the live list, not a copy, so a caller's changes alter what is drawn and what undo
     * removes.
     */
    fun getBrushes(): MutableList<IBrush> {
        return brushes
    }
}
