/*
 * Renders a screen-sized bitmap painted with a shader that GradientHelper builds from an image
 * path, lazily inside a Single. The shader is sized to the bitmap and drawn across the full
 * canvas. If allocation runs out of memory, the callable prints the trace and returns null.
 */
package app.typographic.typographic.edit_helper.p196c.p204y

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.typographic.typographic.helpers.GradientHelper
import app.typographic.typographic.state.entities.ColorGradientText
import app.typographic.typographic.utils.OutOfMemoryException
import com.base.utils.ScreenUtils
import io.reactivex.Single

class GetFitBackgroundGradientImageUseCase {
    fun gradientImageBackground(imagePath: String): Single<Bitmap?> {
        return Single.fromCallable<Bitmap?>({ createGradientImageBitmap(imagePath) })
    }

    companion object {
        private fun createGradientImageBitmap(imagePath: String): Bitmap? {
            try {
                val out =
                    Bitmap.createBitmap(ScreenUtils.screenWidth(), ScreenUtils.screenHeight(), Bitmap.Config.ARGB_8888)
                val canvas = Canvas(out)
                val paint = Paint(1)
                // The shader is given the output's dimensions so that it fills the entire bitmap.
                paint.setShader(
                    GradientHelper.createTextBitmapShader(
                        ColorGradientText(imagePath),
                        out.getWidth().toFloat(),
                        out.getHeight().toFloat()
                    )
                )
                // Opaque black leaves the shader's output at full alpha.
                paint.setColor(Color.BLACK)
                canvas.drawPaint(paint)
                return out
            } catch (e: OutOfMemoryError) {
                try {
                    // The result is a printed trace and a null for the caller.
                    throw OutOfMemoryException("", e)
                } catch (e2: OutOfMemoryException) {
                    e2.printStackTrace()
                    return null
                }

            }

        }
    }
}
