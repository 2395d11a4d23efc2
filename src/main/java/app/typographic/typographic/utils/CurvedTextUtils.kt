/*
 * Computes the geometry for text bent along a circular arc: createArcPath builds a Path whose arc
 * length equals a given width, and layoutCurvedRect returns the rect that encloses such text. Both
 * get the circle size from the sweep and width through radiusFromArc. arcEndpoints turns that size
 * and the angle of the arc's right-hand end into the arc's horizontal span and height. Positive
 * sweeps center the arc at the top of its circle and negative sweeps center it at the bottom.
 */
package app.typographic.typographic.utils

import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextPaint
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sqrt

/**
 * Utility for layout, path and bounds calculations of curved text.
 */
object CurvedTextUtils {

    /**
     * Start angle in degrees used when drawing the arc path so the arc is centered at the top or bottom.
     */
    private fun arcStartAngle(sweepAngle: Float): Float {
        // Android measures angles clockwise from the positive x axis, so 270 is the top of the
        // oval. For example, a sweep of 90 runs from 225 to 315, and a sweep of -90 runs from 135
        // back to 45.
        val baseStart = if (sweepAngle > 0) 270f else 90f
        return baseStart - sweepAngle / 2f
    }

    /**
     * Returns the angle of the arc's right-hand end in radians. A sweep of 90 gives 315 degrees
     * and a sweep of -90 gives 45 degrees.
     */
    private fun startAngleRadians(sweepAngle: Float): Double {
        return if (sweepAngle > 0) {
            Math.toRadians((270f + sweepAngle / 2f).toDouble())
        } else {
            Math.toRadians((90f + sweepAngle / 2f).toDouble())
        }
    }

    /**
     * The result is a diameter, not a radius: it is the diameter of the circle on which an arc of
     * sweepAngle degrees is width long, because arc length is diameter times PI times sweep over
     * 360. For example, sweep 180 and width 100 give about 63.7, and createArcPath uses this value
     * as the oval's side.
     */
    private fun radiusFromArc(sweepAngle: Float, width: Float): Float {
        return (360f * width / (abs(sweepAngle) * PI)).toFloat()
    }

    /**
     * Measure text bounds. Newlines are replaced with spaces before measuring.
     */
    private fun measureTextBounds(text: String, paint: TextPaint): Rect {
        val measuredText = text.replace("\n", " ")
        val bounds = Rect()
        paint.getTextBounds(measuredText, 0, measuredText.length, bounds)
        return bounds
    }

    /**
     * Returns the horizontal span and height of a centered arc inside a circle whose diameter is
     * width. Since edge/2 is the radius times the cosine of the end angle, the square root equals
     * the radius times the absolute sine. For example, width 100 and sweep 90 give x about 70.7
     * and y = 50 - 35.36 = 14.64. From 180 degrees on, the span is the full diameter and the
     * height passes the center, so the root is added instead of subtracted.
     */
    private fun arcEndpoints(sweepAngle: Float, startAngleRad: Double, width: Float): Pair<Float, Float> {
        val radius = width / 2f
        val edge = (width * cos(startAngleRad)).toFloat()
        val x = if (abs(sweepAngle) < 180f) (width * cos(startAngleRad)).toFloat() else width
        val scaled = edge * edge / 4f
        val y = if (sweepAngle > 0f) {
            val direction = if (sweepAngle < 180f) -1f else 1f
            radius + direction * sqrt(radius * radius - scaled)
        } else {
            val direction = if (sweepAngle < -180f) 1f else -1f
            radius + direction * sqrt(radius * radius - scaled)
        }
        return x to y
    }

    /**
     * Calculate arc path for curved text based on sweep angle and size.
     */
    fun createArcPath(
        width: Float,
        height: Float,
        sweepAngle: Float,
        thickness: Float,
        tx: Float,
        ty: Float,
    ): Path {
        val r = radiusFromArc(sweepAngle, width)

        val startAngle = arcStartAngle(sweepAngle)

        val path = Path()
        // Centers the oval horizontally within width. t is where the arc's apex lies, because an
        // upward arc uses the oval's top edge and a downward arc uses its bottom edge.
        val l = (width - r) / 2f
        val t = height + thickness / 2f

        val oval = RectF().apply {
            left = l
            top = if (sweepAngle > 0f) t else t - r
            right = l + r
            bottom = if (sweepAngle > 0f) t + r else t
            offset(tx, ty)
        }

        path.addArc(oval, startAngle, sweepAngle)
        return path
    }

