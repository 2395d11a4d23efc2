/*
 * Computes, deferred in a Single, a pixel size with the given aspect ratio. Its width is held to
 * the screen width and its height to maxSize.height.
 */
package app.typographic.typographic.ui.collage.p223w0

import android.util.Size

import app.typographic.typographic.App

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio

import io.reactivex.Single

import kotlin.math.min
import kotlin.math.round

class CalculateCollageRatioUseCase {

    fun calculateRatio(aspectRatio: AspectRatio, maxSize: Size): Single<Size> {
        return Single.fromCallable {
            calculateRatioSize(maxSize, aspectRatio)
        }
    }

    private fun calculateRatioSize(size: Size, aspectRatio: AspectRatio): Size {
        val display = App.instance.resources.displayMetrics
        val maxHeight = size.height
        val sizeRatio = aspectRatio.widthRatio / aspectRatio.heightRatio
        // Height is the smaller of maxHeight and the screen width divided by the ratio. For
        // example, 4:3 on a 1080px-wide screen with maxHeight 2000 gives height 810 and width
        // 1080.
        val height = min(maxHeight, (display.widthPixels / sizeRatio).toInt())
        val width = height * sizeRatio
        return Size(round(width).toInt(), height)
    }
}
