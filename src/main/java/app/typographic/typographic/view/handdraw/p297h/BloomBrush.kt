/*
 * Stamps one bitmap at each recorded touch point instead of stroking a line. The bitmap comes from
 * a shared pool keyed by imagePath, or from the file on a pool miss. If it cannot be loaded,
 * bitmap stays null and moveTo, lineTo and draw do nothing. moveTo clears the point list to begin
 * a stroke, lineTo appends to it, and draw paints the bitmap scaled into a square, as wide as the
 * paint's stroke width, at every point. Spacing is only stored and returned by toBrushData.
 */
package app.typographic.typographic.view.handdraw.p297h

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.transformation.CreatorBitmapPool
import app.typographic.typographic.utils.BitmapLoader

internal class BloomBrush : IBrush {

    private val paint by lazy(BloomPaintFactory)
    private var imagePath = ""
    private var bitmap: Bitmap? = null
    private var spacing = 0f
    private val bounds = RectF()
    private val points = mutableListOf<PointF>()

    companion object {
        fun create(imagePath: String, strokeWidth: Float, spacing: Float, points: List<PointF>): BloomBrush {
            return BloomBrush().apply {
                this.imagePath = imagePath
                this.spacing = spacing
                // Points given here are stored as they are, without the centerPoint offset that
                // moveTo and lineTo apply; imagePath must be set first because loadBitmap reads
                // it.
                this.points += points
                loadBitmap()
                setStrokeWidth(strokeWidth)
            }
        }
    }

    fun loadBitmap() {
        // Any exception while loading is swallowed, so bitmap keeps its previous value, null for a
        // new brush.
        runCatching {
            // A pool hit and a freshly loaded file are both put back into the pool under the same
            // path.
            bitmap = (CreatorBitmapPool.getBitmap(imagePath) ?: BitmapLoader.loadFile(imagePath))
                ?.also { CreatorBitmapPool.putBitmap(imagePath, it) }
        }
    }

    fun setStrokeWidth(strokeWidth: Float) {
        paint.strokeWidth = strokeWidth
    }

    private fun updateBounds(point: PointF) {
        val stroke = paint.strokeWidth
        val left = point.x + 0f
        val top = point.y + 0f
        // The square's top-left corner sits on the point, so with stroke 40 at (100, 50) the
        // bitmap fills (100, 50, 140, 90).
        bounds.set(left, top, left + stroke, top + stroke)
    }

    /**
     * The offset uses a fifth of the bitmap's pixel size, not the stroke width: a 200×100 bitmap
     * touched at (300, 300) is stored at (260, 280).
     */
    private fun centerPoint(x: Float, y: Float, bitmapWidth: Int, bitmapHeight: Int) = PointF(x - (bitmapWidth / 5f), y - (bitmapHeight / 5f))

    override fun onDown(x: Float, y: Float) {
        /*no-op*/
    }

    override fun lineTo(x: Float, y: Float) {
        val bmp = bitmap ?: return
        points += centerPoint(x, y, bmp.width, bmp.height)
    }

    override fun moveTo(x: Float, y: Float) {
        val bmp = bitmap ?: return
        points.clear()
        points += centerPoint(x, y, bmp.width, bmp.height)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun draw(canvas: Canvas) {
        val bmp = bitmap ?: return
        points.forEach {
            // One RectF is reused and overwritten for each point, so drawing allocates no
            // rectangles.
            updateBounds(it)
            canvas.drawBitmap(bmp, null, bounds, paint)
        }
    }

    override fun toBrushData() = BrushData.Bloom(
        imagePath,
        paint.strokeWidth,
        spacing,
        points
    )

    private object BloomPaintFactory : () -> Paint {
        override fun invoke(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG)
        }
    }
}
