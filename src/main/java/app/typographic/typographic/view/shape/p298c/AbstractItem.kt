package app.typographic.typographic.view.shape.p298c

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

import p382f.p448g.p449a.StickerUtils
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

/*
 * AbstractItem is the base class for a transformable item drawn on a canvas.
 */
abstract class AbstractItem {
    /*
    Transformation from the item's local coordinates to canvas coordinates.
    Only scaling, rotation and translation are used.
     */
    val matrix = Matrix()
    /* reusable buffer to avoid allocations */
    private val matrixValues = FloatArray(9)
    /* reusable buffer to avoid allocations */
    private val boundsPoints = FloatArray(8)
    /* reusable buffer to avoid allocations */
    private val transformedBounds = FloatArray(8)
    /* reusable buffer to avoid allocations */
    private val frameRect = RectF()
    /* reusable buffer to avoid allocations */
    private val rotatedCorners = FloatArray(8)
    /* reusable buffer to avoid allocations */
    private val touchPoint = FloatArray(2)
    /**
     * Rotation in degrees, read from the matrix. Example: a 90° rotation stores scaleX 0 and skewX
     * -1, so -atan2(-1, 0) gives 90.
     */
    private val rotation get() = computeRotation(matrix)
    abstract val width: Int
    abstract val height: Int

    /**
     * This method is to determine if the touch point is inside the item.
     * @param point Touch point coordinates
     * @return True if point is inside the bounds of this item.
     */
    fun containsPoint(point: FloatArray): Boolean {
        val toLocalMatrix = Matrix()
        // Apply de-rotation and invert already rotated points
        toLocalMatrix.setRotate(-rotation)
        fillCorners(boundsPoints)
        // Corners are first taken to canvas coordinates, the same space as the touch point.
        mapPoints(transformedBounds, boundsPoints)
        toLocalMatrix.mapPoints(rotatedCorners, transformedBounds)
        toLocalMatrix.mapPoints(touchPoint, point)
        /* check if touch point is within bounds */
        StickerUtils.calculateBounds(frameRect, rotatedCorners) // frame rect in local coordinate
        // RectF.contains is false for an empty rect, so a zero-sized item never takes a touch.
        return frameRect.contains(touchPoint[0], touchPoint[1])
    }

    /**
     * This method fills four corners of the bounds.
     */
    fun fillCorners(points: FloatArray) {
        // Order is top-left, top-right, bottom-left, bottom-right. The array needs at least 8
        // entries.
        points[0] = 0f
        points[1] = 0f
        points[2] = width.toFloat()
        points[3] = 0f
        points[4] = 0f
        points[5] = height.toFloat()
        points[6] = width.toFloat()
        points[7] = height.toFloat()
    }

    /**
     * This method returns the scaled height of the item due to various transformation.
     * @return scaled height of the item
     */
    val scaledHeight : Float get() = height * computeScale(matrix)

    /**
     * This method returns the scaled width of the item due to various transformations.
     * @return scaled width of the item
     */
    val scaledWidth : Float get() = width * computeScale(matrix)

    /**
     * This method  maps the center point to painting canvas.
     * @param dst destination
     * @param dstValues destination values
     * @param srcValues source values
     */
    fun mapCenterPoint(dst: PointF, dstValues: FloatArray, srcValues: FloatArray) {
        fillCenter(dst)
        srcValues[0] = dst.x
        srcValues[1] = dst.y
        mapPoints(dstValues, srcValues)
        // Index syntax calls PointF.set(x, y), so dst ends up at the mapped center. Both arrays
        // need at least 2 entries.
        dst[dstValues[0]] = dstValues[1]
    }

    /**
     * This method is a helper method to map coordinates into canvas coordinates
     * @param dst mapped points
     * @param src original points
     */
    fun mapPoints(dst: FloatArray, src: FloatArray) {
        /* Map points using matrix to Canvas coordinates */
        matrix.mapPoints(dst, src)
    }

    /**
     * Moves the item by the given offset.
     */
    fun postTranslate(dx: Float, dy: Float) {
        // Applied after the current transform, so the offset is in canvas pixels whatever the
        // rotation or scale.
        matrix.postTranslate(dx, dy)
    }

    /**
     * Replaces the item's transformation with a copy of the given matrix.
     */
    fun setMatrix(matrix: Matrix) {
        // Copies the values, so later changes to the argument do not move this item.
        this.matrix.set(matrix)
    }

    private fun fillCenter(center: PointF) {
        // Calls PointF.set(x, y). Example: a 100×60 item gives (50, 30).
        center[1f * width / 2] = 1f * height / 2
    }

    private fun getMatrixValue(matrix: Matrix, i: Int): Float {
        // Every call overwrites the shared buffer, so use each value before the next call.
        matrix.getValues(matrixValues)
        return matrixValues[i]
    }

    private fun computeScale(matrix: Matrix): Float {
        // Length of the first column. This is the scale when scaling is uniform. Example: scale 2
        // rotated 90° gives sqrt(0² + 2²) = 2.
        return sqrt(
            (getMatrixValue(matrix, Matrix.MSCALE_X).toDouble()).pow(
                2.0
            )
            + (getMatrixValue(matrix, Matrix.MSKEW_Y).toDouble()).pow(
                2.0
            )
        ).toFloat()
    }

    private fun computeRotation(matrix: Matrix): Float {
        val valueSkewX = getMatrixValue(matrix, Matrix.MSKEW_X)
        val valueScaleX = getMatrixValue(matrix, Matrix.MSCALE_X)
        return Math.toDegrees(-atan2(valueSkewX.toDouble(), valueScaleX.toDouble())).toFloat()
    }
}
