package app.typographic.typographic.view.shape.p298c

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

import app.typographic.typographic.R

import com.base.utils.ResourceUtils

/**
 * IconItem draws a small icon placed at one corner of another item.
 */
class IconItem(
    private val drawable: Drawable,
    val position: Corner,
    var x: Float = 0f,
    var y: Float = 0f,
    val rotation: Float = 30f
) : AbstractItem() {
    /**
     * Square icon; both sides come from the same dimension.
     */
    private val bounds: Rect = Rect(0, 0,
        ResourceUtils.getDimenPixelOffsetResource(R.dimen._18sdp), ResourceUtils.getDimenPixelOffsetResource(R.dimen._18sdp))

    init {
        // The drawable draws in local coordinates from 0 to the size, and the matrix places it on
        // the canvas.
        drawable.bounds = bounds
    }

    /**
     * This method returns height of the icon.
     * @return icon height
     */
    override val height: Int get() = bounds.height()

    /**
     * This method returns width of the icon.
     * @return icon width
     */
    override val width: Int get() = bounds.width()

    /**
     * This method draws the icon on the targeted canvas.
     * @param canvas Targeted canvas.
     */
    fun draw(canvas: Canvas) {
        // save/restore keeps the concatenated matrix from affecting later draws on this canvas.
        canvas.save()
        canvas.concat(matrix)
        drawable.draw(canvas)
        canvas.restore()
    }

    /**
     * This enum is a marker sign to mark this icon position.
     */
    enum class Corner {
        LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
    }
}
