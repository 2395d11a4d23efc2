package com.module.premiumhelper.ui.preferences.common

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference

/**
 * A custom implementation of [Preference] for the Privacy Policy item.
 *
 * Value changes are always rejected.
 *
 * @param context the context to create the Preference view in.
 * @param attrs the attribute set to use when creating the Preference view.
 *
 * @constructor Creates a PrivacyPolicyPreference with the given [context] and [attrs].
 */
internal class PrivacyPolicyPreference(context: Context, attrs: AttributeSet?) :
    Preference(context, attrs) {

    init {
        // Returning false makes the Preference framework drop the new value instead of saving it.
        setOnPreferenceChangeListener { _, _ -> false }
    }
}
