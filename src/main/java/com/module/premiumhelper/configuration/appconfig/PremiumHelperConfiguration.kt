/*
 * Host-app settings that cannot change once built. isDebug is fixed when the Builder is created,
 * and every other field has a chained setter. Fields left unset stay null, 0 or false.
 */
package com.module.premiumhelper.configuration.appconfig

import android.app.Activity
import com.module.ads.config.AdManagerConfiguration

/**
 * What the host app tells PremiumHelper: its screens, links, sku and ad units. In debug mode test
 * ads are used.
 */
class PremiumHelperConfiguration private constructor(
    val isDebug: Boolean,
    val mainActivityClass: Class<out Activity>?,
    val splashActivityClass: Class<out Activity>?,
    val closeButtonDelay: Int,
    val termsAndConditionsUrl: String?,
    val privacyPolicyUrl: String?,
    val onboardingEnabled: Boolean,
    val skuName: String?,
    val adManagerConfiguration: AdManagerConfiguration?,
) {
    /** No intro screen is set in this app. */
    val introActivityClass: Class<out Activity>? = null

    /**
     * Test ads simply follow isDebug; there is no separate switch.
     */
    val adManagerTestAds: Boolean get() = isDebug

    /**
     * Each setter returns the same builder through apply, so calls can be chained in any order
     * before build.
     */
    class Builder(private val isDebug: Boolean) {
        private var mainActivityClass: Class<out Activity>? = null
        private var splashActivityClass: Class<out Activity>? = null
        private var closeButtonDelay = 0
        private var termsAndConditionsUrl: String? = null
        private var privacyPolicyUrl: String? = null
        private var onboardingEnabled = false
        private var skuName: String? = null
        private var adManagerConfiguration: AdManagerConfiguration? = null

        fun setMainActivity(activityClass: Class<out Activity>) = apply { mainActivityClass = activityClass }
        fun setSplashActivity(activityClass: Class<out Activity>) = apply { splashActivityClass = activityClass }
        fun setCloseButtonDelay(seconds: Int) = apply { closeButtonDelay = seconds }
        fun setTermsAndConditionsUrl(url: String) = apply { termsAndConditionsUrl = url }
        fun setPrivacyPolicyUrl(url: String) = apply { privacyPolicyUrl = url }
        fun setOnboardingEnabled(enabled: Boolean) = apply { onboardingEnabled = enabled }
        fun setSkuName(sku: String) = apply { skuName = sku }
        fun setAdManagerConfiguration(configuration: AdManagerConfiguration) = apply { adManagerConfiguration = configuration }

        /**
         * Arguments are passed by position, so their order must match the constructor's
         * parameters. Swapping the two URL strings, which share a type, would still compile and
         * silently exchange them.
         */
        fun build() = PremiumHelperConfiguration(
            isDebug, mainActivityClass, splashActivityClass, closeButtonDelay,
            termsAndConditionsUrl, privacyPolicyUrl, onboardingEnabled, skuName, adManagerConfiguration
        )
    }
}
