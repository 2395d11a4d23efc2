/*
 * Shows five color circles as selectable palette slots. Init inflates the layout, collects the
 * circles in slot order, binds them all as empty and selects slot 0. Clicks move the selection and
 * report the index, and applyColor fills the selected slot.
 */
package app.typographic.typographic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.typographic.typographic.R
import app.typographic.typographic.entities.data.Color

import com.base.extensions.visible

class CreateCustomColorPaletteView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val colorViews = mutableListOf<FitCircleView>()
  /**
   * Starts at -1 so that the selectItem(0) call in init passes the same-position check.
   */
  var currentSelectedPosition: Int = -1

  init {
    LayoutInflater.from(context).inflate(R.layout.view_color_palette, this, true)
    colorViews.add(findViewById(R.id.i))
    colorViews.add(findViewById(R.id.j))
    colorViews.add(findViewById(R.id.k))
    colorViews.add(findViewById(R.id.l))
    colorViews.add(findViewById(R.id.m))

    setColors(emptyList())
    selectItem(0)
  }

  private fun selectItem(position: Int) {
    // Reselecting the current slot skips the animation, but the click listener still fires.
    if (currentSelectedPosition == position) return
    val lastView = colorViews.elementAtOrNull(currentSelectedPosition)
    val currentView = colorViews.elementAtOrNull(position)

    currentSelectedPosition = position
    lastView?.run {
      animate().scaleX(1f).scaleY(1f).start()
      isSelected = false
    }
    currentView?.run {
      animate().scaleX(1.2f).scaleY(1.2f).start()
      isSelected = true
    }
  }

  private fun bindColor(color: Color?, view: FitCircleView) {
    // A color also hides the image, through FitCircleView.setCardBackgroundColor.
    if (color == null) {
      view.showImage()
    } else {
      view.visible()
      view.setCardBackgroundColor(color.value)
    }
  }

  private fun setColors(list: List<Color>) {
    findViewById<FitCircleView>(R.id.i).run {
      bindColor(list.elementAtOrNull(0), this)
    }

    findViewById<FitCircleView>(R.id.j).run {
      bindColor(list.elementAtOrNull(1), this)
    }

    findViewById<FitCircleView>(R.id.k).run {
      bindColor(list.elementAtOrNull(2), this)
    }

    findViewById<FitCircleView>(R.id.l).run {
      bindColor(list.elementAtOrNull(3), this)
    }

    findViewById<FitCircleView>(R.id.m).run {
      bindColor(list.elementAtOrNull(4), this)
    }
  }

  fun applyColor(color: Color?) {
    // Throws unless currentSelectedPosition is in 0..4; a null color returns the slot to its image
    // state.
    bindColor(color, colorViews[currentSelectedPosition])
  }

  fun setOnItemClickListener(listener: (Int) -> Unit) {
    colorViews.forEachIndexed { index, view ->
      view.setOnClickListener {
        selectItem(index)
        listener.invoke(index)
      }
    }
  }
}
