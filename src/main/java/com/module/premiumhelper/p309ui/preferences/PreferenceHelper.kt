package com.module.premiumhelper.p309ui.preferences

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.applovin.sdk.R
import com.module.premiumhelper.PremiumHelper
import com.module.premiumhelper.StyleableRes
import java.util.Locale

/**
 * A helper class for adding a premium icon to PremiumPreference instances.
 *
 * When [updateState] is called with an active subscription, the icon is removed.
 */
internal open class PreferenceHelper(context: Context, attributeSet: AttributeSet?) {
    /**
     * Represents the position of a premium icon in relation to the corresponding Preference view.
     *
     * @property START The icon will be displayed at the start of the Preference view.
     * @property END The icon will be displayed at the end of the Preference view.
     */
    enum class IconPosition { START, END }

    private var textView: TextView? = null
    private var iconEnabled = true
    private var iconPosition = IconPosition.END
    private var iconResId: Int = -1
    private var iconSize: Int = -1
    private var tintList: ColorStateList? = null

    /**
     * Lifecycle observers are brought up to the owner's current state when added. If the owner is
     * already created, onCreate runs here, inside this constructor. A subclass's updateState
     * override then runs before that subclass's own fields are initialised.
     */
    init {
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {}
                override fun onStart(owner: LifecycleOwner) {}
                override fun onPause(owner: LifecycleOwner) {}
                override fun onStop(owner: LifecycleOwner) {}
                override fun onDestroy(owner: LifecycleOwner) {}
                override fun onCreate(owner: LifecycleOwner) {
                    updateState()
                }
            })
        }
        context.obtainStyledAttributes(attributeSet, StyleableRes.primaryAttrs).apply {
            // -1 marks "not set" for both the resource id and the size. showIcon checks for
            // exactly this value.
            iconResId = getResourceId(StyleableRes.indexC, -1)
            iconSize = getDimensionPixelSize(StyleableRes.indexF, -1)
            tintList = getColorStateList(StyleableRes.indexD)
            // A missing value defaults to END. Upper-casing with Locale.ROOT keeps locale case
            // rules out of the match, so "start" maps to START in every locale. Any other text
            // makes valueOf throw IllegalArgumentException and fails construction.
            iconPosition = IconPosition.valueOf(
                (getNonResourceString(StyleableRes.indexE) ?: IconPosition.END.name).uppercase(Locale.ROOT)
            )
            recycle()
        }
    }

    /**
     * Adds the premium icon to the Preference view.
     */
    fun showIcon() {
        if (iconEnabled) {
            textView?.run {
                // 10dp converted to pixels for the current density, e.g. 20px at density 2.0.
                compoundDrawablePadding =
                    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, resources.displayMetrics).toInt()
                // Without a configured tint, the icon follows the text's current colour.
                val list = getTintList() ?: ColorStateList.valueOf(currentTextColor)
                TextViewCompat.setCompoundDrawableTintList(this, list)
                val resource = getIconResId().takeIf { it != -1 } ?: R.drawable.exo_notification_previous
                // With no explicit size, the drawable keeps its intrinsic bounds. Otherwise it is
                // forced to an iconSize by iconSize square.
                if (iconSize == -1) {
                    when (iconPosition) {
                        IconPosition.START -> setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0)
                        IconPosition.END -> setCompoundDrawablesWithIntrinsicBounds(0, 0, resource, 0)
                    }
                } else {
                    // A resource that cannot be loaded throws rather than silently showing no
                    // icon.
                    val drawable = ResourcesCompat.getDrawable(
                        resources,
                        resource,
                        context.theme
                    ) ?: throw IllegalStateException("Failed to load icon")
                    drawable.setBounds(0, 0, iconSize, iconSize)
                    when (iconPosition) {
                        // START and END map to the left and right slots, not the
                        // layout-direction-aware relative ones.
                        IconPosition.START -> setCompoundDrawables(drawable, null, null, null)
                        IconPosition.END -> setCompoundDrawables(null, null, drawable, null)
                    }
                }
            }
        }
    }

    /**
     * Removes the premium icon from the Preference view.
     */
    fun removeIcon() {
        // Clears all four compound drawables, not only the premium icon.
        textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Enables or disables showing the premium icon.
     *
     * Showing the icon is enabled by default.
     *
     * @param iconEnabled true to allow showing the icon, false to prevent it.
     */
    fun setIconEnabled(iconEnabled: Boolean) {
        this.iconEnabled = iconEnabled
    }

    protected fun getIconResId(): Int = iconResId

    protected fun setIconResId(iconResId: Int) {
        this.iconResId = iconResId
    }

    protected fun getTintList(): ColorStateList? = tintList

    protected fun setTintList(tintList: ColorStateList?) {
        this.tintList = tintList
    }

    /**
     * Shows or removes the premium icon depending on the premium status.
     */
    open fun updateState() {
        // An active purchase hides the icon. Otherwise showIcon runs, which is a no-op when the
        // icon is disabled.
        if (PremiumHelper.getInstance().hasActivePurchase()) {
            removeIcon()
        } else {
            showIcon()
        }
    }
}
