/*
 * Snaps an item's rotation to the nearest multiple of 45 degrees and draws a guide line while a
 * snap is active. snapRotation must run before drawGuideLine because it sets hasSuggestion, which
 * drawGuideLine reads to decide whether to draw. The returned delta is left for the caller to
 * apply. The line passes through the centre of the item's mapped bounds and is turned by the
 * item's current rotation.
 */
package app.typographic.typographic.view.fit.editor.p295a

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.typographic.typographic.R
import app.typographic.typographic.view.fit.editor.p296b.FitBackgroundItem
import com.base.utils.ResourceUtils
import kotlin.math.pow
import kotlin.math.sqrt

class RotationSuggestionHelper(context: Context) {

    val strokeWidth: Float by lazy { ResourceUtils.getDimenResource(R.dimen._1sdp) }
    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = this@RotationSuggestionHelper.strokeWidth
            style = Paint.Style.STROKE
        }
    }

    /**
     * Only snapRotation sets this, and it stays true until the next snapRotation call finds no
     * match.
     */
    private var hasSuggestion = false

    private val tolerance: Float = 1f

    /**
     * 360 is listed so that angles just below it, such as 359.5, snap up by +0.5; the 0 window
     * only reaches up to 1.
     */
    private val suggestedAngles: Array<Float> = arrayOf(
        0F, 45F, 90F, 135F, 180F, 225F, 270F, 315F, 360F
    )

    fun drawGuideLine(canvas: Canvas?, item: FitBackgroundItem?) {
        if (canvas == null || item == null) return

        if (!hasSuggestion) return

        val bounds = item.mappedBounds
        // The line spans the canvas diagonal so it stays visible at any rotation
        val side = sqrt(canvas.width.toFloat().pow(2) + canvas.height.toFloat().pow(2))
        val horizontalStart = bounds.centerX() - side / 2
        val horizontalEnd = bounds.centerX() + side / 2

        canvas.save()
        canvas.rotate(item.rotation, bounds.centerX(), bounds.centerY())
        canvas.drawLine(horizontalStart, bounds.centerY(), horizontalEnd, bounds.centerY(), paint)
        canvas.restore()
    }

    /**
     * Returns the rotation delta to the first suggested angle within tolerance, or null if none matches.
     */
    fun snapRotation(item: FitBackgroundItem?): Float? {
        hasSuggestion = false
        item ?: return null

        // BaseItem.rotation lies in (-180, 180], so this moves it into [0, 360). For example,
        // -44.5 becomes 315.5, which falls in the 315 window and gives a delta of -0.5.
        val currentRotation = (item.rotation + 360) % 360
        val target = suggestedAngles.firstOrNull { suggested ->
            val min = suggested - tolerance
            val max = suggested + tolerance
            val isInRange = currentRotation in min..max
            return@firstOrNull isInRange
        } ?: return null

        val rotation = target - currentRotation

        hasSuggestion = true

        return rotation
    }

    fun setPaintColor(color: Int) {
        paint.color = color
    }

}
