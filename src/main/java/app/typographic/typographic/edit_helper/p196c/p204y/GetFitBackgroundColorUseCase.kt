/*
 * Builds a screen-sized bitmap filled with a single color, lazily inside a Single. If allocation
 * runs out of memory, the callable prints the trace and returns null instead of a bitmap.
 */
package app.typographic.typographic.edit_helper.p196c.p204y

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.typographic.typographic.utils.OutOfMemoryException
import com.base.utils.ScreenUtils
import io.reactivex.Single

class GetFitBackgroundColorUseCase {
    fun colorBackground(color: Int): Single<Bitmap?> {
        return Single.fromCallable<Bitmap?>({ createColorBitmap(color) })
    }

    companion object {
        private fun createColorBitmap(color: Int): Bitmap? {
            var output: Bitmap? = null
            try {
                // At 4 bytes per pixel, a 1080x1920 screen needs 8,294,400 bytes, the allocation
                // most likely to throw here.
                output =
                        Bitmap.createBitmap(ScreenUtils.screenWidth(), ScreenUtils.screenHeight(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(output!!)
                val paint = Paint()
                paint.setColor(color)
                // drawPaint covers the whole canvas regardless of any bounds.
                canvas.drawPaint(paint)
                return output
            } catch (e: OutOfMemoryError) {
                try {
                    throw OutOfMemoryException("", e)
                } catch (e2: OutOfMemoryException) {
                    e2.printStackTrace()
                    return null
                }

            }

        }
    }
}
