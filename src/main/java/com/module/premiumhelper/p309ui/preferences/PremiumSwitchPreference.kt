package com.module.premiumhelper.p309ui.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.SwitchPreferenceCompat

/**
 * A custom implementation of [SwitchPreferenceCompat] that integrates with the premium subscription functionality.
 *
 * @param context the context to create the Preference view in.
 * @param attrs the attribute set to use when creating the Preference view.
 *
 * @constructor Creates a premium implementation of SwitchPreferenceCompat with the given [context] and [attrs].
 */
internal class PremiumSwitchPreference(context: Context, attrs: AttributeSet?) :
    SwitchPreferenceCompat(context, attrs) {

    init {
        // No reference is kept. The helper acts only through the lifecycle observer registered in
        // its constructor, and only when the context is a LifecycleOwner.
        PreferenceHelper(context, attrs)
    }
}
