/*
 * Computes, once the Single is subscribed, the largest size with a chosen aspect ratio that fits
 * the screen. calculateRatio fits the ratio into the screen bounds, then fits it again into that
 * result, and returns the two sizes as background and image.
 */
package app.typographic.typographic.edit_helper.p196c.p204y

import android.util.Size
import com.base.utils.ScreenUtils
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import io.reactivex.Single

class FitBackgroundRatioProvider {

    // Largest size with the ratio's proportions that fits inside the given bounds
    private fun fitSize(baseWidth: Int, baseHeight: Int, ratio: AspectRatio): Size {
        val baseWidthToFloat = baseWidth.toFloat()
        val baseHeighttoFloat = baseHeight.toFloat()
        val widthRatio = ratio.getWidthRatio()
        val heightRatio = ratio.getHeightRatio()
        // A ratio wider than the bounds is limited by width. With a 1080x1920 screen, 1:1 gives 1
        // > 0.5625, so the result is 1080x1080; 9:16 equals 0.5625, so it takes the else branch
        // and gives 1920*9/16 = 1080, that is 1080x1920.
        if (widthRatio / heightRatio > baseWidthToFloat / baseHeighttoFloat) {
            return Size(baseWidth, (baseWidthToFloat * heightRatio / widthRatio).toInt())
        } else {
            return Size((baseHeighttoFloat * widthRatio / heightRatio).toInt(), baseHeight)
        }
    }

    fun calculateFitRatio(aspectRatio: AspectRatio): Single<CalculateFitBackgroundRatioUseCase> {
        return Single.fromCallable<CalculateFitBackgroundRatioUseCase>
        { calculateRatio(this@FitBackgroundRatioProvider, aspectRatio) }
    }

    companion object {

        private fun calculateRatio(thizz: FitBackgroundRatioProvider, ratio: AspectRatio): CalculateFitBackgroundRatioUseCase {
            val mScreenWidth = ScreenUtils.screenWidth()
            val mScreenHeight = ScreenUtils.screenHeight()
            val fitSize = thizz.fitSize(mScreenWidth, mScreenHeight, ratio)
            return CalculateFitBackgroundRatioUseCase(
                fitSize,
                thizz.fitSize(fitSize.getWidth(), fitSize.getHeight(), ratio)
            )
        }
    }
}
