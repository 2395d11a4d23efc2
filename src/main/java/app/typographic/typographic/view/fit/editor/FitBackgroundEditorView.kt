package app.typographic.typographic.view.fit.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.typographic.typographic.view.fit.editor.p295a.RotationSuggestionHelper
import app.typographic.typographic.view.fit.editor.p296b.FitBackgroundItem
import app.typographic.typographic.view.fit.editor.p296b.FitShapeBackground
import app.typographic.typographic.view.fit.p294a.PositionSuggestionHelper
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * The image being fitted, drawn over the FitBackgroundView. One finger moves it (snapping to the
 * edges and centre), two fingers scale and rotate it (snapping to multiples of 45 degrees). An
 * optional shape cuts the image out of the captured background.
 */
class FitBackgroundEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var item: FitBackgroundItem? = null
    private var shape: FitShapeBackground? = null
    private var border: FitBackgroundItem.State = FitBackgroundItem.State()

    private val positionHelper = PositionSuggestionHelper(context).apply { setPaintColor(Color.WHITE) }
    private val rotationHelper = RotationSuggestionHelper(context).apply { setPaintColor(Color.WHITE) }

    private var lastX = 0f
    private var lastY = 0f
    private var lastDistance = 0f
    private var lastAngle = 0f
    private var touching = false

    fun setBitmap(bitmap: Bitmap) {
        item = FitBackgroundItem(bitmap).apply { setBorder(border.getBorderColor(), border.getBorderWidth()) }
        if (width > 0 && height > 0) fitItem() else requestLayout()
        invalidate()
    }

    fun setItemAdjust(color: Int, width: Float) {
        border = FitBackgroundItem.State(color, width)
        item?.setBorder(color, width)
        invalidate()
    }

    /**
     * The captured background the shape is cut out of; redraw false only stores it.
     */
    fun setBackgroundBitmap(bitmap: Bitmap, redraw: Boolean) {
        shape?.setBackgroundBitmap(bitmap)
        if (redraw) invalidate()
    }

    fun getBackgroundShape(): Bitmap? = shape?.getBackgroundBitmap()

    fun setShapeBitmap(bitmap: Bitmap, size: Float) {
        val current = shape ?: FitShapeBackground(width, height).also { shape = it }
        current.setOverlay(bitmap, size)
        invalidate()
    }

    fun clearShape() {
        shape = null
        invalidate()
    }

    fun hasShape(): Boolean = shape != null

    /**
     * With preview on, the area outside the shape is dimmed so the whole image stays visible.
     */
    fun setShapePreview(preview: Boolean) {
        shape?.setClearBackground(preview)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        shape?.setSize(w, h)
        fitItem()
    }

    /**
     * Scales the image to fit inside the view and centres it.
     */
    private fun fitItem() {
        val current = item ?: return
        if (width == 0 || height == 0) return
        val scale = min(width / current.getWidth().toFloat(), height / current.getHeight().toFloat())
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(
            (width - current.getWidth() * scale) / 2f,
            (height - current.getHeight() * scale) / 2f
        )
        current.setMatrix(matrix)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        item?.drawContent(canvas)
        shape?.draw(canvas)
        if (touching) {
            positionHelper.drawAlignLines(canvas)
            rotationHelper.drawGuideLine(canvas, item)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val current = item ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                lastDistance = distance(event)
                lastAngle = angle(event)
            }
            MotionEvent.ACTION_MOVE -> {
                val matrix = Matrix(current.getMatrix())
                if (event.pointerCount >= 2) {
                    val distance = distance(event)
                    val angle = angle(event)
                    val cx = (event.getX(0) + event.getX(1)) / 2f
                    val cy = (event.getY(0) + event.getY(1)) / 2f
                    if (lastDistance > 0f) matrix.postScale(distance / lastDistance, distance / lastDistance, cx, cy)
                    matrix.postRotate(angle - lastAngle, cx, cy)
                    current.setMatrix(matrix)
                    rotationHelper.snapRotation(current)?.let { delta ->
                        val bounds = current.mappedBounds
                        matrix.postRotate(delta, bounds.centerX(), bounds.centerY())
                        current.setMatrix(matrix)
                    }
                    lastDistance = distance
                    lastAngle = angle
                } else {
                    matrix.postTranslate(event.x - lastX, event.y - lastY)
                    current.setMatrix(matrix)
                    positionHelper.updateAlignment(current, width, height)
                    (positionHelper.getCurrentResult() as? PositionSuggestionHelper.AlignedResult)?.let {
                        matrix.postTranslate(it.translateOffset.x.toFloat(), it.translateOffset.y.toFloat())
                        current.setMatrix(matrix)
                    }
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left on screen carries on moving the image from where it is.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touching = false
        }
        invalidate()
        return true
    }

    private fun distance(event: MotionEvent): Float =
        hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(event: MotionEvent): Float = Math.toDegrees(
        atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())
    ).toFloat()
}
