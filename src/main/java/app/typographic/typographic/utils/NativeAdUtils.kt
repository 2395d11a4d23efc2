/*
 * Inflates the native ad layout, copies a NativeAd's assets into its views, registers each view
 * with the NativeAdView, and places the result in a container as its only child. showNativeAd is
 * the entry point. populateNativeAdView does the binding and calls setNativeAd last, after every
 * asset view is assigned. The string argument chooses the call-to-action background by comparing
 * it with the formats MainActivity returns.
 */
package app.typographic.typographic.utils

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import app.typographic.typographic.R
import app.typographic.typographic.ui.main.MainActivity
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdUtils {

    private fun isStoreListing(nativeAd: NativeAd): Boolean {
        // The ad counts as a store listing when it has a store name and no advertiser.
        return !TextUtils.isEmpty(nativeAd.store) && TextUtils.isEmpty(nativeAd.advertiser)
    }

    private fun populateNativeAdView(
        nativeAd: NativeAd,
        adView: NativeAdView,
        nativeObject: String
    ) {
        val headlineView = adView.findViewById<TextView>(R.id.primary)
        headlineView.text = nativeAd.headline
        adView.headlineView = headlineView

        val secondaryView = adView.findViewById<TextView>(R.id.secondary)
        // The secondary view is registered as the store view or the advertiser view, never both.
        // When neither applies, it stays unregistered and its text is empty.
        if (isStoreListing(nativeAd)) {
            secondaryView.text = nativeAd.store
            adView.storeView = secondaryView
        } else if (!TextUtils.isEmpty(nativeAd.advertiser)) {
            secondaryView.text = nativeAd.advertiser
            adView.advertiserView = secondaryView
        } else {
            secondaryView.text = ""
        }

        val bodyView = adView.findViewById<TextView>(R.id.body)
        bodyView.text = nativeAd.body
        adView.bodyView = bodyView

        val ratingBar = adView.findViewById<RatingBar>(R.id.rating_bar)
        // The rating is bound only inside this branch, when starRating is above zero. Icon, media,
        // call to action and setNativeAd are bound for every ad.
        if (nativeAd.starRating != null && nativeAd.starRating!! > 0.0) {
            ratingBar.visibility = View.VISIBLE
            // progress takes the star rating truncated to an int; for example, 4.5 becomes 4.
            ratingBar.progress = nativeAd.starRating!!.toInt()
            adView.starRatingView = ratingBar
        }

        val iconView = adView.findViewById<ImageView>(R.id.icon)
        if (nativeAd.icon != null) {
            iconView.visibility = View.VISIBLE
            iconView.setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView = iconView
        } else {
            iconView.visibility = View.GONE
        }

        // The cast throws ClassCastException if media_view in the layout is not a MediaView.
        val mediaView = adView.findViewById<View>(R.id.media_view) as MediaView
        adView.mediaView = mediaView
        val callToActionView = adView.findViewById<Button>(R.id.cta)
        callToActionView.text = nativeAd.callToAction
        callToActionView.isAllCaps = false

        // Each of the two format names has its own background, and any other string gets the red
        // one.
        callToActionView.setBackgroundResource(
            if (nativeObject == MainActivity.getNative1Format()) {
                R.drawable.native_cta_blue
            } else if (nativeObject == MainActivity.getNative2Format()) {
                R.drawable.bt_bg_my_image
            } else {
                R.drawable.native_cta_red
            }
        )
        adView.callToActionView = callToActionView

            // Called after all asset views are registered, because the NativeAdView uses them when
            // the ad is attached.
            adView.setNativeAd(nativeAd)
    }

    fun showNativeAd(context: Context, nativeAd: NativeAd, nativeContainer: FrameLayout, ctaType: String) {
        // Inflated with a null root, so the root's XML layout parameters are ignored; addView then
        // gives the view FrameLayout's default match-parent parameters.
        val adView =
            LayoutInflater.from(context).inflate(
                R.layout.native_ad_layout,
                null
            ) as NativeAdView
        populateNativeAdView(
            nativeAd,
            adView,
            ctaType
        )
        // Clears any earlier ad view so the container holds only this one.
        nativeContainer.removeAllViews()
        nativeContainer.addView(adView)
    }

}
