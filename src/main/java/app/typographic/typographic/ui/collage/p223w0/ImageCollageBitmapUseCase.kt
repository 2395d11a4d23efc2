/*
 * Loads one collage image as a Bitmap sized for a grid of count cells, deferred in a Single. The
 * Single fails with NullPointerException when the file cannot be decoded.
 */
package app.typographic.typographic.ui.collage.p223w0

import android.graphics.Bitmap

import app.typographic.typographic.utils.BitmapLoader

import com.base.utils.ScreenUtils

import io.reactivex.Single

import kotlin.math.sqrt

class ImageCollageBitmapUseCase : GetImageCollageBitmapUseCase {

    override fun loadCollageBitmap(imagePath: String, count: Int): Single<Bitmap> {
        return Single.fromCallable {
            loadCollageBitmap(count, imagePath)
        }
    }

    private fun loadCollageBitmap(count: Int, path: String): Bitmap {
        val monitor = ScreenUtils.getDisplay()
        // For count 4, side is 2, so each image is requested at half the screen width and half the
        // screen height.
        val side = sqrt(count.toDouble()).toFloat()

        val bitmap = BitmapLoader.loadFile(
            path, (monitor.widthPixels / side).toInt(),
            (monitor.heightPixels / side).toInt()
        )

        return bitmap ?: throw NullPointerException("can't get bitmap from path: $path")
    }
}
