package com.module.premiumhelper.p309ui.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference

/**
 * A custom implementation of [ListPreference] that integrates with the premium subscription functionality.
 *
 * @param context the context to create the Preference view in.
 * @param attrs the attribute set to use when creating the Preference view.
 *
 * @constructor Creates a premium implementation of ListPreference with the given [context] and [attrs].
 */
internal class PremiumListPreference(context: Context, attrs: AttributeSet?) :
    ListPreference(context, attrs) {

    /**
     * ListPreferenceHelper also keeps the icon hidden when selectedIndices is non-empty, on top of
     * the purchase check.
     */
    private val helper = ListPreferenceHelper(context, attrs)
}
