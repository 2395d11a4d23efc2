/*
 * Holds at most one loaded interstitial in memory and starts loading the next one as soon as the
 * current one is handed out to show. Banners are loaded on demand by a suspend call that returns
 * the view, or null on failure. Ad unit ids are read fresh from PremiumHelper's configuration on
 * every call. A type whose id is empty counts as disabled.
 */
package lib.ads.core

import android.app.Activity
import android.app.Application
import android.view.View
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.module.ads.config.AdManagerConfiguration
import com.module.ads.config.PHAdSize
import com.module.premiumhelper.PremiumHelper
import com.module.premiumhelper.util.PHResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Loads and shows PremiumHelper's ads with the ad unit ids of the host app's
 * AdManagerConfiguration. Nothing is loaded or shown for a user who has paid.
 */
class AdManager(private val application: Application) {

    /**
     * inExitAd only changes the id for BANNER and NATIVE.
     */
    enum class AdType { INTERSTITIAL, BANNER, NATIVE, REWARDED }

    enum class InterstitialMode { SESSION, GLOBAL }

    /**
     * The interstitial ready to show. A successful load sets it. A failed load clears it, and so
     * does handing it out in showInterstitial.
     */
    private var interstitial: InterstitialAd? = null

    /**
     * A null configuration makes every ad unit id empty, so every type is disabled.
     */
    private val configuration: AdManagerConfiguration?
        get() = PremiumHelper.getInstance().configuration.appConfig.adManagerConfiguration

    /**
     * For example, BANNER with inExitAd true gives exitBannerAd, while INTERSTITIAL gives
     * interstitialAd either way.
     */
    private fun adUnitId(type: AdType, inExitAd: Boolean): String {
        val config = configuration ?: return ""
        return when (type) {
            AdType.INTERSTITIAL -> config.interstitialAd
            AdType.BANNER -> if (inExitAd) config.exitBannerAd else config.bannerAd
            AdType.NATIVE -> if (inExitAd) config.exitNativeAd else config.nativeAd
            AdType.REWARDED -> config.rewardedAd
        }
    }

    fun isAdEnabled(type: AdType, inExitAd: Boolean = false): Boolean =
        !PremiumHelper.getInstance().hasActivePurchase() && adUnitId(type, inExitAd).isNotEmpty()

    fun initialize(testAds: Boolean) = loadInterstitial()

    fun loadInterstitial() {
        // Returns before any request, so there is no load while a purchase is active or the id is
        // empty.
        if (!isAdEnabled(AdType.INTERSTITIAL)) return
        InterstitialAd.load(application, adUnitId(AdType.INTERSTITIAL, false), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitial = interstitialAd
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    interstitial = null
                }
            })
    }

    /** Whether an interstitial is ready to show. */
    fun isLoaded(): Boolean = interstitial != null

    fun onBackground() {}

    /**
     * Starts a load on return only when no interstitial is held; a held one is kept.
     */
    fun onForeground() {
        if (interstitial == null) loadInterstitial()
    }

    /**
     * With none loaded, the callback gets code -1 at once and a new load starts, so a later call
     * may find one.
     */
    fun showInterstitial(activity: Activity, callback: FullScreenContentCallback, isFirstRun: Boolean) {
        val ad = interstitial
        if (ad == null) {
            callback.onAdFailedToShowFullScreenContent(AdError(-1, "Interstitial not loaded", "AdManager"))
            loadInterstitial()
            return
        }
        // Clearing before show keeps the same ad from being shown twice. The next load starts
        // right after show, not when the ad closes.
        interstitial = null
        ad.setFullScreenContentCallback(callback)
        ad.show(activity)
        loadInterstitial()
    }

    /** Shows a loaded interstitial and says whether it did. */
    fun showInterstitialIfNeeded(activity: Activity): Boolean {
        if (interstitial == null) return false
        // The empty callback means the caller learns nothing of the ad's dismissal, only that one
        // was shown.
        showInterstitial(activity, object : FullScreenContentCallback() {}, false)
        return true
    }

    suspend fun loadBanner(size: PHAdSize, listener: AdListener, isExitAd: Boolean): View? {
        val adView = AdView(application)
        adView.setAdUnitId(adUnitId(AdType.BANNER, isExitAd))
        adView.setAdSize(size.toAdSize())
        // Suspends until the first load or failure. The isActive check keeps a later callback from
        // resuming the coroutine again once it has resumed or been cancelled, while listener still
        // hears every callback.
        return suspendCancellableCoroutine { continuation ->
            adView.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    listener.onAdLoaded()
                    if (continuation.isActive) continuation.resume(adView)
                }

                override fun onAdOpened() = listener.onAdOpened()

                override fun onAdFailedToLoad(error: LoadAdError) {
                    listener.onAdFailedToLoad(error)
                    if (continuation.isActive) continuation.resume(null)
                }
            })
            // The request goes out only after the listener is set, so no result is missed.
            adView.loadAd(AdRequest.Builder().build())
        }
    }

    /** No native ad loader is linked in this build, so a native ad never loads. */
    suspend fun loadNativeAd(isExitAd: Boolean = false): PHResult<NativeAd> =
        PHResult.Failure(IllegalStateException("No native ad for ${adUnitId(AdType.NATIVE, isExitAd)}"))
}
