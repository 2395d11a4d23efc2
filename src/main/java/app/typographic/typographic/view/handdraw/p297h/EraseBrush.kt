/*
 * Erases along a freehand stroke. The paint uses PorterDuff CLEAR, so every pixel the path covers
 * becomes transparent and the white color has no visible effect. moveTo resets the supplied path
 * and starts it at the touch, and lineTo smooths to a new point only when isFarFrom returns true.
 * draw strokes the path onto the canvas it is given, so the erasing applies to whatever that
 * canvas holds.
 */
package app.typographic.typographic.view.handdraw.p297h

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.view.handdraw.HandDrawPath

internal class EraseBrush private constructor() : IBrush {

    val paint by lazy(ErasePaintFactory)
    private lateinit var path: HandDrawPath

    companion object {
        fun create(strokeWidth: Float, path: HandDrawPath): EraseBrush {
            return EraseBrush().apply {
                this.path = path
                paint.strokeWidth = strokeWidth
            }
        }
    }

    override fun onDown(x: Float, y: Float) {
        /*no-op*/
    }

    /**
     * Alpha is ignored because CLEAR writes transparent pixels whatever the source alpha.
     */
    override fun setAlpha(alpha: Int) {
        /*no-op*/
    }

    override fun lineTo(x: Float, y: Float) {
        if (path.isFarFrom(x, y)) path.smoothTo(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        path.reset()
        path.moveTo(x, y)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    /**
     * Only the width and the sampled points are saved, since the erase paint has no color of its
     * own.
     */
    override fun toBrushData() = BrushData.Erase(paint.strokeWidth, path.samplePoints())

    private object ErasePaintFactory : () -> Paint {
        override fun invoke(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                strokeJoin = Paint.Join.ROUND
                strokeCap = Paint.Cap.ROUND
                style = Paint.Style.STROKE
                isDither = true
                color = Color.WHITE
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
        }
    }
}
