/*
 * Builds RectF values: the box that encloses a list of points, and a float rect from int edges.
 */
package app.typographic.typographic.ext

import android.graphics.PointF
import android.graphics.RectF

fun List<PointF>.boundingRect(): RectF {
    // An empty list gives RectF(0, 0, 0, 0). For example, points (1,5) and (3,2) give left 1, top
    // 2, right 3, bottom 5.
    val left = this.minByOrNull { it.x }?.x ?: 0.0f
    val top = this.minByOrNull { it.y }?.y ?: 0.0f
    val right = this.maxByOrNull { it.x }?.x ?: 0.0f
    val bottom = this.maxByOrNull { it.y }?.y ?: 0.0f
    return RectF(left, top, right, bottom)
}
fun getMyRectF(left: Int, top: Int, right: Int, bottom: Int): RectF {
    return RectF(
        left.toFloat(),
        top.toFloat(),
        right.toFloat(),
        bottom.toFloat()
    )
}
