package com.module.premiumhelper.p309ui.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference

/**
 * A custom implementation of [Preference] that integrates with the premium subscription functionality.
 *
 * The PremiumPreference class provides a convenient way to display premium icons within preferences
 * and enables the use of PreferenceHelper functionality for managing the icon's visibility.
 *
 * @param context the context to create the Preference view in.
 * @param attrs the attribute set to use when creating the Preference view.
 *
 * @constructor Creates a premium implementation of Preference with the given [context] and [attrs].
 */
internal open class PremiumPreference(context: Context, attrs: AttributeSet?) : Preference(context, attrs) {

    /**
     * The helper object for managing the premium icon.
     */
    val helper = PreferenceHelper(context, attrs)

    init {
        // super is called directly because the override below only stores the listener. This
        // registered listener returns false, so every value change is rejected.
        super.setOnPreferenceChangeListener { _, _ -> false }
    }

    private var changeListener: Preference.OnPreferenceChangeListener? = null

    // Keeps the listener without registering it; the registered listener always rejects changes.
    override fun setOnPreferenceChangeListener(listener: Preference.OnPreferenceChangeListener?) {
        this.changeListener = listener
    }
}
