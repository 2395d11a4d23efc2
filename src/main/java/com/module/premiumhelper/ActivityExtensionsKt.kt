/*
 * Classifies an activity as an ad screen, or as the app's configured intro or main screen.
 */
package com.module.premiumhelper

import android.app.Activity
import com.applovin.adview.AppLovinFullscreenActivity
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity

/**
 * This uses type checks, so subclasses of the three ad SDK activities also count as ad activities.
 */
val Activity.isAdActivity: Boolean
    get() = when (this) {
        is AdActivity -> true
        is AppLovinFullscreenActivity -> true
        is AudienceNetworkActivity -> true
        else -> false
    }

/**
 * This is an exact class match, so a subclass of the configured intro activity gives false.
 */
val Activity.isIntroActivity: Boolean
    get() = this::class.java == PremiumHelper.getInstance().configuration.appConfig.introActivityClass

val Activity.isMainActivity: Boolean
    get() = this::class.java == PremiumHelper.getInstance().configuration.appConfig.mainActivityClass
