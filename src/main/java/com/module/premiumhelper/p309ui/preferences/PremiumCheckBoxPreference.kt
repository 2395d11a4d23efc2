package com.module.premiumhelper.p309ui.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.CheckBoxPreference

/**
 * A custom implementation of [CheckBoxPreference] that integrates with the premium subscription functionality.
 *
 * @param context the context to create the Preference view in.
 * @param attrs the attribute set to use when creating the Preference view.
 *
 * @constructor Creates a premium implementation of CheckBoxPreference with the given [context] and [attrs].
 */
internal class PremiumCheckBoxPreference(context: Context, attrs: AttributeSet?) :
    CheckBoxPreference(context, attrs) {

    init {
        // No reference is kept. The helper acts only through the lifecycle observer registered in
        // its constructor, and only when the context is a LifecycleOwner.
        PreferenceHelper(context, attrs)
    }
}
