/*
 * Builds an exit-ad sheet on the main activity and preloads a native ad plus a banner into it.
 * While exit ads are enabled, each resume of the main activity runs launchAdSetup. On the first
 * run it adds the sheet views to the content root. When the container R.id.logo is empty, it loads
 * both ads, wraps them in one layout and inserts that layout. tryShowExitAds reveals the already
 * filled sheet with animations. Clicking the overlay hides it again, clears the ad and starts a
 * new setup, so the next reveal has a fresh ad. registerResumeCallbacks must be called to start or
 * stop the cycle.
 */
package p382f.p453h.p454a.p456h

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.typographic.typographic.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.module.ads.config.PHAdSize
import com.module.premiumhelper.PremiumHelper
import com.module.premiumhelper.isMainActivity
import com.module.premiumhelper.config.ConfigKeys
import com.module.premiumhelper.util.ActivityLifecycleListener
import com.module.premiumhelper.util.PHResult
import lib.ads.core.AdManager
import lib.ads.core.AdManager.AdType
import p382f.p453h.p454a.p457i.NativeAdHelper

internal class ExitAds(
    private val adManager: AdManager,
    private val application: Application,
) {

    /**
     * Non-null exactly while a listener is registered with the application, so a repeated register
     * call does nothing.
     */
    private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    // Returns true when the exit sheet was just added or its ad container is still empty.
    fun addAdViews(activity: Activity): Boolean {
        val root = activity.findViewById<ViewGroup>(android.R.id.content)

        // The view with this id serves as the marker that the sheet views were already added to
        // this activity's root.
        var adaptive = root.findViewById<View>(com.airbnb.lottie.R.id.lottie_layer_name)
        if (adaptive == null) {
            adaptive = LayoutInflater.from(activity)
                .inflate(com.applovin.mediation.R.layout.max_native_ad_vertical_media_banner_view, root, false)

            // The banner layout is added before the media layout, so the media layout is drawn
            // above it.
            root.addView(LayoutInflater.from(activity)
                .inflate(com.applovin.mediation.R.layout.max_native_ad_vertical_banner_view, root, false))
            root.addView(adaptive)
            // Applies the navigation-bar bottom inset to the sheet's button.
            ViewCompat.setOnApplyWindowInsetsListener(adaptive) { v, insets ->
                applyBottomInset(adaptive, v, insets)
            }

            return true
        } else {
            val nativeAdContainer = root.findViewById<ViewGroup>(R.id.logo)
            // On later calls this is true only when no ad sits in the container, so launchAdSetup
            // does not reload an ad that is already in place.
            return nativeAdContainer.childCount == 0
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun applyBottomInset(bottomSheetView: View, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Acts only on the first dispatch that carries insets and then removes itself, so the
        // margin is set once. For example, a 48 px navigation-bar inset gives the button a 48 px
        // bottom margin. The cast requires the button's parent to be a LinearLayout.
        if (insets.hasInsets()) {
            ViewCompat.setOnApplyWindowInsetsListener(bottomSheetView, null)

            val confirmExitText = bottomSheetView.findViewById<View>(com.facebook.R.id.button)
            val bottomMargin =
                insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val outerLayoutParams = confirmExitText.layoutParams as LinearLayout.LayoutParams
            outerLayoutParams.bottomMargin = bottomMargin
            confirmExitText.layoutParams = outerLayoutParams
        }

        // The insets are returned unchanged.
        return insets
    }

    private suspend fun loadBannerAd(
        activity: Activity
    ): View? {
        // Returning null here makes showBannerAd give up and show nothing.
        if (!adManager.isAdEnabled(AdType.BANNER, inExitAd = true)) return null

        // Adaptive banner sized from the activity with its height capped at 250. AdStatusListener
        // logs the banner's load and open events.
        return adManager.loadBanner(
            PHAdSize.adaptiveBanner(activity, maxHeight = 250),
            AdStatusListener(),
            true
        )
    }

    private fun createLeaderView(context: Context, group: ViewGroup): View {
        return LayoutInflater.from(context)
            .inflate(com.applovin.mediation.R.layout.max_native_ad_vertical_leader_view, group, false)
    }

    suspend fun showBannerAd(activity: Activity): View? {
        val container = activity.findViewById<ViewGroup>(R.id.logo)

        // The native ad loads first and the banner second. If either yields null, nothing is
        // returned, and a native view that already loaded is dropped.
        val nativeAdView = loadNativeAdView(activity, container) ?: return null

        val bannerView = loadBannerAd(activity) ?: return null

        // Both views go into one inflated wrapper, the native view first and then the banner.
        return (createLeaderView(activity, container) as ViewGroup).apply {
            addView(nativeAdView)
            addView(bannerView)
        }
    }

    suspend fun loadNativeAdView(
        context: Context,
        container: ViewGroup
    ): NativeAdView? {
        // A disabled ad type, a result other than Success, or any exception during loading all
        // lead to null.
        return try {
            if (!adManager.isAdEnabled(AdType.NATIVE, inExitAd = true)) return null

            val nativeAdResult = adManager.loadNativeAd(
                isExitAd = true
            )

            when (nativeAdResult) {
                is PHResult.Success -> {
                    val adLayout = LayoutInflater.from(context)
                        .inflate(
                            com.applovin.mediation.R.layout.mediation_debugger_multi_ad_activity,
                            container, false
                        ) as NativeAdView
                    // The Success value is cast to NativeAd before it is bound into the inflated
                    // NativeAdView.
                    NativeAdHelper.bindNativeAd(nativeAdResult.value as NativeAd, adLayout)
                    adLayout
                }
                else -> null
            }
        } catch (error: Exception) {
            null
        }
    }

    fun isExitAdEnabled(): Boolean {
        val premiumHelper = PremiumHelper.getInstance()
        // Exit ads run only for users without an active purchase and only when the remote config
        // flag is on. Both values are read anew on each call.
        return !premiumHelper.hasActivePurchase() &&
                premiumHelper.configuration.getBoolean(ConfigKeys.EXIT_AD_ENABLED)
    }

    private fun Activity.isPortrait() =
        resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    fun launchAdSetup(activity: Activity) {
        (activity as LifecycleOwner).lifecycleScope.launchWhenCreated {
            val wantsToFinishActivity = addAdViews(activity)
            if (wantsToFinishActivity) {
                val nativeAdView = showBannerAd(activity) ?: return@launchWhenCreated
                val adLayout = activity.findViewById<ViewGroup>(R.id.logo)
                // Another setup may have added an ad while this one was loading.
                if (adLayout.childCount > 0) return@launchWhenCreated

                // When the ad view is already measured, the container's minimum height is set now.
                // Otherwise a one-shot listener sets it after the view's first layout.
                if (ViewCompat.isLaidOut(nativeAdView) && !nativeAdView.isLayoutRequested) {
                    adLayout.minimumHeight = nativeAdView.height
                } else {
                    nativeAdView.addOnLayoutChangeListener(MinHeightLayoutListener(adLayout))
                }

                adLayout.addView(nativeAdView)
                // The R.id.lottie view is hidden once an ad is in place. ExitAnimationEndListener
                // makes it visible again while the next ad loads.
                activity.findViewById<View>(R.id.lottie).visibility = View.GONE
            }
        }
    }

    fun registerResumeCallbacks() {
        // Switching on and off are both idempotent, so callers may invoke this whenever the config
        // could have changed.
        if (isExitAdEnabled()) {
            if (lifecycleCallbacks != null) return
            val lfcl = ActivityResumeListener()
            lifecycleCallbacks = lfcl
            application.registerActivityLifecycleCallbacks(lfcl)
        } else {
            val callbacks = lifecycleCallbacks ?: return
            application.unregisterActivityLifecycleCallbacks(callbacks)
            lifecycleCallbacks = null
        }
    }

    fun canShowOn(activity: Activity): Boolean {
        return activity.isMainActivity
    }

    /**
     * The sheet is revealed only when exit ads are enabled, the screen is portrait, and the marker
     * group exists but is not visible. The method returns false after starting the reveal and true
     * in every other case, including when the sheet is already showing.
     */
    fun tryShowExitAds(activity: Activity): Boolean {
        val garbageGroup = activity.findViewById<ViewGroup>(com.airbnb.lottie.R.id.lottie_layer_name)
        if (isExitAdEnabled() && activity.isPortrait() &&
            garbageGroup != null && garbageGroup.visibility != View.VISIBLE) {

            val adLayout = activity.findViewById<ViewGroup>(R.id.loadingTextViewShare)
            // Posting defers the animations until after layout, because slideInGroup reads the
            // overlay's measured height.
            adLayout.post { fadeInGroup(adLayout) }
            garbageGroup.post { slideInGroup(garbageGroup, adLayout) }
            activity.findViewById<TextView>(com.facebook.R.id.button)
                .setOnClickListener { finishActivityOnClick(activity, it) }

            // A click on the overlay dismisses the sheet and queues the next ad load.
            adLayout.setOnClickListener {
                onExitAdClick(adLayout, garbageGroup, activity, this, it)
            }

            return false
        }

        return true
    }

    /**
     * Removes itself on the first layout pass and copies the laid-out view's height to the
     * container's minimum height.
     */
    private class MinHeightLayoutListener(private val nativeAdContainer: ViewGroup) :
        View.OnLayoutChangeListener {

        override fun onLayoutChange(
            view: View, l: Int, t: Int, r: Int, b: Int,
            ol: Int, ot: Int, or: Int, ob: Int
        ) {
            view.removeOnLayoutChangeListener(this)
            nativeAdContainer.minimumHeight = view.height
        }
    }

    private class HideOnAnimationEndListener(private val viewGroup: ViewGroup) :
        AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            viewGroup.visibility = View.GONE
        }
    }

    private class ExitAnimationEndListener(
        private val activity: Activity,
        private val bannerContainer: ViewGroup,
        private val exitAds: ExitAds
    ) : AnimatorListenerAdapter() {

        /**
         * Runs after the slide-out ends. It removes the current ad, hides the sheet and resets the
         * container's minimum height to 250 dp (for example, 500 px at density 2.0). It then
         * starts a new setup, which now finds the container empty, and shows R.id.lottie while the
         * ad loads.
         */
        override fun onAnimationEnd(animation: Animator) {
            val adLayout = activity.findViewById<ViewGroup>(R.id.logo)
            adLayout.removeAllViews()
            bannerContainer.visibility = View.GONE
            adLayout.minimumHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                250.0f,
                activity.resources.displayMetrics
            ).toInt()
            exitAds.launchAdSetup(activity)
            val anim = activity.findViewById<View>(R.id.lottie)
            anim.visibility = View.VISIBLE
        }
    }

    /**
     * An inner class, so that it can read and clear the outer lifecycleCallbacks and reach the
     * application.
     */
    private inner class ActivityResumeListener : ActivityLifecycleListener() {

        override fun onActivityResumed(activity: Activity) {
            if (isExitAdEnabled()) {
                // Only the main activity gets an ad setup. Any other resumed activity is ignored.
                if (!canShowOn(activity)) return
                launchAdSetup(activity)
            } else {
                // When the flag turns off, the listener unregisters itself on the next resume and
                // clears the field so that a later register call can run.
                application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
                lifecycleCallbacks = null
            }
        }
    }

    /**
     * Reports the banner's load and open events to analytics under the "exit_ad" placement.
     */
    private class AdStatusListener : AdListener() {
        override fun onAdLoaded() {
            PremiumHelper.getInstance().getAnalytics().logAdLoaded(AdType.BANNER, "exit_ad")
        }

        override fun onAdOpened() {
            PremiumHelper.getInstance().getAnalytics().logAdOpened(AdType.BANNER, "exit_ad")
        }
    }

    companion object {
        private fun fadeInGroup(nativeAdLayout: ViewGroup) {
            // Starting from alpha 0 and making the view visible before animating avoids a
            // one-frame flash at full opacity.
            nativeAdLayout.alpha = 0f
            nativeAdLayout.visibility = View.VISIBLE
            nativeAdLayout.animate()
                .alpha(1f)
                .setDuration(250)
                .setListener(null)
                .start()
        }

        private fun slideInGroup(bannerContainer: ViewGroup, nativeAdLayout: ViewGroup) {
            // The sheet starts shifted down by the overlay's height and slides up to 0 after 200
            // ms over 250 ms. For example, an 800 px overlay gives translationY going from 800 to
            // 0.
            bannerContainer.translationY = nativeAdLayout.height.toFloat()
            bannerContainer.visibility = View.VISIBLE
            bannerContainer.animate()
                .translationY(0f)
                .setStartDelay(200)
                .setDuration(250)
                .setInterpolator(FastOutSlowInInterpolator())
                .setListener(null)
                .start()
        }

        /**
         * The clicked view is not used. The button simply finishes the activity.
         */
        private fun finishActivityOnClick(activity: Activity, view: View) {
            activity.finish()
        }

        private fun onExitAdClick(
            adLayout: ViewGroup,
            bannerContainer: ViewGroup,
            activity: Activity,
            exitAds: ExitAds,
            view: View
        ) {

            // This reverses the reveal. The overlay fades out over 500 ms and then becomes GONE.
            // The sheet slides down by the overlay's height after a 200 ms delay over 500 ms, so
            // the cleanup in ExitAnimationEndListener runs about 700 ms after the click.
            adLayout.animate().alpha(0f).setDuration(500).setListener(
                HideOnAnimationEndListener(adLayout)
            ).start()

            bannerContainer.animate().translationY(adLayout.height.toFloat())
                .setStartDelay(200).setDuration(500).setInterpolator(FastOutSlowInInterpolator())
                .setListener(
                    ExitAnimationEndListener(
                        activity,
                        bannerContainer,
                        exitAds
                    )
                ).start()
        }
    }
}
