/*
 * Wraps the bitmap from a GetImageCollageBitmapUseCase into a BitmapDrawable; by default that
 * loader is ImageCollageBitmapUseCase. The count-based sizing and any loading error of that loader
 * pass through unchanged.
 */
package app.typographic.typographic.ui.collage.p223w0

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import app.typographic.typographic.App

import io.reactivex.Single

class ImageCollageDrawableUseCase(
    private val getImageCollageBitmapUseCase: GetImageCollageBitmapUseCase = ImageCollageBitmapUseCase()
) : GetImageDrawableUseCase {

    override fun loadImageDrawable(imagePath: String, count: Int): Single<Drawable> {
        return getImageCollageBitmapUseCase
            .loadCollageBitmap(imagePath, count)
            .map { bitmap -> toDrawable(bitmap) }
    }

    companion object {
        /**
         * Passing App resources gives the drawable the app's display density.
         */
        @JvmStatic fun toDrawable(bitmap: Bitmap): Drawable {
            return BitmapDrawable(App.instance.resources, bitmap)
        }
    }
}
