package app.typographic.typographic.view.shape.p298c

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

/**
 * ShapeItem draws a bitmap shape.
 */
class ShapeItem(private var bitmap: Bitmap) : AbstractItem() {
    /* A helper drawing object for erasing purpose */
    private val paint: Paint by lazy(ErasePaintFactory)
    /**
     * Set the Bitmap to a new value.
     *
     * @param bitmap a new bitmap
     */
    fun setBitmap(bitmap: Bitmap) {
        // Width, height, hit testing and scaled size follow the new bitmap; the matrix is left
        // unchanged.
        this.bitmap = bitmap
    }

    /**
     * @return bitmap height
     */
    override val height: Int get() = bitmap.height

    /**
     * @return bitmap width
     */
    override val width: Int get() = bitmap.width

    /**
     * This method draws the shape on the targeted canvas, erasing the canvas content
     * where the bitmap is opaque.
     * @param canvas Targeted canvas.
     */
    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        /* DST_OUT: the bitmap cuts its shape out of what is already drawn */
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        canvas.restore()
    }

    /**
     * The paint is built on first draw. With DST_OUT the result alpha is Da×(1−Sa), so opaque
     * bitmap pixels clear the canvas and transparent ones leave it alone.
     */
    private object ErasePaintFactory : () -> Paint {
        override fun invoke(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            }
        }
    }
}
