package com.module.premiumhelper.ui.preferences.common

import android.content.Context
import android.util.AttributeSet
import com.module.premiumhelper.StyleableRes
import com.module.premiumhelper.p309ui.preferences.PremiumPreference

/**
 * A custom implementation of [PremiumPreference] for the support item.
 *
 * The support_email attribute has to be set.
 *
 * @param context the context to create the Preference view in.
 * @param attributeSet the attribute set to use when creating the Preference view.
 *
 * @constructor Creates a PremiumSupportPreference with the given [context] and [attributeSet].
 */
internal class PremiumSupportPreference(context: Context, attributeSet: AttributeSet?) :
    PremiumPreference(context, attributeSet) {

    init {
        context.obtainStyledAttributes(attributeSet, StyleableRes.primaryAttrs).apply {
            // getString returns null when the attribute is absent, so construction fails. The
            // value itself is not kept.
            getString(StyleableRes.indexG)
                ?: throw IllegalStateException("You have to set support_email value for Support Preference")
            recycle()
        }
        // This goes to the PremiumPreference override, which only stores the listener. Changes are
        // still rejected by the listener registered in PremiumPreference.
        setOnPreferenceChangeListener { _, _ -> false }
    }
}