    /**
     * Text bounds helpers.
     */
    fun getTextWidth(text: String, textPaint: TextPaint): Float {
        // getTextBounds fills an integer Rect with the glyphs' ink extent, so the width is in
        // whole pixels.
        return measureTextBounds(text, textPaint).width().toFloat()
    }

    fun getTextHeight(text: String, textPaint: TextPaint): Float {
        return measureTextBounds(text, textPaint).height().toFloat()
    }

    /**
     * Calculate the bounding rect of curved text.
     */
    fun layoutCurvedRect(
        degree: Float,
        canvasSize: Float,
        strokeWidth: Float,
        fontSize: Float,
        translateX: Float,
        translateY: Float,
        thickness: Float,
        minimumLimit: Float,
        crossOutThickness: Float,
    ): RectF {
        val startAngleRadian = startAngleRadians(degree)
        val r = radiusFromArc(degree, canvasSize)
        val halfFontSize = fontSize / 2f
        // l and t are strokeWidth moved up and down by half the font size.
        val l = strokeWidth - halfFontSize
        val t = strokeWidth + halfFontSize
        // A degree of zero falls into the negative branches below.
        val angleSign = if (degree > 0f) 1 else if (degree == 0f) 0 else -1
        val height: Float
        val width: Float

        if (angleSign > 0) {
            // For upward arcs the span and height come from a diameter enlarged by two font sizes,
            // while downward arcs use the bare diameter.
            val endPointRCross = arcEndpoints(degree, startAngleRadian, fontSize * 2f + r)
            height = endPointRCross.second
            width = endPointRCross.first
        } else {
            val endPointROut = arcEndpoints(degree, startAngleRadian, r)
            height = endPointROut.second
            width = endPointROut.first
        }

        // Centers the span in canvasSize and splits crossOutThickness evenly. For example, canvas
        // 500, width 300 and crossOut 20 give left 90 and right 410.
        val effectiveLeft = (canvasSize - width - crossOutThickness) / 2f
        val effectiveRight = width + effectiveLeft + crossOutThickness
        val effectiveTop: Float
        val effectiveBottom: Float

        if (angleSign > 0) {
            val halfLimit = minimumLimit / 2f
            effectiveTop = l - halfLimit
            // Below 180 degrees the bottom adds the bare circle's arc height under t; from 180
            // degrees on, the enlarged circle's full height is stacked under the top.
            effectiveBottom = if (degree < 180f) {
                t + arcEndpoints(degree, startAngleRadian, r).second + halfLimit
            } else {
                height + effectiveTop + minimumLimit
            }
        } else {
            val halfLimit = minimumLimit / 2f
            effectiveBottom = t + halfLimit
            // Mirrors the upward case: past -180 the height is stacked above the bottom; otherwise
            // the arc height of a diameter one font size smaller is subtracted from l.
            effectiveTop = if (degree < -180f) {
                effectiveBottom - height - minimumLimit
            } else {
                l - arcEndpoints(degree, startAngleRadian, r - fontSize).second - halfLimit
            }
        }

        val textRect = RectF(effectiveLeft, effectiveTop, effectiveRight, effectiveBottom)
        textRect.offset(translateX, translateY)

        // Grow the rect around its center to at least the given size
        if (textRect.width() < thickness || textRect.height() < thickness) {
            // deltaX and deltaY are zero or negative, so inset grows the rect. For example, width
            // 40 with thickness 100 gives -30, which widens the rect to 100 and keeps its center.
            val deltaX = (textRect.width() - max(thickness, textRect.width())) / 2f
            val deltaY = (textRect.height() - max(thickness, textRect.height())) / 2f
            textRect.inset(deltaX, deltaY)
        }

        return textRect
    }
}
