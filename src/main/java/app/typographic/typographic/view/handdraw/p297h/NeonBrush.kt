package app.typographic.typographic.view.handdraw.p297h

import android.graphics.Canvas
import android.graphics.Paint
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.view.handdraw.HandDrawPath

/**
 * Strokes the path in its colour with a glow of the same colour around it, as neon text does
 * (a shadow layer with no offset).
 */
internal class NeonBrush private constructor() : IBrush {

    private val paint by lazy(NeonPaintFactory)
    private lateinit var path: HandDrawPath
    private var blurRadius = 0f

    companion object {
        fun create(color: Int, strokeWidth: Float, blurRadius: Float, path: HandDrawPath): NeonBrush {
            return NeonBrush().apply {
                this.path = path
                this.blurRadius = blurRadius
                paint.color = color
                paint.strokeWidth = strokeWidth
                paint.setShadowLayer(blurRadius, 0f, 0f, color)
            }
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
        paint.alpha = alpha
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun toBrushData() = BrushData.Neon(paint.color, paint.strokeWidth, blurRadius, path.samplePoints())

    private object NeonPaintFactory : () -> Paint {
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
