/*
 * Shows a frame drawable stretched to the view's bounds; FIT_XY scales both axes independently and
 * ignores aspect ratio, and a null drawable clears the frame.
 */
package app.typographic.typographic.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

class FrameView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
  init {
    scaleType = ImageView.ScaleType.FIT_XY
  }

  fun setFrameDrawable(drawable: Drawable?) {
    setImageDrawable(drawable)
  }
}
