/*
 * Rescales every sticker in a StickerView when the view size differs from the image size. It takes
 * the union of all stickers' mapped bounds, fits that box into the image size, and then fits the
 * result into the view size. One shared scale and offset are appended to each sticker's matrix, so
 * the stickers keep their layout relative to one another. Any exception is printed, and stickers
 * already moved before it keep their new matrices.
 */
package app.typographic.typographic.helpers

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.max
import p382f.p448g.p449a.StickerView

object StickerViewHelper {
    private fun computeFitRect(
        viewWidth: Int,
        viewHeight: Int,
        childWidth: Int,
        childHeight: Int,
    ): RectF {
        // When either child side is zero, the product is zero and both scales are forced to 1. The
        // else branch then returns the whole view rectangle.
        val normalizedWidth = childWidth * childHeight == 0

        val scaleX = if (normalizedWidth) 1.0f else viewWidth.toFloat() / childWidth.toFloat()
        val scaleY = if (normalizedWidth) 1.0f else viewHeight.toFloat() / childHeight.toFloat()

        val fittedSize: PointF
        // The smaller scale wins and the shape is centered on the other axis. For example, a
        // 400x300 view and a 200x200 child give scales of 2 and 1.5, so the fitted size is 300x300
        // and the result is RectF(50, 0, 350, 300).
        when {
            scaleX > scaleY -> fittedSize = PointF(scaleY * childWidth, viewHeight.toFloat())
            scaleX < scaleY -> fittedSize = PointF(viewWidth.toFloat(), scaleX * childHeight)
            else -> fittedSize = PointF(viewWidth.toFloat(), viewHeight.toFloat())
        }
        val left = max(0f, (viewWidth.toFloat() - fittedSize.x) / 2.0f)
        val top = max(0f, (viewHeight.toFloat() - fittedSize.y) / 2.0f)
        val right = left + fittedSize.x
        val bottom = top + fittedSize.y

        return RectF(left, top, right, bottom)
    }

    private fun getStickersBounds(stickerView: StickerView): RectF {
        // An empty view gives a zero rectangle. computeFitRect then returns the whole target, and
        // the loop below has no stickers to move.
        if(stickerView.stickers.isEmpty()){
            return RectF(0f,0f,0f,0f)
        }
        // The extreme seeds let the first sticker's bound set all four edges.
        var minLeft = Float.MAX_VALUE
        var maxRight = -Float.MAX_VALUE
        var minTop = Float.MAX_VALUE
        var maxBottom = -Float.MAX_VALUE

        for (sticker in stickerView.stickers) {
            val bound = sticker.getMappedBound()
            minLeft = minOf(minLeft, bound.left)
            minTop = minOf(minTop, bound.top)
            maxRight = maxOf(maxRight, bound.right)
            maxBottom = maxOf(maxBottom, bound.bottom)
        }

        val minRect = RectF(minLeft, minTop, maxRight, maxBottom)
        return minRect
    }

    fun fitStickersToView(
        stickerView: StickerView,
        viewWidth: Int,
        viewHeight: Int,
        imageWidth: Int,
        imageHeight: Int,
    ) {

        // Nothing to do when the view and the image have the same size
        val normalizedWidth = imageWidth * imageHeight == 0
        val widthScale = if (normalizedWidth) 1f else viewWidth.toFloat() / imageWidth.toFloat()
        val heightScale = if (normalizedWidth) 1f else viewHeight.toFloat() / imageHeight.toFloat()
        // The scales are compared exactly. This also returns early when either image side is zero,
        // because both scales are then forced to 1.
        if (widthScale == 1f && heightScale == 1f) {
            return
        }

        try {
            // The bounds are read once, before any matrix changes, so every sticker is moved by
            // the same numbers.
            val stickersBounds = getStickersBounds(stickerView)
            // Fit the stickers' bounds into the image size
            val imageRect = computeFitRect(
                imageWidth,
                imageHeight,
                stickersBounds.width().toInt(),
                stickersBounds.height().toInt(),
            )

            // Fit that rectangle into the view size
            val viewRect = computeFitRect(
                viewWidth,
                viewHeight,
                imageRect.width().toInt(),
                imageRect.height().toInt()
            )

            // Each step is post-multiplied onto the sticker's existing matrix. Calling this method
            // again therefore scales the stickers again.
            stickerView.stickers.forEach { sticker ->
                val matrix = sticker.matrix
                // Both rectangles share one aspect ratio, so the width ratio serves as the uniform
                // factor. For example, with scale 2, stickersBounds.left 100, imageRect.left 0 and
                // viewRect.left 40, a point at x = 100 moves to 0, stays 0 after scaling, and ends
                // at 40 + 100 * 2 = 240.
                val scale = viewRect.width() / imageRect.width()
                // Move to the origin of the stickers' bounds
                matrix.postTranslate(-stickersBounds.left, -stickersBounds.top)
                // Scale from the image rectangle to the view rectangle
                matrix.postScale(scale, scale)
                // Move into place inside the view rectangle
                matrix.postTranslate(
                    viewRect.left + (stickersBounds.left - imageRect.left) * scale,
                    viewRect.top + (stickersBounds.top - imageRect.top) * scale,
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
