/*
 * Fills a Google Mobile Ads NativeAdView from a loaded NativeAd. Each asset is written into a
 * child view found by resource id, and that child is registered on the NativeAdView under the
 * matching asset role. A missing star rating, icon or call to action hides its view and leaves
 * that role unset. If the view is null, nothing happens.
 */
package p382f.p453h.p454a.p457i

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Binds a loaded native ad's assets to the views of a native ad layout.
 */
object NativeAdHelper {

    /**
     * Null values count as empty. The store is preferred only when no advertiser exists: store "X"
     * with advertiser null gives true, while store "X" with advertiser "Y" gives false.
     */
    private fun isStoreOnlyAd(nativeAd: NativeAd): Boolean {
        val store = nativeAd.store ?: ""
        val advertiser = nativeAd.advertiser ?: ""
        return store.isNotEmpty() && advertiser.isEmpty()
    }

    fun bindNativeAd(nativeAd: NativeAd, nativeAdView: NativeAdView?) {
        if (nativeAdView != null) {
            val textView = nativeAdView.findViewById<TextView>(R.id.italic)
            textView.text = nativeAd.headline
            nativeAdView.headlineView = textView

            val textView2 = nativeAdView.findViewById<TextView>(app.typographic.typographic.R.id.inward)
            // A single text view serves as either the store or the advertiser view. When both are
            // empty, it is cleared so that text from an earlier bind on a reused view does not
            // linger, and it is registered for neither role.
            if (isStoreOnlyAd(nativeAd)) {
                textView2.text = nativeAd.store
                nativeAdView.storeView = textView2
            } else if (!TextUtils.isEmpty(nativeAd.advertiser)) {
                textView2.text = nativeAd.advertiser
                nativeAdView.advertiserView = textView2
            } else {
                textView2.text = ""
            }

            val textView3 = nativeAdView.findViewById<TextView>(R.id.inline)
            textView3.text = nativeAd.body
            nativeAdView.bodyView = textView3

            val ratingBar = nativeAdView.findViewById<RatingBar>(app.typographic.typographic.R.id.material_minute_text_input)
            // A null, zero or negative rating hides the bar. A rating of 4.5 shows the bar at 4.5f
            // and registers it.
            if (nativeAd.starRating == null || nativeAd.starRating!! <= 0.0) {
                ratingBar.visibility = View.GONE
            } else {
                ratingBar.visibility = View.VISIBLE
                ratingBar.rating = nativeAd.starRating!!.toFloat()
                nativeAdView.starRatingView = ratingBar
            }

            // The media view is registered whether or not the ad has media content.
            nativeAdView.mediaView = nativeAdView.findViewById<MediaView>(app.typographic.typographic.R.id.invisible)

            val imageView = nativeAdView.findViewById<ImageView>(com.applovin.mediation.R.id.interstitial_control_button)
            if (nativeAd.icon == null) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                imageView.setImageDrawable(nativeAd.icon!!.drawable)
                nativeAdView.iconView = imageView
            }

            val adCallToActionButton = nativeAdView.findViewById<Button>(com.applovin.mediation.R.id.inner_parent_layout)
            if (nativeAd.callToAction == null) {
                adCallToActionButton.visibility = View.GONE
            } else {
                adCallToActionButton.visibility = View.VISIBLE
                adCallToActionButton.text = nativeAd.callToAction
                nativeAdView.callToActionView = adCallToActionButton
            }

            nativeAdView.visibility = View.VISIBLE
            nativeAdView.findViewById<ConstraintLayout>(com.applovin.mediation.R.id.interstitial_control_view).visibility =
                View.VISIBLE
            nativeAdView.findViewById<FrameLayout>(app.typographic.typographic.R.id.material_clock_level).visibility =
                View.GONE

            // This call comes last so that every asset view is already assigned when the ad is
            // attached to the view.
            nativeAdView.setNativeAd(nativeAd)
        }
    }
}
