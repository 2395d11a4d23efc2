/*
 * Renders a screen-sized bitmap filled with a gradient built from a ColorGradient's angle and
 * colors, lazily inside a Single. The gradient comes from GradientHelper.createShader, sized to
 * the bitmap, and is painted across the full canvas. If allocation runs out of memory, the
 * callable prints the trace and returns null.
 */
package app.typographic.typographic.edit_helper.p196c.p204y

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.typographic.typographic.entities.data.ColorGradient
import app.typographic.typographic.helpers.GradientHelper
import app.typographic.typographic.state.entities.ColorGradientCode
import app.typographic.typographic.utils.OutOfMemoryException
import com.base.utils.ScreenUtils
import io.reactivex.Single

class GetFitBackgroundGradientColorUseCase {
    fun gradientColorBackground(data: ColorGradient): Single<Bitmap?> {
        return Single.fromCallable<Bitmap?>({ createGradientColorBitmap(data) })
    }

    companion object {
        private fun createGradientColorBitmap(input: ColorGradient): Bitmap? {
            try {
                val out =
                    Bitmap.createBitmap(
                        ScreenUtils.screenWidth(),
                        ScreenUtils.screenHeight(),
                        Bitmap.Config.ARGB_8888
                    )
                val canvas = Canvas(out)
                val paint = Paint(1)
                // The shader receives the bitmap's own width and height so that the gradient spans
                // the whole canvas.
                paint.setShader(
                    GradientHelper.createShader(
                        ColorGradientCode(input.angle, input.colors),
                        out.getWidth().toFloat(), out.getHeight().toFloat()
                    )
                )
                // With a shader set, the shader supplies the colors while the paint's alpha still
                // scales them; opaque black keeps that alpha at full.
                paint.setColor(Color.BLACK)
                canvas.drawPaint(paint)
                return out
            } catch (e: OutOfMemoryError) {
                try {
                    // Only a printed trace results; the caller receives null.
                    throw OutOfMemoryException("", e)
                } catch (e2: OutOfMemoryException) {
                    e2.printStackTrace()
                    return null
                }

            }

        }
    }
}
