/*
 * Holds the background size and the image size that FitBackgroundRatioProvider computes for a
 * ratio.
 */
package app.typographic.typographic.edit_helper.p196c.p204y

import android.util.Size

data class CalculateFitBackgroundRatioUseCase(val background: Size, val image: Size) {
    override fun toString(): String {
        return "ResultKt(background=" + background + ", image=" + image + ")"
    }
}
