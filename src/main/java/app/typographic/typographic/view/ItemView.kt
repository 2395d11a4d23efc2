/*
 * Configurable row with a main icon, a label, a left slot holding either an icon or a label, and a
 * color card, all set up from XML attributes at construction. init reads the attributes into
 * locals and into the four color fields, then passes them to setIcon, setLabel and
 * setLeftIconDrawable. The color fields last beyond construction: setActivated picks the activated
 * or normal color of each pair through updateIconColor and updateTextColor, so a change of state
 * recolors the icon and label without rereading attributes.
 */
package app.typographic.typographic.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.typographic.typographic.R
import app.typographic.typographic.Styleable
import app.typographic.typographic.utils.ClickableUtils
import com.base.extensions.gone
import com.base.extensions.visible
import com.base.utils.getDimenPixelOffsetResource
import kotlinx.android.synthetic.main.item_view.view.*

class ItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private var textColor = 0
    private var textColorActivated = 0
    private var iconColor = 0
    private var iconColorActivated = 0


    init {
        init(attrs)
    }

    private fun updateIconColor() {
        // The chosen color is applied as a color filter, so it tints the drawable instead of
        // replacing it.
        val color = if (isActivated) iconColorActivated else iconColor
        imIcon.setColorFilter(color)
    }

    private fun updateTextColor() {
        val color = if (isActivated) textColorActivated else textColor
        textLabel.setTextColor(color)
    }

    private fun setIcon(
            iconDrawable: Drawable?,
            width: Int,
            height: Int,
            padding: Int,
            margin: Int,
            rotate: Int
    ) {
        // Width and height come in as pixels and default to the _25sdp dimension in init. A margin
        // or padding of -1 means leave the layout's own values in place.
        val layoutParams = LinearLayout.LayoutParams(width, height)
        if (margin != -1) {
            layoutParams.setMargins(margin, margin, margin, margin)
        }
        val iconView = imIcon as ImageView
        iconView.setImageDrawable(iconDrawable)
        if (padding != -1) {
            iconView.setPadding(padding, padding, padding, padding)
        }
        iconView.layoutParams = layoutParams
        iconView.rotation = rotate.toFloat()
        updateIconColor()
    }

    private fun setLeftIconDrawable(drawable: Drawable?) {
        // A null drawable hides only the left icon; the left label keeps whatever visibility it
        // already has.
        drawable?.let {
            imIconLeft.setImageDrawable(it)
            imIconLeft.visible()
            textLabelLeft.gone()
        } ?: run {
            imIconLeft.gone()
        }
    }

    private fun setLabel(
            sequence: CharSequence?,
            textSize: Float
    ) {
        textLabel.run {
            text = sequence
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            // -1f is init's value when no size attribute is given, and it keeps the layout's text
            // size. Any other value is already in pixels from getDimension, which is why
            // COMPLEX_UNIT_PX is used.
            if (textSize != -1f) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
        }
        updateTextColor()
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_view, this, true)
        // Inflation happens before this return, so the child views exist even when the view is
        // created without attributes.
        attrs ?: return

        val a = context.obtainStyledAttributes(attrs, Styleable.ItemView)
        // attrs
        val icon = a.getDrawable(2)
        val iconWidth = a.getDimensionPixelOffset(
                4,
                getDimenPixelOffsetResource(R.dimen._25sdp)
        )
        val iconHeight = a.getDimensionPixelOffset(
            11,
            getDimenPixelOffsetResource(R.dimen._25sdp)
        )
        val iconPadding = a.getDimensionPixelOffset(
                6,
                -1
        )
        val iconMargin = a.getDimensionPixelOffset(7, -1)
        // These fields must be stored before setIcon and setLabel run below, because both end by
        // applying the stored color for the current activated state.
        iconColor = a.getColor(9, 0)
        iconColorActivated = a.getColor(10, 0)
        val iconRotate = a.getInt(8, 0)

        val leftIcon = a.getDrawable(5)

        val title = a.getText(3)
        val titleSize = a.getDimension(0, -1f)
        // As an ARGB int, -0x1 is 0xFFFFFFFF, so an unset text color is opaque white, while the
        // other colors default to 0.
        textColor = a.getColor(1, -0x1)
        textColorActivated = a.getColor(12, 0)
        a.recycle()

        // set attrs
        setIcon(icon, iconWidth, iconHeight, iconPadding, iconMargin, iconRotate)
        setLabel(title, titleSize)
        setLeftIconDrawable(leftIcon)
    }

    // The left slot shows either an icon or a label: each setter shows its own view and hides the
    // other.
    fun setLeftIconResource(@DrawableRes resId: Int) {
        imIconLeft.setImageResource(resId)
        imIconLeft.visible()
        textLabelLeft.gone()
    }

    fun setLeftLabel(title: String) {
        textLabelLeft.setText(title)
        textLabelLeft.visible()
        imIconLeft.gone()
    }

    fun hideLeftIcon() {
        imIconLeft.gone()
    }

    override fun performClick(): Boolean {
        ClickableUtils.debounceClick(this)
        return super.performClick()
    }

    override fun setActivated(activated: Boolean) {
        super.setActivated(activated)
        updateIconColor()
        updateTextColor()
    }


    // This shows the card and fills it with the color; hideCard only hides it again.
    fun setColorSelected(@ColorInt color: Int) {
        card_color.visible()
        card_color.setCardBackgroundColor(color)
    }

    fun hideCard() {
        card_color.gone()
    }
}
