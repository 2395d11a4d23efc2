/*
 * User properties are kept in a local Bundle and are never set as Firebase user properties.
 * Instead they are copied into the parameters of each logged event.
 */
package com.module.premiumhelper

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.module.premiumhelper.config.ConfigKeys
import com.module.premiumhelper.util.InstallReferrer
import lib.ads.core.AdManager

/**
 * PremiumHelper's events, sent to Firebase Analytics once initialize has run, each carrying the
 * user properties set so far.
 */
class Analytics(
    private val application: Application,
    private val configKeys: ConfigKeys,
    private val preferences: Preferences,
) {
    private val userProperties = Bundle()
    private var firebase: FirebaseAnalytics? = null

    fun initialize() {
        firebase = FirebaseAnalytics.getInstance(application)
    }

    /**
     * The value is stored as its toString text; for example, setInitTimedOut(true) stores "true".
     */
    fun setUserProperty(key: String, value: Any) = userProperties.putString(key, value.toString())

    fun setInstanceId(id: String) = setUserProperty("ph_instance_id", id)

    fun setInitTimedOut(timedOut: Boolean) = setUserProperty("ph_init_timed_out", timedOut)

    fun setFirstOpen(installReferrer: InstallReferrer) = logEvent("ph_first_open", Bundle())

    fun onAdClicked(type: AdManager.AdType) = logEvent("ad_clicked", adParams(type, null))

    fun onAdShown(type: AdManager.AdType) = logEvent("ad_shown", adParams(type, null))

    fun logAdLoaded(type: AdManager.AdType, source: String) = logEvent("ad_loaded", adParams(type, source))

    fun logAdOpened(type: AdManager.AdType, source: String) = logEvent("ad_opened", adParams(type, source))

    /**
     * The ad type is sent as its enum name in lower case, and source is added only when one is
     * given.
     */
    private fun adParams(type: AdManager.AdType, source: String?) = Bundle().apply {
        putString("type", type.name.lowercase())
        if (source != null) putString("source", source)
    }

    private fun logEvent(name: String, params: Bundle) {
        // User properties are merged in last, so one whose key is "type" or "source" overwrites
        // the ad parameter of that name.
        params.putAll(userProperties)
        // Until initialize has set firebase, the event is silently dropped.
        firebase?.logEvent(name, params)
    }
}
