/*
 * Navigation item that inflates item_navigation into itself and fills its icon and title from XML
 * attributes once, at construction. Index 0 of Styleable.ItemNavigation supplies the drawable and
 * index 1 the title, and no method changes them afterwards.
 */
package app.typographic.typographic.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.typographic.typographic.R
import app.typographic.typographic.Styleable
import kotlinx.android.synthetic.main.item_navigation.view.*

class ItemNavigation(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_navigation, this, true)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, Styleable.ItemNavigation)
            val icon = typedArray.getDrawable(0)
            val title = typedArray.getString(1)
            // Both values are read out before recycle, because a recycled TypedArray must not be
            // read again.
            typedArray.recycle()
            bindIconAndText(icon, title)
        }
    }

    private fun bindIconAndText(icon: Drawable?, title: String?) {
        imIcon.setImageDrawable(icon)
        textTitle.setText(title)
    }
}
