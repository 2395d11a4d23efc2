/*
 * Draws a square swatch that shows either a colored inner card or an image. Measuring makes the
 * height equal the width and rounds the inner card from that width. Setting a card color hides the
 * image and showImage reveals it again, while selection swaps a background drawable between
 * bg_circle_selected and bg_circle.
 */
package app.typographic.typographic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.cardview.widget.CardView

import app.typographic.typographic.R

import com.base.extensions.gone
import com.base.extensions.visible
import com.base.utils.ResourceUtils

class FitCircleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  init {
    LayoutInflater.from(context).inflate(R.layout.item_fit_circle, this, true)
  }

  fun showImage() {
    // Only changes the image; the card color stays as last set.
    findViewById<View>(R.id.imageView).visible()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    val width: Int = measuredWidth
    setMeasuredDimension(width, width)

    // Keep the inner card a circle inset by the padding on both sides
    findViewById<CardView>(R.id.e).run {
      // E.g. a width of 120 px with a 10 px inset gives (120 - 20) / 2 = 50 px radius.
      radius = (width - ResourceUtils.getDimenPixelOffsetResource(R.dimen._10sdp) * 2f) / 2f
    }
  }

  fun setCardBackgroundColor(color: Int) {
    findViewById<CardView>(R.id.e).run {
      setCardBackgroundColor(color)
    }
    findViewById<View>(R.id.imageView).gone()
  }

  override fun setSelected(selected: Boolean) {
    findViewById<View>(R.id.u1).setBackgroundResource(
      if (selected) R.drawable.bg_circle_selected else R.drawable.bg_circle
    )
  }

}
