/*
 * Turns a CollageState background into a Drawable wrapped in GetBackgroundUseCase, deferred in a
 * Single. Gradients are painted into a square bitmap as wide as the screen. Image backgrounds are
 * decoded from a file at that size. Patterns are mirror-tiled into such a square, and colours
 * become a ColorDrawable. Any other state, or an image that fails to load, yields a null drawable
 * inside GetBackgroundUseCase instead of an error.
 */
package app.typographic.typographic.ui.collage.p223w0

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

import app.typographic.typographic.App
import app.typographic.typographic.helpers.GradientHelper
import app.typographic.typographic.ui.collage.state.CollageState
import app.typographic.typographic.utils.BitmapLoader

import com.base.utils.ScreenUtils

import io.reactivex.Single

class CollageBackgroundDrawableUseCase {

    fun prepareBackground(background: CollageState): Single<GetBackgroundUseCase> {
        return Single
            .fromCallable { resolveBackground(background) }
    }

    private fun resolveBackground(background: CollageState): GetBackgroundUseCase {
        // States not matched here fall through to null, and that null is passed on unchanged.
        val renderBackground = when (background) {
            is CollageState.GradientBackground -> gradientBackgroundDrawable(background)
            is CollageState.GradientImageBackground -> fileBackgroundDrawable(background)
            is CollageState.ColorBackground2 -> ColorDrawable(background.color)
            is CollageState.ImageBackground2 -> pathBackgroundDrawable(background)
            is CollageState.PatternImageBackground -> mirrorTileBackgroundDrawable(background)
            else -> null
        }
        return GetBackgroundUseCase(renderBackground)
    }

    private fun gradientBackgroundDrawable(
        background: CollageState.GradientBackground
    ): Drawable {

        val display = ScreenUtils.getDisplay()
        // Both sides use the screen width, so the gradient canvas is square whatever the screen
        // height.
        val bitmap = Bitmap.createBitmap(
            display.widthPixels,
            display.widthPixels,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        backgroundPaint
            .apply {
                // The gradient is built for the same width-by-width area, so its angle spans the
                // whole bitmap that drawPaint fills.
                shader = GradientHelper
                    .createLinearGradient(
                        background.gradient.angle,
                        background.gradient.colors,
                        display.widthPixels.toFloat(),
                        display.widthPixels.toFloat()
                    )
            }
        canvas.drawPaint(backgroundPaint)

        return BitmapDrawable(App.instance.resources, bitmap)
    }

    private fun fileBackgroundDrawable(
        background: CollageState.GradientImageBackground
    ): Drawable? {
        val display = ScreenUtils.getDisplay()

        // loadFile may return null, and that null becomes a null drawable rather than an
        // exception.
        val bitmap = BitmapLoader.loadFile(
            background.image,
            display.widthPixels,
            display.widthPixels
        )

        return bitmap?.let {
            BitmapDrawable(App.instance.resources, bitmap)
        }
    }

    private fun pathBackgroundDrawable(
        background: CollageState.ImageBackground2
    ): Drawable? {
        val display = ScreenUtils.getDisplay()

        val bitmap = BitmapLoader.loadFile(
            background.image,
            display.widthPixels,
            display.widthPixels
        )

        return bitmap?.let {
            BitmapDrawable(App.instance.resources, bitmap)
        }
    }

    private fun mirrorTileBackgroundDrawable(
        background: CollageState.PatternImageBackground
    ): Drawable? {
        val display = ScreenUtils.getDisplay()

        // The tile is loaded without target sizes. A missing or undecodable file returns null
        // before the square bitmap is allocated.
        val bitmap = BitmapLoader.loadFile(background.image) ?: return null

        val squareBitmap = Bitmap.createBitmap(
            display.widthPixels,
            display.widthPixels,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(squareBitmap)
        val pattern = Paint(Paint.ANTI_ALIAS_FLAG)

        val dither = true
        pattern.isDither = dither

        // MIRROR on both axes flips each repeated copy of the tile, so neighbouring copies meet at
        // matching edges across the screen-wide square.
        val tileMode = Shader.TileMode.MIRROR
        val shader = BitmapShader(bitmap, tileMode, tileMode)

        pattern.shader = shader

        canvas.drawPaint(pattern)
        return BitmapDrawable(App.instance.resources, squareBitmap)
    }


}
