/*
 * Renders a background bitmap with a shape bitmap cut out of it, on top of an optional grey dim.
 * The background is scaled to cover the whole width by height area and centred, and whatever
 * overflows is cropped. The overlay is scaled by a factor the caller chooses, shrunk to fit if
 * that would be too large, and centred. The layout rectangles are recomputed whenever the size or
 * either bitmap changes, and draw does nothing until both bitmaps are set.
 */
package app.typographic.typographic.view.fit.editor.p296b

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.Size
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class FitShapeBackground(private var width: Int, private var height: Int) : BaseItem() {

    override fun getWidth(): Int = width
    override fun getHeight(): Int = height

    private var backgroundBitmap: Bitmap? = null
    private var overlayBitmap: Bitmap? = null
    /**
     * Kept so that setSize can lay out the overlay again at the same scale.
     */
    private var overlayScale: Float = 0f

    private val backgroundRect = RectF()
    private val overlayRect = RectF()

    private var clearBackground = true

    private val dimPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.GRAY
            alpha = 100
        }
    }
    private val backgroundPaint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val overlayPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
    }

    private fun layoutBackground() {
        val bitmap = backgroundBitmap ?: return
        val bitmapWidth = bitmap.width.toFloat()
        val bitmapHeight = bitmap.height.toFloat()

        // Taking the larger ratio makes the bitmap cover the whole area. A 400 by 400 bitmap in a
        // 1000 by 500 area gets scale 2.5 and becomes 1000 by 1000. It is placed at (0, -250,
        // 1000, 750), so the top and bottom 250 fall outside.
        val scale = max(
            getLayoutWidth() / bitmapWidth,
            getLayoutHeight() / bitmapHeight
        )

        val scaledWidth = bitmapWidth * scale
        val scaledHeight = bitmapHeight * scale
        val offsetX = (getLayoutWidth() - scaledWidth) / 2f
        val offsetY = (getLayoutHeight() - scaledHeight) / 2f

        backgroundRect.set(
            offsetX,
            offsetY,
            offsetX + scaledWidth,
            offsetY + scaledHeight
        )
    }

    private fun layoutOverlay(scale: Float) {
        val bitmap = overlayBitmap ?: return
        val size = fitSize(bitmap, scale)

        val top = (height - size.height) / 2f
        val left = (width - size.width) / 2f
        val right = left + size.width
        val bottom = top + size.height

        overlayRect.set(left, top, right, bottom)
    }

    /**
     * Uses scale as given unless either side would exceed the area; in that case it fits the
     * bitmap inside while keeping its aspect ratio. A 200 by 200 bitmap at scale 3 in a 1000 by
     * 500 area would be 600 by 600. That is too tall, so it uses min(5, 2.5) = 2.5, becomes 500 by
     * 500, and is centred at left 250, top 0.
     */
    private fun fitSize(bitmap: Bitmap, scale: Float): Size {
        val width = bitmap.width * scale
        val height = bitmap.height * scale

        val (targetWidth, targetHeight) =
            if (width > this@FitShapeBackground.width || height > this@FitShapeBackground.height) {
                val fillScale = min(
                    this@FitShapeBackground.width.toFloat() / bitmap.width,
                    this@FitShapeBackground.height.toFloat() / bitmap.height
                )
                bitmap.width * fillScale to bitmap.height * fillScale
            } else {
                width to height
            }

        return Size(targetWidth.roundToInt(), targetHeight.roundToInt())
    }

    fun getLayoutWidth(): Int = width
    fun getLayoutHeight(): Int = height

    fun getBackgroundBitmap(): Bitmap? = backgroundBitmap

    fun setSize(value: Int, height1: Int) {
        width = value
        height = height1
        layoutBackground()
        layoutOverlay(overlayScale)
    }

    fun setBackgroundBitmap(bitmap: Bitmap) {
        backgroundBitmap = bitmap
        layoutBackground()
    }

    fun setClearBackground(clear: Boolean) {
        clearBackground = clear
    }

    fun setOverlay(bitmap: Bitmap, scale: Float) {
        overlayBitmap = bitmap
        overlayScale = scale
        layoutOverlay(scale)
    }

    /**
     * overlayRect is in this item's local coordinates; it is not mapped through the matrix.
     */
    fun containsOverlayPoint(x: Float, y: Float): Boolean {
        return overlayRect.contains(x, y)
    }

    fun draw(canvas: Canvas) {
        if (backgroundBitmap == null || overlayBitmap == null) return

        if (clearBackground) {
            // drawPaint fills the whole canvas clip, not just this item's area.
            canvas.drawPaint(dimPaint)
        }

        // The offscreen layer confines the DST_OUT cut to the background bitmap, so the dim fill
        // and anything drawn earlier stay intact. restore then composites the cut-out layer back
        // onto the canvas.
        canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        backgroundBitmap?.let { bitmap ->
            canvas.drawBitmap(
                bitmap,
                null,
                backgroundRect,
                backgroundPaint
            )
        }

        // The overlay cuts its shape out of the background layer (DST_OUT)
        overlayBitmap?.let { bitmap ->
            canvas.drawBitmap(
                bitmap,
                null,
                overlayRect,
                overlayPaint
            )
        }

        canvas.restore()
    }

}
