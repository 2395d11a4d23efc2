/*
 * Detects when a background's mapped bounds lie within a small threshold of the parent's edges or
 * centre lines, records which guide lines matched together with the offset that would snap onto
 * them, and draws those guides. updateAlignment must run first, because it replaces currentResult,
 * which drawAlignLines and getCurrentResult only read. The matching threshold and the guide stroke
 * width both come from the same dimension resource, and the lazily built paint takes its stroke
 * width from strokeWidth.
 */
package app.typographic.typographic.view.fit.p294a

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF

import app.typographic.typographic.R
import app.typographic.typographic.view.fit.editor.p296b.FitBackgroundItem

import com.base.utils.ResourceUtils

class PositionSuggestionHelper(context: Context) {
    private val threshold: Float by lazy(StrokeWidthFactory)

    val strokeWidth: Float by lazy(LineWidthFactory)

    private val paint: Paint by lazy(PaintFactory())

    /**
     * Starts as NoResult and is overwritten on every updateAlignment call, so a match from an
     * earlier check never survives a later one.
     */
    private var currentResult: SuggestionResult = NoResult

    fun getCurrentResult(): SuggestionResult = currentResult

    /**
     * A null background or null mappedBounds clears the result. Each checker appends at most one
     * line, in the order left, top, right, bottom, horizontal centre, vertical centre. That order
     * matters because computeTranslateOffset lets later lines overwrite earlier ones on the same
     * axis.
     */
    fun updateAlignment(background: FitBackgroundItem?, parentW: Int, parentH: Int) {
        val align = background?.mappedBounds ?: run {
            currentResult = NoResult
            return
        }

        val alignLines = mutableListOf<AlignLine>()
        align.alignLeft(alignLines)
        align.alignTop(alignLines)
        align.alignRight(alignLines, parentW)
        align.alignBottom(alignLines, parentH)
        align.alignCenterHorizontal(alignLines, parentW)
        align.alignCenterVertical(alignLines, parentH)

        val point = align.computeTranslateOffset(alignLines, parentW, parentH)

        // computeTranslateOffset already returns null for an empty list, so both conditions catch
        // the same case, which is that no guide is within range.
        if (point == null || alignLines.isEmpty()) {
            currentResult = NoResult
            return
        }

        currentResult = AlignedResult(point, alignLines)
    }

    private fun RectF.alignTop(alignLines: MutableList<AlignLine>) {
        // This is an inclusive band around zero. With a threshold of 3, a top from -3 through 3
        // matches, and 3.5 does not.
        if (top >= -threshold && top <= threshold) {
            alignLines.add(AlignLine.TOP)
        }
    }

    private fun RectF.alignBottom(alignLines: MutableList<AlignLine>, parentH: Int) {
        if (bottom >= parentH - threshold && bottom <= parentH + threshold) {
            alignLines.add(AlignLine.BOTTOM)
        }
    }

    private fun RectF.alignLeft(alignLines: MutableList<AlignLine>) {
        if (left >= -threshold && left <= threshold) {
            alignLines.add(AlignLine.LEFT)
        }
    }

    private fun RectF.alignRight(alignLines: MutableList<AlignLine>, parentW: Int) {
        if (right >= parentW - threshold && right <= parentW + threshold) {
            alignLines.add(AlignLine.RIGHT)
        }
    }

    private fun RectF.alignCenterHorizontal(alignLines: MutableList<AlignLine>, parentW: Int) {
        val centerH = left + width() / 2f
        // The parent centre uses integer division, so an odd width of 101 gives 50, not 50.5.
        val centerThreshold = (parentW / 2).toFloat()

        if (centerH >= centerThreshold - threshold && centerH <= centerThreshold + threshold) {
            alignLines.add(AlignLine.CENTER_HORIZONTAL)
        }
    }

    private fun RectF.alignCenterVertical(alignLines: MutableList<AlignLine>, parentH: Int) {
        val centerV = top + height() / 2f
        val centerThreshold = (parentH / 2).toFloat()

        if (centerV >= centerThreshold - threshold && centerV <= centerThreshold + threshold) {
            alignLines.add(AlignLine.CENTER_VERTICAL)
        }
    }

