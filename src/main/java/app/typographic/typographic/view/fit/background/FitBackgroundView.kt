package app.typographic.typographic.view.fit.background

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Backdrop under the fit editor: draws the background bitmap centre-cropped over the whole view.
 * The blur comes already applied to the bitmap; the mosaic is drawn here, from the bitmap scaled
 * down to one pixel per block and stretched back without filtering.
 */
class FitBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    enum class Effect { NONE, BLUR, MOSAIC }

    private var bitmap: Bitmap? = null
    private var shown: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val target = RectF()

    fun setBackground(bitmap: Bitmap, effect: Effect) {
        setEffect(bitmap, effect, 0f)
    }

    fun setEffect(bitmap: Bitmap, effect: Effect, value: Float) {
        this.bitmap = bitmap
        shown = if (effect == Effect.MOSAIC) pixelate(bitmap, value) else bitmap
        // Blocks must stay sharp-edged, so the mosaic is stretched without filtering.
        paint.isFilterBitmap = effect != Effect.MOSAIC
        invalidate()
    }

    /**
     * True once a background is shown; the exporter then draws this view under the editor.
     */
    fun isGpuShown(): Boolean = shown != null

    /**
     * Draws the view at its size into a new bitmap.
     */
    fun capture(): Bitmap {
        val out = Bitmap.createBitmap(max(width, 1), max(height, 1), Bitmap.Config.ARGB_8888)
        draw(Canvas(out))
        return out
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = shown ?: return
        // Centre-crop: the larger ratio makes the bitmap cover the view.
        val scale = max(width / image.width.toFloat(), height / image.height.toFloat())
        val w = image.width * scale
        val h = image.height * scale
        target.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
        canvas.drawBitmap(image, null as Rect?, target, paint)
    }

    /**
     * pixelSize is the block size in pixels of the source bitmap.
     */
    private fun pixelate(source: Bitmap, pixelSize: Float): Bitmap {
        val block = max(pixelSize, 1f)
        val w = max((source.width / block).roundToInt(), 1)
        val h = max((source.height / block).roundToInt(), 1)
        return Bitmap.createScaledBitmap(source, w, h, false)
    }
}
