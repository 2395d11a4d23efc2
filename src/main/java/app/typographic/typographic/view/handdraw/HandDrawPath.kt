/*
 * Builds a smoothed freehand path from touch points and can resample it at even spacing. moveTo
 * and smoothTo keep lastPoint in step with the input, and fromPoints replays a point list through
 * them to rebuild a path.
 */
package app.typographic.typographic.view.handdraw

import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF

import kotlin.math.abs

class HandDrawPath : Path() {

    private val lastPoint = PointF()

    private val lastX: Float
        get() = lastPoint.x

    private val lastY: Float
        get() = lastPoint.y

    /**
     * Walks only the first contour at 4 px intervals, starting at 0, and includes the end point
     * only if it falls on a step. A 10 px path gives samples at 0, 4 and 8, and an empty path
     * gives an empty list.
     */
    fun samplePoints(): List<PointF> {
        val points = mutableListOf<PointF>()
        val measure = PathMeasure(this, false)

        val length = measure.length
        var distance = 0f
        val pos = FloatArray(2)
        val step = 4f // càng nhỏ càng mượt

        while (distance < length) {
            measure.getPosTan(distance, pos, null)
            points.add(PointF(pos[0], pos[1]))
            distance += step
        }

        return points
    }

    /**
     * Returns true when the new point is at least 4 px away on either axis, judged per axis rather
     * than by straight-line distance.
     */
    fun  isFarFrom(x: Float, y: Float): Boolean {
        return abs(x - lastX) >= 4 || abs(y - lastY) >= 4
    }

    /**
     * Curves toward the midpoint between the previous input and the new one, using the previous
     * input as the control point. Going from (0, 0) to (8, 4), the path ends at (4, 2), so it
     * always trails the latest point by half a segment.
     */
    fun smoothTo(x: Float, y: Float) {
        quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2)
        lastPoint.set(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        lastPoint.set(x, y)
    }

    companion object PathFactory {

        fun fromPoints(points: List<PointF>): HandDrawPath {
            return HandDrawPath().apply {
                if (points.isNotEmpty()) {
                    moveTo(points.first().x, points.first().y)
                    for (i in 1 until points.size) {
                        smoothTo(points[i].x, points[i].y)
                    }
                }
            }
        }
    }
}
