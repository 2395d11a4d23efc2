/*
 * Extends the base icon helper for list preferences, reading the same styled attributes;
 * updateState hides the premium icon when a purchase is active or selectedIndices has entries,
 * otherwise shows it.
 */
package com.module.premiumhelper.p309ui.preferences

import android.content.Context
import android.util.AttributeSet
import com.module.premiumhelper.PremiumHelper
import com.module.premiumhelper.StyleableRes

internal class ListPreferenceHelper(
    private val context: Context,
    attributeSet: AttributeSet?
) : PreferenceHelper(context, attributeSet) {

    private var selectedIndices: List<Int>? = null

    init {
        context.obtainStyledAttributes(attributeSet, StyleableRes.primaryAttrs).apply {
            try {
                getString(StyleableRes.indexB)
                selectedIndices = null
            } finally {
                // Recycling in finally releases the TypedArray even if reading throws.
                recycle()
            }
        }
    }

    override fun updateState() {
        // A null or empty selectedIndices leaves the decision to the purchase state alone.
        if (PremiumHelper.getInstance().hasActivePurchase() || selectedIndices.isNullOrEmpty().not()) {
            removeIcon()
        } else {
            showIcon()
        }
    }
}
