/*
 * Keeps a card square by measuring with the width spec on both axes, then forcing the measured
 * height to equal the measured width.
 */
package app.typographic.typographic.view

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

class FitCardView(context: Context, attrs: AttributeSet?) : CardView(context, attrs) {

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    val width = measuredWidth
    setMeasuredDimension(width, width)
  }
}
