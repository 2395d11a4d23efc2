/*
 * Fills the whole view with a linear gradient built from a ColorGradient's angle and colors. Until
 * setData sets a shader, onDraw draws nothing.
 */
package app.typographic.typographic.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import app.typographic.typographic.entities.data.ColorGradient
import app.typographic.typographic.helpers.GradientHelper

class GradientPreviewView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

  private val paint by lazy(PaintFactory)

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    if (canvas != null && paint.shader != null) {
      canvas.drawPaint(paint)
    }
  }

  fun setData(data: ColorGradient) {
    // Sized from the current width and height, so it should be called after layout; a later resize
    // does not rebuild the shader.
    paint.shader = GradientHelper.createLinearGradient(
      data.angle, data.colors, width.toFloat(), height.toFloat()
    )
    invalidate()
  }

  private object PaintFactory : () -> Paint {
    override fun invoke(): Paint {
      return Paint(Paint.ANTI_ALIAS_FLAG)
    }
  }
}
