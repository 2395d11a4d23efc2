/*
 * Hosts a freehand drawing surface that turns touch events into strokes and delegates drawing to
 * HandDrawViewHelper, which owns the stroke list and the redo stack. The helper reads the listener
 * back through getOnStepListener, so a newly set listener takes effect on its next notification.
 */
package app.typographic.typographic.view.handdraw

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.view.handdraw.p297h.IBrush

class HandDrawView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    private var stepListener: StepListener? = null

    private val helper by lazy { HandDrawViewHelper(this) }

    private val handDrawViewHelper: HandDrawViewHelper
        get() = helper

    private var activePointerId = -1

    fun setOnStepListener(l: StepListener?) {
        stepListener = l
    }

    fun getOnStepListener(): StepListener? {
        return stepListener
    }

    fun setListBrush(listBrush: MutableList<IBrush>) {
        handDrawViewHelper.setBrushes(listBrush)
    }

    fun setBrushData(data: BrushData?) {
        handDrawViewHelper.setBrushData(data)
    }

    fun getListBrush(): MutableList<IBrush> {
        return handDrawViewHelper.getBrushes()
    }

    fun redo() {
        handDrawViewHelper.redo()
    }

    fun undo() {
        handDrawViewHelper.undo()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        handDrawViewHelper.drawBrushes(canvas)
    }

    /**
     * Matches the raw action value, so only a plain down, move or up is handled. Coordinates come
     * from pointer index 0. Returning true on every event, including null, keeps the rest of the
     * gesture coming to this view.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return true

        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                handDrawViewHelper.startStroke(x, y)
            }
            MotionEvent.ACTION_MOVE -> {
                // Moves are ignored unless the first pointer is still the one that started the
                // stroke.
                if (activePointerId == event.getPointerId(0)) {
                    handDrawViewHelper.continueStroke(x, y)
                }
            }
            MotionEvent.ACTION_UP -> {
                activePointerId = -1
                handDrawViewHelper.endStroke(x, y)
            }
        }

        return true
    }

    /**
     * The helper calls this with the current undo and redo availability after a stroke ends, after
     * undo and redo, and after setBrushes.
     */
    interface StepListener {
        fun onStepChanged(hasUndo: Boolean, hasRedo: Boolean)
    }
}
