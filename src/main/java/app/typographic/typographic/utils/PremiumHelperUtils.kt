package app.typographic.typographic.utils

import android.app.Activity
import android.content.Intent
import app.typographic.typographic.monetization.PremiumActivity2
import com.base.BaseApp
import com.google.android.gms.ads.FullScreenContentCallback
import com.module.premiumhelper.PremiumHelper

/**
 * The app's premium and ad calls. Premium is the subscription bought on the paywall
 * (PremiumActivity2), kept in Preferences; interstitials come from PremiumHelper.
 */
object PremiumHelperUtils {

    @JvmStatic
    fun isPremium(): Boolean = Preferences.isPremium(BaseApp.instance)

    /** Opens the paywall; source names the place that asked for it. */
    fun openPurchase(activity: Activity, source: String) {
        activity.startActivity(Intent(activity, PremiumActivity2::class.java))
    }

    /**
     * Shows a loaded interstitial to a user without premium and returns true; the listener then
     * hears when it closes or fails. Returns false when no ad shows, and the listener is not called.
     */
    fun showInterstitialAd(activity: Activity, dismissListener: FullScreenContentCallback): Boolean {
        if (isPremium() || !PremiumHelper.getInstance().getAdManager().isLoaded()) return false
        PremiumHelper.getInstance().showInterstitial(activity, dismissListener)
        return true
    }

    /** Starts loading ads for a user without premium. */
    fun loadAds(activity: Activity) {
        if (!isPremium()) PremiumHelper.getInstance().getAdManager().loadInterstitial()
    }

    /** A value stored by PremiumHelper, or the default. */
    fun getString(key: String, default: String): String =
        PremiumHelper.getInstance().getPreferences().getString(key, default)

    /** The host that serves the app's downloadable content (fonts, store and layer images). */
    fun getBaseUrl(): String = app.typographic.typographic.manager.HostManager.url("https://storage.cdn.example/")
}
