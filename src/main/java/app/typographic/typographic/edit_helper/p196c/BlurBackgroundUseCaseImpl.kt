/*
 * Converts a blur strength given as a percent into a radius with radiusFromPercent. It then hands
 * that radius and the bitmap to the injected blur helper and returns the helper's Observable as
 * is.
 */
package app.typographic.typographic.edit_helper.p196c

import android.content.Context
import android.graphics.Bitmap

import app.typographic.typographic.helpers.p164o1.BlurHelper
import app.typographic.typographic.helpers.p164o1.BlurBackgroundHelper
import app.typographic.typographic.utils.radiusFromPercent

import io.reactivex.Observable

class BlurBackgroundUseCaseImpl(
    private val blurHelper: BlurHelper = BlurBackgroundHelper()
) : BlurBackgroundUseCase {

    override fun blurBackground(
        context: Context,
        originalBackground: Bitmap,
        percent: Int
    ): Observable<Bitmap> =
        blurHelper.blur(context, percent.radiusFromPercent, originalBackground)

}
