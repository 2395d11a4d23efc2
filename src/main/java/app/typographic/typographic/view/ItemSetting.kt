/*
 * Settings row inflated from item_setting whose icon, title, divider line and switch visibility
 * come from XML attributes at construction. After that, callers can only set or read the switch's
 * checked state through setCheckedSwitch and getCheckedSwitch, and the rest of the row stays as
 * built.
 */
package app.typographic.typographic.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.typographic.typographic.R
import app.typographic.typographic.Styleable
import com.base.extensions.gone
import com.base.extensions.invisible
import com.base.extensions.visible
import kotlinx.android.synthetic.main.item_setting.view.*

class ItemSetting(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    init {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_setting, this, true)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, Styleable.ItemSetting)
            val icon = typedArray.getDrawable(1)
            val title = typedArray.getString(4)
            val desc = typedArray.getString(0)
            // When these attributes are absent, the line defaults to shown and the switch to
            // hidden.
            val line = typedArray.getBoolean(2, true)
            val switch = typedArray.getBoolean(3, false)
            typedArray.recycle()
            bindContent(icon, title, desc)
            setLineVisible(line)
            setSwitchVisible(switch)
        }
    }

    // A hidden line becomes invisible, so it keeps its space in the layout, whereas a hidden
    // switch becomes gone and gives up its space.
    private fun setLineVisible(visible: Boolean) {
        if (visible) {
            line.visible()
        } else {
            line.invisible()
        }
    }

    private fun setSwitchVisible(visible: Boolean) {
        if (visible) {
            sw.visible()
        } else {
            sw.gone()
        }
    }

    private fun bindContent(icon: Drawable?, title: String?, desc: String?) {
        imIcon.setImageDrawable(icon)
        textTitle.setText(title)
        desc?.isNotEmpty()
    }

    // This works even when the switch was hidden by the attribute, since it is only gone, not
    // removed.
    fun setCheckedSwitch(checked: Boolean) {
        sw.isChecked = checked
    }

    fun getCheckedSwitch(): Boolean {
        return sw.isChecked
    }
}
