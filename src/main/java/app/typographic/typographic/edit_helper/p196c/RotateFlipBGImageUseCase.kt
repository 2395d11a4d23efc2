/*
 * Mirrors and then rotates a bitmap about its center inside a Single, producing a bitmap from the
 * transformed pixels.
 */
package app.typographic.typographic.edit_helper.p196c

import android.graphics.Bitmap
import android.graphics.Matrix

import io.reactivex.Single

class RotateFlipBGImageUseCase {

    fun rotateFlipBitmap(
        bitmap: Bitmap,
        angle: Float,
        flipHorizontal: Boolean,
        flipVertical: Boolean
    ): Single<Bitmap> = Single.fromCallable { rotateAndFlip(bitmap, flipHorizontal, flipVertical, angle) }

    private fun rotateAndFlip(
        bitmap: Bitmap,
        flipHorizontal: Boolean,
        flipVertical: Boolean,
        angle: Float
    ): Bitmap {
        try {
            val width = bitmap.width
            val height = bitmap.height
            val matrix = Matrix()
            val px = width / 2f
            val py = height / 2f
            val flipScaleHorizontal = if (flipHorizontal) -1f else 1f
            val flipScaleVertical = if (flipVertical) -1f else 1f
            // The scale is applied before the rotation, so the flip acts on the image's own axes,
            // not on the rotated ones.
            matrix.postScale(flipScaleHorizontal, flipScaleVertical, px, py)
            matrix.postRotate(angle, px, py)
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)
        } catch (th: Throwable) {
            // Any failure, including running out of memory, returns the input bitmap, so this
            // Single does not error from here.
            return bitmap
        }
    }
}
