/*
 * Each state pairs a background bitmap with one way of filling it: a solid colour, a colour
 * gradient, a gradient image found by path, or an image with an optional effect. Effect defaults
 * are a blur radius of 12 and a mosaic pixel size of 40.
 */
package app.typographic.typographic.ui.creator.feature.background.fit

import android.graphics.Bitmap
import app.typographic.typographic.entities.data.ColorGradient

sealed class FitBackgroundState {
    data class ColorState(val background: Bitmap, val color: Int) : FitBackgroundState()

    data class GradientColorsState(
        val background: Bitmap,
        val gradientColors: ColorGradient
    ) : FitBackgroundState()

    data class GradientImageState(
        val background: Bitmap,
        val gradientPath: String
    ) : FitBackgroundState()

    /**
     * A null effect means that no blur or mosaic effect is set.
     */
    data class ImageState(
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
            data class BlurEffect(val blurRadius: Float = 12f) : BackgroundEffect()

            /**
             * Размер пикселя.
             */
            data class MosaicEffect(val pixelSize: Float = 40f) : BackgroundEffect()
        }
    }
}
