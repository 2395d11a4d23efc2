/*
 * Holds the transform of a drawable item whose local space is a width by height rectangle at the
 * origin, and derives mapped geometry from that transform. Subclasses supply only the size.
 * Rotation, mapped bounds and hit tests are all read back from the one Matrix, so any change made
 * through setMatrix or through the object returned by getMatrix is seen by every later call. The
 * scratch arrays are fields that are reused across calls.
 */
package app.typographic.typographic.view.fit.editor.p296b

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.atan2
import p382f.p448g.p449a.StickerUtils

abstract class BaseItem {

    private val matrix = Matrix()
    private val matrixValues = FloatArray(9)
    private val boundsCorners = FloatArray(8)
    private val matrixCorners = FloatArray(8)
    private val hitBounds = RectF()
    private val mappedCorners = FloatArray(8)
    private val mappedPoint = FloatArray(2)

    abstract fun getWidth(): Int
    abstract fun getHeight(): Int

    val bounds: RectF
        get() {
            return RectF(0f, 0f, getWidth().toFloat(), getHeight().toFloat())
        }
    val rotation: Float
        get() {
            return computeRotation(matrix)
        }
    val mappedBounds: RectF
        get() {
            val source = bounds
            val target = RectF()
            mapRect(target, source)
            return target
        }

    fun getMatrix(): Matrix = matrix

    fun setMatrix(value: Matrix) = matrix.set(value)

    /**
     * Writes the four local corners as x,y pairs in the order top-left, top-right, bottom-left,
     * bottom-right, so points needs at least 8 slots.
     */
    fun fillCorners(points: FloatArray) {
        points[0] = 0f
        points[1] = 0f
        points[2] = getWidth().toFloat()
        points[3] = 0f
        points[4] = 0f
        points[5] = getHeight().toFloat()
        points[6] = getWidth().toFloat()
        points[7] = getHeight().toFloat()
    }

    fun getCenter(dst: PointF) {
        dst.set((1f / 2f) * getWidth(), (1f / 2f) * getHeight())
    }

    fun mapRect(dst: RectF, bound: RectF) {
        matrix.mapRect(dst, bound)
    }

    fun mapPoints(dst: FloatArray, src: FloatArray) = matrix.mapPoints(dst, src)

    /**
     * src is overwritten with the local centre, so its incoming contents do not matter. dst ends
     * up holding the centre in mapped coordinates.
     */
    fun mapPoint(dst: PointF, mappedPoints: FloatArray, src: FloatArray) {
        getCenter(dst)

        src[0] = dst.x
        src[1] = dst.y
        mapPoints(mappedPoints, src)

        dst.set(mappedPoints[0], mappedPoints[1])
    }

    /**
     * Rotates both the mapped corners and the point back by the item's rotation around the origin.
     * This turns the rotated item into an axis-aligned box, so a plain rectangle test works. point
     * is an x,y pair in mapped coordinates.
     */
    fun containsPoint(point: FloatArray): Boolean {
        val matrix = Matrix()
        matrix.setRotate(-rotation)

        fillCorners(boundsCorners)
        mapPoints(matrixCorners, boundsCorners)
        matrix.mapPoints(mappedCorners, matrixCorners)
        matrix.mapPoints(mappedPoint, point)

        StickerUtils.calculateBounds(hitBounds, mappedCorners)
        return hitBounds.contains(mappedPoint[0], mappedPoint[1])
    }

    fun getMatrixValue(source: Matrix, index: Int): Float {
        source.getValues(matrixValues)
        return matrixValues[index]
    }

    /**
     * For a pure rotation by θ, the matrix holds MSCALE_X = cos θ and MSKEW_X = -sin θ, so
     * negating atan2 returns θ in (-180, 180]. At 90 degrees, MSKEW_X = -1 and MSCALE_X = 0 give
     * 90.
     */
    fun computeRotation(matrix: Matrix): Float {
        return Math.toDegrees(
            -atan2(
                getMatrixValue(matrix, Matrix.MSKEW_X).toDouble(),
                getMatrixValue(matrix, Matrix.MSCALE_X).toDouble()
            )
        ).toFloat()
    }

}
