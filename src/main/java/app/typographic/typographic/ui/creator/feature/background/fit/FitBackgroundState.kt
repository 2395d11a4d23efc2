package app.typographic.typographic.ui.creator.feature.background.fit

import android.graphics.Bitmap
import app.typographic.typographic.entities.data.ColorGradient

/**
 * Each variant holds the background bitmap together with what it was built from: a color, a
 * gradient, a gradient image path or an image.
 */
sealed class FitBackgroundState {
    data class Color(val background: Bitmap, val color: Int) : FitBackgroundState()

    data class GradientColors(
        val background: Bitmap,
        val gradientColors: ColorGradient
    ) : FitBackgroundState()

    data class GradientImage(
        val background: Bitmap,
        val gradientPath: String
    ) : FitBackgroundState()

    /**
     * A null effect shows the image with neither blur nor mosaic.
     */
    data class Image(
        val background: Bitmap,
        val effect: BackgroundEffect?
    ) : FitBackgroundState() {
        /**
         * Типы эффектов для фоновой картинки
         */
        sealed class BackgroundEffect {
            /**
             * Радиус размытия.
             */
            data class Blur(val blurRadius: Float = 12f) : BackgroundEffect()

            /**
             * Размер пикселя.
             */
            data class Mosaic(val pix: Float = 40f) : BackgroundEffect()
        }
    }
}
