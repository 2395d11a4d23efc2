/*
 * Snaps a sticker to the canvas edges and center lines, and draws a guide line for each match.
 * align reads the sticker's mapped bound and collects each side or center that lies within
 * threshold of the matching canvas line. It turns those matches into the shift that would snap the
 * sticker there and stores the result in alignResult. draw later paints one line per stored match,
 * so align must run first for anything to appear. updateStrokeWidth and updateColor change only
 * the lazily built paint.
 */
package app.sticker.align

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF

import p382f.p448g.p449a.p452j.Sticker
import app.typographic.typographic.R

class StickerAligner(private val context: Context) {

    /**
     * Replaced on every align call; stays NoAlignResult until an align finds at least one edge
     * within threshold.
     */
    var alignResult: AlignResult = AlignResult.NoAlignResult
        private set

    /**
     * Inclusive tolerance on each side of the target line, shared by all six checks; with
     * threshold 8, a top of -5 or 8 counts as aligned but 8.5 does not.
     */
    private val threshold by lazy {
        context.resources.getDimension(R.dimen.b_res_0x7f070524)
    }

    val strokeWidth by lazy {
        context.resources.getDimension(R.dimen.c_res_0x7f070525)
    }

    private val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.strokeWidth = strokeWidth
            it.style = Paint.Style.STROKE
        }
    }

    private fun checkTop(alignedEdges: MutableList<AlignEdge>, stickerMappedBound: RectF) {
        if (stickerMappedBound.top in -threshold..threshold) {
            alignedEdges.add(AlignEdge.TOP)
        }
    }

    private fun checkLeft(alignedEdges: MutableList<AlignEdge>, stickerMappedBound: RectF) {
        if (stickerMappedBound.left in -threshold..threshold) {
            alignedEdges.add(AlignEdge.LEFT)
        }
    }

    private fun checkRight(
        alignedEdges: MutableList<AlignEdge>, stickerMappedBound: RectF, width: Int
    ) {
        if (stickerMappedBound.right in width - threshold..width + threshold) {
            alignedEdges.add(AlignEdge.RIGHT)
        }
    }

    private fun checkBottom(
        alignedEdges: MutableList<AlignEdge>, stickerMappedBound: RectF, height: Int
    ) {
        if (stickerMappedBound.bottom in height - threshold..height + threshold) {
            alignedEdges.add(AlignEdge.BOTTOM)
        }
    }

    private fun checkCenterVertical(
        alignedEdges: MutableList<AlignEdge>, stickerMappedBound: RectF, height: Int
    ) {
        // The target uses integer division, so a height of 1001 gives 500, while
        // findTranslateOffset snaps to 500.5.
        val centerY = stickerMappedBound.top + stickerMappedBound.height() / 2
        if (centerY in height / 2 - threshold..height / 2 + threshold) {
            alignedEdges.add(AlignEdge.CENTER_VERTICAL)
        }
    }

    private fun checkCenterHorizontal(
        alignedEdges: MutableList<AlignEdge>, stickerMappedBound: RectF, width: Int
    ) {
        val centerX = stickerMappedBound.left + stickerMappedBound.width() / 2
        if (centerX in width / 2 - threshold..width / 2 + threshold) {
            alignedEdges.add(AlignEdge.CENTER_HORIZONTAL)

        }
    }


    /**
     * Writes x0, y0, x1, y1 of one segment spanning the whole canvas into the edge's array. It
     * must run right before drawLines, because the array holds whatever canvas size was last
     * computed.
     */
    private fun computeLinePoints(edge: AlignEdge, width: Int, height: Int) {
        val newWidth = width.toFloat()
        val newHeight = height.toFloat()

        // Offset by half the stroke width so that edge lines are drawn fully inside the canvas.
        val offset = strokeWidth / 2

        val points = edge.linePoints
        when (edge) {
            AlignEdge.TOP -> {
                points[0] = 0f
                points[1] = strokeWidth / 2
                points[2] = newWidth
                points[3] = offset
            }

            AlignEdge.LEFT -> {
                points[0] = strokeWidth / 2
                points[1] = 0f
                points[2] = strokeWidth / 2
                points[3] = newHeight
            }

            AlignEdge.RIGHT -> {
                points[0] = newWidth - offset
                points[1] = 0f
                points[2] = newWidth - offset
                points[3] = newHeight
            }

            AlignEdge.BOTTOM -> {
                points[0] = 0f
                points[1] = newHeight - offset
                points[2] = newWidth
                points[3] = newHeight - offset
            }

            AlignEdge.CENTER_HORIZONTAL -> {
                points[0] = newWidth / 2
                points[1] = 0f
                points[2] = newWidth / 2
                points[3] = newHeight
            }

            AlignEdge.CENTER_VERTICAL -> {
                points[0] = 0f
                points[1] = newHeight / 2
                points[2] = newWidth
                points[3] = newHeight / 2
            }
        }
    }

    /**
     * Find translate offset based on aligned edges.
     */
    private fun findTranslateOffset(
        alignedEdges: List<AlignEdge>, stickerMappedBound: RectF, width: Int, height: Int
    ): Point? {
        if (alignedEdges.isEmpty()) return null

        var translateYOffset = 0
        var translateXOffset = 0

        // Edges apply in list order, and a later edge on the same axis overwrites an earlier one;
        // align adds center matches last, so they win. For example, with width 1000 and threshold
        // 8, left 4 and right 996 match LEFT, RIGHT and CENTER_HORIZONTAL, so the X offset ends at
        // 0 rather than -4 or 4. An axis with no match keeps 0.
        alignedEdges.forEach { edge ->
            when (edge) {
                // toInt truncates toward zero, so a top of 3.7 gives -3, not -4.
                AlignEdge.TOP -> translateYOffset = (0f - stickerMappedBound.top).toInt()
                AlignEdge.LEFT -> translateXOffset = (0f - stickerMappedBound.left).toInt()
                AlignEdge.RIGHT -> translateXOffset = (width - stickerMappedBound.right).toInt()
                AlignEdge.BOTTOM -> translateYOffset = (height - stickerMappedBound.bottom).toInt()

                AlignEdge.CENTER_HORIZONTAL -> translateXOffset =
                    (width / 2f - stickerMappedBound.centerX()).toInt()

                AlignEdge.CENTER_VERTICAL -> translateYOffset =
                    (height / 2f - stickerMappedBound.centerY()).toInt()
            }
        }

        return Point(translateXOffset, translateYOffset)
    }

    fun draw(canvas: Canvas?) {
        // A null canvas or a NoAlignResult makes draw do nothing.
        val safeCanvas = canvas ?: return
        val safeResult = alignResult as? AlignResult.AlignedResult ?: return
        // Points are recomputed from the current canvas size for each edge; drawLines draws one
        // segment from the four values.
        safeResult.alignLines.forEach { alignEdge ->
            computeLinePoints(alignEdge, safeCanvas.width, safeCanvas.height)
            safeCanvas.drawLines(alignEdge.linePoints, paint)
        }
    }

    fun align(sticker: Sticker?, width: Int, height: Int) {
        // A null sticker skips the checks and falls through to the reset below.
        sticker?.apply {
            val alignedEdges = arrayListOf<AlignEdge>()

            val stickerMappedBound = sticker.mappedBound

            checkLeft(alignedEdges, stickerMappedBound)
            checkTop(alignedEdges, stickerMappedBound)
            checkRight(alignedEdges, stickerMappedBound, width)
            checkBottom(alignedEdges, stickerMappedBound, height)
            checkCenterHorizontal(alignedEdges, stickerMappedBound, width)
            checkCenterVertical(alignedEdges, stickerMappedBound, height)

            val translateOffset =
                findTranslateOffset(alignedEdges, stickerMappedBound, width, height)

            // When no edge is within threshold, control reaches the reset, so a result from an
            // earlier call does not survive.
            if (translateOffset != null && alignedEdges.isNotEmpty()) {
                alignResult = AlignResult.AlignedResult(translateOffset, alignedEdges)
                return
            }
        }
        alignResult = AlignResult.NoAlignResult
    }

    fun updateStrokeWidth(scale: Float) {
        // Divides the resource width by scale, so a base of 4 with scale 2 gives 2; the base never
        // changes, so repeated calls do not compound.
        paint.strokeWidth = strokeWidth / scale
    }

    fun updateColor(color: Int) {
        paint.color = color
    }

    enum class AlignEdge {

        /**
         * Each edge holds the end points of the guide line drawn for it.
         * For example, LEFT is the vertical line from (strokeWidth / 2, 0)
         * to (strokeWidth / 2, height).
         */
        LEFT, TOP, RIGHT, BOTTOM, CENTER_VERTICAL, CENTER_HORIZONTAL;

        /**
         * Enum constants are single shared instances, so this array is shared by every
         * StickerAligner and overwritten on each draw.
         */
        val linePoints = FloatArray(4)
    }

    sealed class AlignResult {
        object NoAlignResult : AlignResult()

        data class AlignedResult(val translateOffset: Point, val alignLines: List<AlignEdge>) :
            AlignResult() {
            override fun toString(): String =
                "ResultKt(translateOffset=$translateOffset, alignLines=$alignLines)"
        }
    }
}