    /**
     * Builds a snap offset in whole pixels. LEFT, RIGHT and CENTER_HORIZONTAL set dx, while TOP,
     * BOTTOM and CENTER_VERTICAL set dy, and an axis with no match stays 0. When several lines
     * match on one axis, the last in list order wins, so a centre match overrides a right match,
     * which overrides a left one. Conversion truncates toward zero, so a left of 2.7 gives dx =
     * -2.
     */
    private fun RectF.computeTranslateOffset(alignLines: List<AlignLine>, parentW: Int, parentH: Int): Point? {
        if (alignLines.isEmpty()) return null

        var dx: Int = 0
        var dy: Int = 0

        for (align in alignLines) {
            when (align) {
                AlignLine.LEFT -> dx = (0f - left).toInt()
                AlignLine.TOP -> dy = (0f - top).toInt()
                AlignLine.RIGHT -> dx = (parentW.toFloat() - right).toInt()
                AlignLine.BOTTOM -> dy = (parentH.toFloat() - bottom).toInt()
                // Here the centre is parentW / 2f, a float, while the check used integer halving.
                // For odd widths the two therefore differ by half a pixel before truncation.
                AlignLine.CENTER_HORIZONTAL -> dx = (parentW / 2f - centerX()).toInt()
                AlignLine.CENTER_VERTICAL -> dy = (parentH / 2f - centerY()).toInt()
            }
        }

        return Point(dx, dy)
    }

    /**
     * Draws nothing unless the last updateAlignment produced an AlignedResult. The guides span the
     * canvas's own width and height, not the parent size passed to updateAlignment.
     */
    fun drawAlignLines(canvas: Canvas?) {
        canvas ?: return

        var result = currentResult
        val alignedResult = (result as? AlignedResult) ?: return

        for (align in alignedResult.alignLines) {
            align.computeLinePoints(canvas.width, canvas.height)
            canvas.drawLines(align.linePoints, paint)
        }
    }

    /**
     * Fills the constant's shared four-float array as x0, y0, x1, y1 for drawLines. Edge lines are
     * inset by half the stroke width so the whole stroke stays inside the canvas, while centre
     * lines are not inset.
     */
    private fun AlignLine.computeLinePoints(parentW: Int, parentH: Int) {
        val linPoints = this.linePoints
        val w = parentW.toFloat()
        val h = parentH.toFloat()
        val strw = this@PositionSuggestionHelper.strokeWidth

        when (this) {
            AlignLine.LEFT -> {
                linPoints[0] = strw / 2
                linPoints[1] = 0f
                linPoints[2] = strw / 2
                linPoints[3] = h
            }

            AlignLine.TOP -> {
                linPoints[0] = 0f
                linPoints[1] = strw / 2
                linPoints[2] = w
                linPoints[3] = strw / 2
            }

            AlignLine.RIGHT -> {
                linPoints[0] = w - strw / 2
                linPoints[1] = 0f
                linPoints[2] = w - strw / 2
                linPoints[3] = h
            }

            AlignLine.BOTTOM -> {
                linPoints[0] = 0f
                linPoints[1] = h - strw / 2
                linPoints[2] = w
                linPoints[3] = h - strw / 2
            }

            AlignLine.CENTER_HORIZONTAL -> {
                linPoints[0] = w / 2
                linPoints[1] = 0f
                linPoints[2] = w / 2
                linPoints[3] = h
            }

            AlignLine.CENTER_VERTICAL -> {
                linPoints[0] = 0f
                linPoints[1] = h / 2
                linPoints[2] = w
                linPoints[3] = h / 2
            }
        }
    }

    fun setPaintColor(color: Int) {
        paint.color = color
    }

    enum class AlignLine {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        CENTER_VERTICAL,
        CENTER_HORIZONTAL,

        ;

        /**
         * There is one array per enum constant, shared by every helper instance and rewritten by
         * computeLinePoints just before each drawLines call.
         */
        val linePoints = FloatArray(4)
    }

    sealed class SuggestionResult

    object NoResult : SuggestionResult()

    /**
     * translateOffset is the pixel shift that would place the bounds on the matched guides.
     */
    data class AlignedResult(val translateOffset: Point, val alignLines: List<AlignLine>) : SuggestionResult() {
        override fun toString(): String {
            return "ResultKt(translateOffset=$translateOffset, alignLines=$alignLines)"
        }
    }

    private object StrokeWidthFactory : () -> Float {
        override fun invoke(): Float {
            return ResourceUtils.getDimenResource(R.dimen._1sdp)
        }
    }

    private object LineWidthFactory : () -> Float {
        override fun invoke(): Float {
            return ResourceUtils.getDimenResource(R.dimen._1sdp)
        }
    }

    /**
     * Declared as an inner class so it can read the outer strokeWidth. With STROKE style, the
     * guides are drawn as lines of that width.
     */
    private inner class PaintFactory : () -> Paint {
        override fun invoke(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                strokeWidth = this@PositionSuggestionHelper.strokeWidth
                style = Paint.Style.STROKE
            }

        }
    }

}
