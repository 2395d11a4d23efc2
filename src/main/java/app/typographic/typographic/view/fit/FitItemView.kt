package app.typographic.typographic.view.fit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.typographic.typographic.Styleable

/**
 * A tile with an icon over a title, both taken from the fitItemIcon and fitItemTitle attributes.
 */
class FitItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val array = context.obtainStyledAttributes(attrs, Styleable.FitItemView)
        val icon = array.getDrawable(0)
        val title = array.getString(1)
        array.recycle()
        icon?.let { addView(ImageView(context).apply { setImageDrawable(it) }) }
        title?.let { addView(TextView(context).apply { text = it }) }
    }
}
