package com.module.premiumhelper.ui.preferences.common

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.module.premiumhelper.PremiumHelper
import com.module.premiumhelper.p309ui.preferences.PremiumPreference

/**
 * A custom implementation of [PremiumPreference] that provides support for removing Ads.
 *
 * The RemoveAdsPreference class adds the ability to disable the preference item if a user's premium is active.
 *
 * @param context the context to create the Preference view in.
 * @param attrs the attribute set to use when creating the Preference view.
 *
 * @constructor Creates a RemoveAdsPreference with the given [context] and [attrs].
 */
internal class RemoveAdsPreference(context: Context, attrs: AttributeSet?) :
    PremiumPreference(context, attrs) {

    init {
        // The premium icon is never shown on this item.
        helper.setIconEnabled(false)
        if (context is LifecycleOwner) {
            context.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onResume(owner: LifecycleOwner) {}
                override fun onPause(owner: LifecycleOwner) {}
                override fun onStop(owner: LifecycleOwner) {}
                override fun onDestroy(owner: LifecycleOwner) {}
                override fun onCreate(owner: LifecycleOwner) {
                    if (PremiumHelper.getInstance().hasActivePurchase()) {
                        isEnabled = false
                    }
                }

                // The purchase is checked again on every start, so one completed while the owner
                // was stopped disables the item when it returns. Nothing here re-enables it.
                override fun onStart(owner: LifecycleOwner) {
                    if (PremiumHelper.getInstance().hasActivePurchase()) {
                        isEnabled = false
                    }
                }
            })
        }
    }
}
