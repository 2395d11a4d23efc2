/*
 * Insets a polygon by a fixed distance. applyPadding maps fractional points into bound and builds
 * the closed source polygon. For each vertex, nearestPoint shifts the two adjacent edges by
 * scaleDistance to both sides and intersects the shifted lines into four candidate corners. It
 * keeps only the corners that isRectInside finds within the source polygon. The chosen corners, or
 * the unmoved vertex when no choice fits, are written in order into the caller's path.
 */
package p382f.p389c.p392d.p393a

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

import kotlin.math.sqrt

object PathPaddingHelper {

    /**
     * Fills [path] with the polygon of [points], placed relative to [bound] and offset by
     * [scaleDistance] from each of its edges.
     */
    @JvmStatic
    fun applyPadding(path: Path, points: List<MaskPointF>, bound: RectF, scaleDistance: Float) {
        val width = bound.width()
        val height = bound.height()

        // Points are fractions of bound, so x 0.5 in a bound from 100 to 300 maps to 200.
        // pointsF[0] below throws if points is empty.
        val pointsF = points.map { point ->
            MaskPointF(bound.left + point.x * width, bound.top + point.y * height)
        }

        val sourcePath = Path().apply {
            moveTo(pointsF[0].x, pointsF[0].y)
            for (i in 1 until pointsF.size) {
                lineTo(pointsF[i].x, pointsF[i].y)
            }
            close()
        }

        // Clears the caller's path so no earlier contour remains in the result.
        path.reset()
        val firstNearestPoint = nearestPoint(0, pointsF, sourcePath, scaleDistance)
        path.moveTo(firstNearestPoint.first, firstNearestPoint.second)
        for (i in 1 until pointsF.size) {
            val nearestPoint = nearestPoint(i, pointsF, sourcePath, scaleDistance)
            path.lineTo(nearestPoint.first, nearestPoint.second)
        }
        path.lineTo(firstNearestPoint.first, firstNearestPoint.second)
        path.close()
    }

    private fun MaskPointF.toPointF(): PointF = PointF(x, y)

    // Line in the form a * x + b * y + c = 0.
    data class LineEquation(val a: Float, val b: Float, val c: Float) {
        override fun toString(): String = "LineFormula(a=$a, b=$b, c=$c)"
    }

    data class Intersection(
        val intersectPoint: PointF, val line1: LineEquation, val line2: LineEquation
    ) {
        override fun toString(): String =
            "IntersectMetaData(intersectPoint=$intersectPoint, line1=$line1, line2=$line2)"
    }

    private fun intersection(line1: LineEquation, line2: LineEquation) =
        Intersection(intersectionPoint(line1, line2), line1, line2)

    /**
     * Solves both equations together; when l1 is vertical (b is 0), x comes from l1 alone.
     * Parallel lines make the denominator zero, which gives Infinity or NaN, since Float division
     * does not throw.
     */
    private fun intersectionPoint(l1: LineEquation, l2: LineEquation): PointF {
        val x: Float
        val y: Float
        if (l1.b != 0.0f) {
            x = (l1.c * l2.b - l1.b * l2.c) / (l1.b * l2.a - l1.a * l2.b)
            y = (-l1.a * x - l1.c) / l1.b
        } else {
            y = (l1.c * l2.a - l1.a * l2.c) / (l1.a * l2.b)
            x = (-l1.c) / l1.a
        }
        return PointF(x, y)
    }

    /**
     * Returns the two lines parallel to the line through both points, one on each side of it,
     * each at [offsetDistance] from it.
     */
    private fun offsetLines(
        lineEndPoint: PointF, lineStartPoint: PointF, offsetDistance: Float
    ): List<LineEquation> {
        // (a, b) is the segment's normal and c1 its length, so shifting c by c1 times the distance
        // moves the line by exactly that distance. For example, end (10, 0) and start (0, 0) give
        // a 0 and b -10, which yields the lines y = offsetDistance and y = -offsetDistance.
        val a = lineEndPoint.y - lineStartPoint.y
        val b = lineStartPoint.x - lineEndPoint.x
        val c1 = sqrt(a * a + b * b)
        val c2 = c1 * offsetDistance - lineEndPoint.x * a - lineEndPoint.y * b
        val c3 = -offsetDistance * c1 - lineEndPoint.x * a - lineEndPoint.y * b
        return listOf(LineEquation(a, b, c2), LineEquation(a, b, c3))
    }

    private fun nearestPoint(
        idx: Int, points: List<MaskPointF>, source: Path, scaleDistance: Float
    ): Pair<Float, Float> {
        val point = points[idx].toPointF()
        val nextPoint = points[(idx + 1) % points.size].toPointF()
        // Index 0 wraps to the last point, and the last index wraps to the first through the
        // modulo above.
        val prevPoint =
            points.getOrNull(idx - 1)?.toPointF() ?: points.last().toPointF()

        val line1 = offsetLines(point, prevPoint, scaleDistance)
        val line2 = offsetLines(point, nextPoint, scaleDistance)

        val possiblePoints = listOf(
            intersection(line1[0], line2[0]),
            intersection(line1[0], line2[1]),
            intersection(line1[1], line2[0]),
            intersection(line1[1], line2[1])
        )

        // For the square (0,0), (100,0), (100,100), (0,100) with distance 10, vertex 0 yields
        // candidates (±10, ±10). Only (10, 10) lies inside, so it becomes the new vertex.
        val candidates = possiblePoints.filter { intersectMetadata ->
            isRectInside(source, intersectMetadata.intersectPoint)
        }

        // With zero, two or four candidates inside, the vertex is kept unmoved.
        return when (candidates.size) {
            1 -> candidates.first().intersectPoint.toPair()
            // Take the candidate that shares no line with the one intersection outside the path.
            3 -> {
                val oppositePoint = possiblePoints.firstOrNull { possiblePoint ->
                    possiblePoint !in candidates
                }
                val secondPoint = candidates.firstOrNull { candidate ->
                    !(candidate.line1 == oppositePoint?.line1 ||
                            candidate.line2 == oppositePoint?.line1 ||
                            candidate.line1 == oppositePoint?.line2 ||
                            candidate.line2 == oppositePoint?.line2)
                }
                secondPoint?.intersectPoint?.toPair() ?: point.toPair()
            }
            else -> point.toPair()
        }
    }

    /**
     * A point counts as inside only if a 0.2-wide square around it lies wholly within source.
     * Points on the boundary, or within 0.1 of it, therefore count as outside.
     */
    private fun isRectInside(source: Path, point: PointF): Boolean {
        val polygon = Path()
        polygon.moveTo(point.x, point.y)
        polygon.addRect(
            RectF(point.x - 0.1f, point.y - 0.1f, point.x + 0.1f, point.y + 0.1f), Path.Direction.CW
        )
        polygon.op(source, Path.Op.DIFFERENCE)
        return polygon.isEmpty
    }

    private fun PointF.toPair(): Pair<Float, Float> = x to y
}
