/*
 * Strokes a freehand path filled with an image texture instead of a color. loadShader takes the
 * bitmap from the shared pool, or loads the file and puts it in the pool. It then wraps the bitmap
 * in a mirrored BitmapShader on the paint. Path handling is the same as for a plain line: moveTo
 * resets, lineTo smooths only to points for which isFarFrom returns true, and draw strokes the
 * whole path. create sets imagePath before loadShader because loading reads it.
 */
package app.typographic.typographic.view.handdraw.p297h

import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.transformation.CreatorBitmapPool
import app.typographic.typographic.utils.BitmapLoader
import app.typographic.typographic.view.handdraw.HandDrawPath

internal class LineImageBrush private constructor() : IBrush {

    private val paint by lazy(LineImagePaintFactory)
    private lateinit var path: HandDrawPath
    private var imagePath = ""

    companion object {
        fun create(imagePath: String, strokeWidth: Float, path: HandDrawPath): LineImageBrush {
            return LineImageBrush().apply {
                this.path = path
                this.imagePath = imagePath
                loadShader(strokeWidth)
            }
        }
    }

    fun loadShader(strokeWidth: Float) {
        // The width is set before the bitmap lookup so that it still applies when loading fails
        // and the method returns early.
        paint.strokeWidth = strokeWidth
        // If neither the pool nor the file yields a bitmap, the method returns with no shader, and
        // the stroke is drawn in the paint's plain white color.
        val bitmap = CreatorBitmapPool.getBitmap(imagePath) ?: run {
            BitmapLoader.loadFile(imagePath)?.also { CreatorBitmapPool.putBitmap(imagePath, it) }
        } ?: return
        paint.apply {
            this.strokeWidth = strokeWidth
            // The shader has no local matrix, so the texture is fixed in canvas coordinates and
            // the stroke uncovers it; MIRROR flips the image at each edge, so tiles meet without
            // hard seams.
            shader = BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR)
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

    override fun toBrushData() = BrushData.LineImage(imagePath, paint.strokeWidth, path.samplePoints())

    private object LineImagePaintFactory : () -> Paint {
        override fun invoke(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                strokeJoin = Paint.Join.ROUND
                strokeCap = Paint.Cap.ROUND
                style = Paint.Style.STROKE
                isDither = true
                // White is what shows when no shader could be set; with a shader the bitmap
                // supplies the colors.
                color = Color.WHITE
            }
        }
    }
}
