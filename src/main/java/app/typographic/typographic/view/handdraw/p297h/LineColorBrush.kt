/*
 * Strokes a freehand line in one solid color along a caller-supplied HandDrawPath. moveTo resets
 * the path and starts it at the touch, lineTo extends it with smoothTo only when isFarFrom returns
 * true, and draw strokes the whole path at once. The paint is built lazily with round joins and
 * caps. applyColor can be called again later to change color and width, and that change shows on
 * the next draw of the whole stroke.
 */
package app.typographic.typographic.view.handdraw.p297h

import android.graphics.Canvas
import android.graphics.Paint
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.view.handdraw.HandDrawPath

internal class LineColorBrush private constructor() : IBrush {

    private val paint by lazy(LineColorPaintFactory)
    private lateinit var path: HandDrawPath

    companion object {
        fun create(color: Int, strokeWidth: Float, path: HandDrawPath): LineColorBrush {
            return LineColorBrush().apply {
                this.path = path
                applyColor(color, strokeWidth)
            }
        }
    }

    /**
     * Changing the color also changes the color already drawn for this path, because the path is
     * redrawn in full each time.
     */
    fun applyColor(color: Int, strokeWidth: Float) {
        paint.apply {
            this.color = color
            this.strokeWidth = strokeWidth
        }
    }

    override fun onDown(x: Float, y: Float) {
        /*no-op*/
    }

    override fun lineTo(x: Float, y: Float) {
        if (path.isFarFrom(x, y)) path.smoothTo(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        path.reset()
        path.moveTo(x, y)
    }

    override fun setAlpha(alpha: Int) {
        // Setting color in applyColor replaces the whole ARGB value, so an alpha set here is lost
        // on the next applyColor call.
        paint.alpha = alpha
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    /**
     * The path is saved as sampled points, not as its exact curves, so a rebuilt stroke follows
     * those samples.
     */
    override fun toBrushData() = BrushData.LineColor(paint.color, paint.strokeWidth, path.samplePoints())

    private object LineColorPaintFactory : () -> Paint {
        override fun invoke(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                strokeJoin = Paint.Join.ROUND
                strokeCap = Paint.Cap.ROUND
                style = Paint.Style.STROKE
                isDither = true
            }
        }
    }
}
