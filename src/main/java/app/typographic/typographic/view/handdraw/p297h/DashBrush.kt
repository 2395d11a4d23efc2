/*
 * Draws a dashed stroke along a HandDrawPath that the caller supplies and this brush then changes.
 * moveTo resets the path and starts it at the touch. lineTo extends it with smoothTo only when
 * isFarFrom returns true. draw strokes the whole path with a lazily built round-capped paint.
 * create must set dashOn and dashOff before configurePaint, because the dash effect is built from
 * them.
 */
package app.typographic.typographic.view.handdraw.p297h

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.view.handdraw.HandDrawPath

internal class DashBrush private constructor(): IBrush {

    private val paint by lazy(DashPaintFactory)
    private lateinit var path: HandDrawPath
    private var dashOn = 0f
    private var dashOff = 0f

    companion object{
        fun create(
            color: Int,
            strokeWidth: Float,
            dashOn: Float,
            dashOff: Float,
            path: HandDrawPath
        ): DashBrush {
            return DashBrush().apply {
                this.path = path
                this.dashOn = dashOn
                this.dashOff = dashOff
                configurePaint(color, strokeWidth)
            }
        }
    }

    fun configurePaint(color: Int, strokeWidth: Float) {
        paint.apply {
            this.color = color
            this.strokeWidth = strokeWidth
            // Round caps add half the stroke width to each end of a dash, so the gap is widened by
            // the full width to keep dashOff visible: dashOn 10, dashOff 5 and width 8 give
            // intervals [10, 13].
            pathEffect = DashPathEffect(floatArrayOf(dashOn, dashOff + strokeWidth), 0f)
        }
    }

    override fun onDown(x: Float, y: Float) {
        /*no-op*/
    }

    override fun lineTo(x: Float, y: Float) {
        // Points for which isFarFrom returns false are dropped, so tiny moves do not add segments.
        if (path.isFarFrom(x, y)) path.smoothTo(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        path.reset()
        path.moveTo(x, y)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    /**
     * The raw dashOff is saved, not the widened gap, so rebuilding through create computes the
     * same effect again.
     */
    override fun toBrushData() = BrushData.Dash(paint.color, paint.strokeWidth, dashOn, dashOff, path.samplePoints())

    private object DashPaintFactory : () -> Paint {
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
