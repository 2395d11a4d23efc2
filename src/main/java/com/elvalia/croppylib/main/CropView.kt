package com.elvalia.croppylib.main

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import com.elvalia.aspectratiorecyclerviewlib.aspectratio.model.AspectRatio
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * Shows a bitmap fitted in the view with a crop rectangle over it. Dragging inside the rectangle
 * moves it, dragging a corner resizes it; with a fixed aspect ratio the rectangle keeps it.
 * The rectangle is kept in the bitmap's pixels.
 */
class CropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var bitmap: Bitmap? = null
    private var aspectRatio = AspectRatio.ASPECT_FREE
    private val cropRect = RectF()

    private val imageMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val imageRect = RectF()
    private val viewRect = RectF()
    private var scale = 1f

    private val density = resources.displayMetrics.density
    private val touchRadius = 24 * density
    private val bitmapPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val dimPaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.WHITE
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    private var dragCorner = NONE
    private var dragMove = false
    private var lastX = 0f
    private var lastY = 0f

    fun setFrameColor(@ColorInt color: Int) {
        framePaint.color = color
        cornerPaint.color = color
        invalidate()
    }

    fun setBitmap(bitmap: Bitmap) {
        this.bitmap = bitmap
        updateMatrix()
        resetCropRect()
    }

    /** Sets the ratio and puts the largest rectangle of it in the middle of the image. */
    fun setAspectRatio(aspectRatio: AspectRatio) {
        this.aspectRatio = aspectRatio
        resetCropRect()
    }

    /** The rectangle in the bitmap's pixels. */
    fun getCropRect(): RectF = RectF(cropRect)

    /** Sets the rectangle in the bitmap's pixels, cut to the bitmap. */
    fun setCropRect(rect: RectF) {
        val bitmap = bitmap ?: return
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        val left = rect.left.coerceIn(0f, w)
        val top = rect.top.coerceIn(0f, h)
        cropRect.set(left, top, rect.right.coerceIn(left, w), rect.bottom.coerceIn(top, h))
        invalidate()
    }

    /** The part of the bitmap inside the rectangle, at the bitmap's resolution. */
    fun getCroppedBitmap(): Bitmap? {
        val bitmap = bitmap ?: return null
        val rect = Rect()
        cropRect.round(rect)
        return Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
    }

    private fun resetCropRect() {
        val bitmap = bitmap ?: return
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        if (aspectRatio == AspectRatio.ASPECT_FREE) {
            cropRect.set(0f, 0f, w, h)
        } else {
            val ratio = aspectRatio.widthRatio / aspectRatio.heightRatio
            val cropWidth = min(w, h * ratio)
            val cropHeight = cropWidth / ratio
            cropRect.set((w - cropWidth) / 2, (h - cropHeight) / 2, (w + cropWidth) / 2, (h + cropHeight) / 2)
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    private fun updateMatrix() {
        val bitmap = bitmap ?: return
        if (width <= 2 * touchRadius || height <= 2 * touchRadius) return
        val bitmapRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val bounds = RectF(touchRadius, touchRadius, width - touchRadius, height - touchRadius)
        imageMatrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.CENTER)
        imageMatrix.invert(inverseMatrix)
        imageMatrix.mapRect(imageRect, bitmapRect)
        scale = imageRect.width() / bitmap.width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = bitmap ?: return
        canvas.drawBitmap(bitmap, imageMatrix, bitmapPaint)
        imageMatrix.mapRect(viewRect, cropRect)
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, viewRect.top, dimPaint)
        canvas.drawRect(imageRect.left, viewRect.bottom, imageRect.right, imageRect.bottom, dimPaint)
        canvas.drawRect(imageRect.left, viewRect.top, viewRect.left, viewRect.bottom, dimPaint)
        canvas.drawRect(viewRect.right, viewRect.top, imageRect.right, viewRect.bottom, dimPaint)
        canvas.drawRect(viewRect, framePaint)
        for (corner in 0..3) {
            canvas.drawCircle(cornerX(corner), cornerY(corner), 6 * density, cornerPaint)
        }
    }

    // Corners: 0 left-top, 1 right-top, 2 right-bottom, 3 left-bottom.
    private fun cornerX(corner: Int) = if (corner == 0 || corner == 3) viewRect.left else viewRect.right

    private fun cornerY(corner: Int) = if (corner == 0 || corner == 1) viewRect.top else viewRect.bottom

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (bitmap == null) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                imageMatrix.mapRect(viewRect, cropRect)
                dragCorner = (0..3).firstOrNull {
                    hypot(event.x - cornerX(it), event.y - cornerY(it)) <= touchRadius
                } ?: NONE
                dragMove = dragCorner == NONE && viewRect.contains(event.x, event.y)
                lastX = event.x
                lastY = event.y
                return dragCorner != NONE || dragMove
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragCorner != NONE) {
                    moveCorner(dragCorner, event.x, event.y)
                } else if (dragMove) {
                    moveRect((event.x - lastX) / scale, (event.y - lastY) / scale)
                }
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragCorner = NONE
                dragMove = false
            }
        }
        return true
    }

    private fun moveRect(dx: Float, dy: Float) {
        val bitmap = bitmap ?: return
        cropRect.offset(
            dx.coerceIn(-cropRect.left, bitmap.width - cropRect.right),
            dy.coerceIn(-cropRect.top, bitmap.height - cropRect.bottom)
        )
    }

    /** Moves a corner to the touch point; the opposite corner stays where it is. */
    private fun moveCorner(corner: Int, x: Float, y: Float) {
        val bitmap = bitmap ?: return
        val point = floatArrayOf(x, y)
        inverseMatrix.mapPoints(point)
        val dirX = if (corner == 0 || corner == 3) -1 else 1
        val dirY = if (corner == 0 || corner == 1) -1 else 1
        val anchorX = if (dirX < 0) cropRect.right else cropRect.left
        val anchorY = if (dirY < 0) cropRect.bottom else cropRect.top
        val maxWidth = if (dirX < 0) anchorX else bitmap.width - anchorX
        val maxHeight = if (dirY < 0) anchorY else bitmap.height - anchorY
        val minSize = 2 * touchRadius / scale
        var w = ((point[0] - anchorX) * dirX).coerceIn(min(minSize, maxWidth), maxWidth)
        var h = ((point[1] - anchorY) * dirY).coerceIn(min(minSize, maxHeight), maxHeight)
        if (aspectRatio != AspectRatio.ASPECT_FREE) {
            val ratio = aspectRatio.widthRatio / aspectRatio.heightRatio
            w = min(max(w, h * ratio), min(maxWidth, maxHeight * ratio))
            h = w / ratio
        }
        cropRect.set(
            min(anchorX, anchorX + dirX * w), min(anchorY, anchorY + dirY * h),
            max(anchorX, anchorX + dirX * w), max(anchorY, anchorY + dirY * h)
        )
    }

    private companion object {
        const val NONE = -1
    }
}
