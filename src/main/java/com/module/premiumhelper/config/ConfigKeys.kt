/*
 * Names each setting with a typed ConfigKey that pairs a key string with its default value.
 * Lookups go through get. getEnum, getNumber and getBoolean all delegate to get, only narrowing
 * the key type they accept. isDebug comes from the host configuration.
 */
package com.module.premiumhelper.config

import android.app.Application
import com.module.premiumhelper.configuration.appconfig.PremiumHelperConfiguration
import com.module.premiumhelper.config.consent.ConsentManager
import com.module.premiumhelper.engagement.rate.RateHelper
import com.module.premiumhelper.p306o.p307a.HappyMoment
import lib.ads.core.AdManager

/**
 * PremiumHelper's settings. No remote configuration service is reachable here, so every key
 * answers its default.
 */
class ConfigKeys(
    private val application: Application,
    private val consentManager: ConsentManager,
    val appConfig: PremiumHelperConfiguration,
) {
    /**
     * T is inferred from the default value, so get(INTERSTITIAL_CAPPING_SECONDS) returns a Long
     * without a cast.
     */
    class ConfigKey<T>(val name: String, val default: T)

    class ConfigValue {
        class OfferConfig(val sku: String)
    }

    operator fun <T> get(key: ConfigKey<T>): T = key.default

    fun <T> getEnum(key: ConfigKey<T>): T = get(key)

    fun getNumber(key: ConfigKey<Long>): Long = get(key)

    fun getBoolean(key: ConfigKey<Boolean>): Boolean = get(key)

    /**
     * Taken from the host app's configuration, not from a ConfigKey.
     */
    fun isDebug(): Boolean = appConfig.isDebug

    /**
     * Lists every key in ALL as name=default, for example
     * "ConfigKeys(interstitial_capping_seconds=30, interstitial_capping_type=SESSION, ...)".
     */
    override fun toString(): String =
        ALL.joinToString(prefix = "ConfigKeys(", postfix = ")") { "${it.name}=${it.default}" }

    companion object {
        val INTERSTITIAL_CAPPING_SECONDS = ConfigKey("interstitial_capping_seconds", 30L)
        val INTERSTITIAL_CAPPING_TYPE = ConfigKey("interstitial_capping_type", AdManager.InterstitialMode.SESSION)
        val TOTO_ENABLED = ConfigKey("toto_enabled", false)
        val TOTO_CAPPING_SECONDS = ConfigKey("toto_capping_seconds", 86400L)
        val RATE_MODE = ConfigKey("rate_us_mode", RateHelper.RateMode.VALIDATE_INTENT)
        val FLOW_TYPE = ConfigKey("happy_moment", HappyMoment.FlowType.DEFAULT)
        val TIME_CAPPING = ConfigKey("happy_moment_capping_seconds", 0L)
        val STORE_URL = ConfigKey("store_url", "market://details?id=app.typographic.typographic")
        val EXIT_AD_ENABLED = ConfigKey("show_exit_ad", true)
        val SHOW_START_LIKE_PRO = ConfigKey("show_start_like_pro", false)

        /**
         * Only toString reads this list, so a new key must be added here to appear in the printed
         * settings.
         */
        private val ALL = listOf<ConfigKey<*>>(
            INTERSTITIAL_CAPPING_SECONDS, INTERSTITIAL_CAPPING_TYPE, TOTO_ENABLED, TOTO_CAPPING_SECONDS,
            RATE_MODE, FLOW_TYPE, TIME_CAPPING, STORE_URL, EXIT_AD_ENABLED, SHOW_START_LIKE_PRO
        )
    }
}
