/*
 * Builds an outline for a bitmap by drawing a color-tinted copy of it many times around a circle
 * onto a larger canvas, all inside a Single. The result carries the width and color used alongside
 * the bitmap. A caller can pass an earlier bitmap back as existingBitmap to have it cleared and
 * reused. Disposing the subscription stops the drawing between stamps.
 */
package app.typographic.typographic.edit_helper.p196c

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import app.typographic.typographic.utils.recycleSafely

import io.reactivex.Single
import io.reactivex.SingleEmitter

import kotlin.math.cos
import kotlin.math.sin

class GenerateBorderBitmapUseCase {

    data class ResultKt(
        val borderWidth: Int,
        val borderColor: Int,
        val borderBitmap: Bitmap
    )

    fun createBorderBitmap(
        originalBitmap: Bitmap,
        existingBitmap: Bitmap?,
        borderWidth: Int,
        borderColor: Int
    ): Single<ResultKt> =
        Single.create { emitter ->
            drawBorder(originalBitmap, existingBitmap, borderWidth, borderColor, emitter)
        }

    private fun drawBorder(
        originalBitmap: Bitmap,
        existingBitmap: Bitmap?,
        borderWidth: Int,
        borderColor: Int,
        emitter: SingleEmitter<ResultKt>
    ) {
        // The canvas is padded by 20 px on each side, so a 100x50 input gives a 140x90 bitmap.
        val border = 20
        val newWidth = originalBitmap.width + border + border
        val newHeight = originalBitmap.height + border + border
        // The passed bitmap is reused only if it is not recycled and already has the padded size.
        val newBitmap = if (existingBitmap == null || existingBitmap.isRecycled
            || existingBitmap.width != newWidth || existingBitmap.height != newHeight
        ) {
            Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        } else {
            existingBitmap
        }

        val paint = Paint().apply {
            isAntiAlias = true
            // SRC_ATOP with the border color keeps each pixel's alpha but replaces its color, so
            // each stamp is a solid silhouette of the input.
            colorFilter = PorterDuffColorFilter(borderColor, PorterDuff.Mode.SRC_ATOP)
        }

        val canvas = Canvas(newBitmap)
        // Clearing is needed when existingBitmap is reused, since it still holds the previous
        // outline.
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)

        // Stamp the tinted bitmap at 36 points on a circle to build the outline
        for (i in 0 until 36) {
            // On disposal only a bitmap created here is recycled, because a reused one belongs to
            // the caller. Nothing is emitted.
            if (emitter.isDisposed) {
                if (newBitmap != existingBitmap) {
                    newBitmap.recycleSafely()
                }
                return
            }

            val width = borderWidth.toDouble()
            // Angles step by 10 degrees. For example, i = 9 gives pi/2, so with borderWidth 5 the
            // stamp lands at (20, 25).
            val angle = (2 * i * Math.PI) / 36.0
            val x = width * cos(angle) + border
            val y = width * sin(angle) + border

            canvas.drawBitmap(originalBitmap, x.toFloat(), y.toFloat(), paint)
        }

        emitter.onSuccess(
            ResultKt(
                borderWidth = borderWidth,
                borderColor = borderColor,
                borderBitmap = newBitmap
            )
        )
    }
}
