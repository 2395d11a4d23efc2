/*
 * Builds a brush item from item_brush_view, showing a drawable read from its XML attributes and
 * dimming that icon whenever the view is not activated. The icon is set once at construction, and
 * after that only the activated state changes, with each change animating the icon's alpha.
 */
package app.typographic.typographic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.typographic.typographic.R
import app.typographic.typographic.Styleable
import kotlinx.android.synthetic.main.item_brush_view.view.*

class ItemBrushView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.item_brush_view, this, true)

        // Without XML attributes the icon keeps whatever the layout gives it.
        attrs?.let {
            context.obtainStyledAttributes(it, Styleable.ItemBrushView).apply {
                icon.setImageDrawable(getDrawable(0))
                recycle()
            }
        }
    }


    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        // The alpha is animated rather than set, so toggling fades the icon between 1 and 0.7.
        icon.animate()
                .alpha(if(activated) 1F else 0.7F)
                .start()
    }
}
