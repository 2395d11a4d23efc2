/*
 * Supplies a display name for a sticker layer and builds a matrix that fits a sticker inside a
 * view. Text stickers are named by their own text, and other stickers by a string resource chosen
 * by sticker kind. The matrix first centers the sticker's unscaled size in the view. It then
 * scales about the view's center by the smaller of the width and height ratios, using a negative
 * factor for each flipped axis.
 */
package app.typographic.typographic.helpers

import android.graphics.Matrix
import app.typographic.typographic.R
import app.typographic.typographic.text_helper.p178c.IBitmapSticker
import app.typographic.typographic.text_helper.hand_draw_help.IHandDrawSticker
import app.typographic.typographic.text_helper.text_background.ITextSticker
import com.base.utils.ResourceUtils
import p382f.p448g.p449a.p452j.Sticker

object StickerHelper {
    @JvmStatic
    fun getStickerName(sticker: Sticker): String {
        // The text check comes first, so a text sticker is named by its text even if it also
        // matches one of the other kinds.
        if (sticker is ITextSticker) {
            return sticker.stateSticker.textOrDefault()
        }

        val layerName = when {
            sticker is IBitmapSticker -> {
                R.string.sticker_bitmap
            }
            sticker is IHandDrawSticker -> {
                R.string.sticker_hand_draw
            }
            else -> {
                R.string.layer
            }
        }
        return ResourceUtils.getStringResource(layerName)
    }



    private fun computeCenterOffset(sticker: Sticker, dstWidth: Int, dstHeight: Int): Pair<Float, Float> {
        val translateX = (dstWidth - sticker.width) / 2f
        val translateY = (dstHeight - sticker.height) / 2f
        return translateX to translateY
    }

    private fun computeFitScale(sticker: Sticker, dstWidth: Int, dstHeight: Int): Float {
        val scaleX = dstWidth.toFloat() / sticker.width.toFloat()
        val scaleY = dstHeight.toFloat() / sticker.height.toFloat()
        // Use minimal scale to ensure sticker fits inside view
        return minOf(scaleX, scaleY)
    }

    fun createFitMatrix(sticker: Sticker, viewWidth: Int, viewHeight: Int): Matrix {
        val matrix = Matrix()
        val scale = computeFitScale(sticker, viewWidth, viewHeight)
        val (translateX, translateY) = computeCenterOffset(sticker, viewWidth, viewHeight)

        val flipH= if(sticker.isFlippedHorizontally) -1f else 1f
        val flipV=if(sticker.isFlippedVertically) -1f else 1f

        // For example, a 100x50 sticker in a 400x400 view gets a scale of min(4, 8) = 4 and a
        // translation of (150, 175). Scaling by 4 about (200, 200) then spans x 0..400 and y
        // 100..300. A flip mirrors the sticker about the view center, so the centered sticker
        // stays in place.
        matrix.setTranslate(translateX, translateY)
        matrix.postScale(scale* flipH, scale* flipV, viewWidth / 2f, viewHeight / 2f)
        return matrix
    }
}
