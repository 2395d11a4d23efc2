/*
 * Keeps one loaded AdMob interstitial per screen in static fields and inserts banner ads into
 * activity layouts. Each load method requests an ad and, when its callback fires, stores the ad or
 * null on failure. Each show method shows the stored ad if there is one and then starts a fresh
 * load. When nothing is loaded, the share and pixabay variants open PremiumActivity2 instead.
 */
package app.typographic.typographic.monetization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.typographic.typographic.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class Ads {
    /**
     * Each field is null until a load succeeds and is reset to null by a failed load; the load
     * callbacks and the show methods read and write these fields.
     */
    public static InterstitialAd interstitialAdEdit;
    public static InterstitialAd interstitialAdPixabay;
    public static InterstitialAd interstitialAdShare;

    /**
     * Each call issues a new request, and whichever callback runs last decides the field's value.
     */
    public static void loadFullEdit(final Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous, so a load changes the field only when one of these callbacks runs.
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_edit_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Ads.interstitialAdEdit = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                Ads.interstitialAdEdit = null;
            }
        });
    }

    public static void showFullEdit(Activity context) {
        InterstitialAd interstitialAd = interstitialAdEdit;
        if (interstitialAd != null) {
            // The field is cleared before showing, so this method never shows the same ad object
            // twice; a call made before the reload callback fires finds null and shows nothing.
            interstitialAdEdit = null;
            interstitialAd.show(context);
        }
        // Runs whether or not an ad was shown, so every call starts a new request.
        loadFullEdit(context);
    }

    /**
     * Mirrors loadFullEdit, using the share unit id and the interstitialAdShare field.
     */
    public static void loadFullShare(final Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_share_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Ads.interstitialAdShare = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                Ads.interstitialAdShare = null;
            }
        });
    }

    public static void showFullShare(Activity context) {
        // Unlike showFullEdit, this method leaves the field as it is, so the stored ad stays until
        // a reload callback replaces it.
        InterstitialAd interstitialAd = interstitialAdShare;
        if (interstitialAd != null) {
            interstitialAd.show(context);
        } else {
            // With no ad loaded, a short toast appears and the premium screen opens as the
            // fallback.
            Toast.makeText(context, "Displaying Ad", 0).show();
            context.startActivity(new Intent(context, PremiumActivity2.class));
        }
        loadFullShare(context);
    }

    /**
     * Mirrors loadFullEdit, using the pixabay unit id and the interstitialAdPixabay field.
     */
    public static void loadFullPixabay(final Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getString(R.string.admob_interstitial_pixabay_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                Ads.interstitialAdPixabay = interstitialAd;
                Log.i("ContentValues", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i("ContentValues", loadAdError.getMessage());
                Ads.interstitialAdPixabay = null;
            }
        });
    }

    public static void showFullPixabay(Activity context) {
        InterstitialAd interstitialAd = interstitialAdPixabay;
        if (interstitialAd != null) {
            interstitialAd.show(context);
        } else {
            // Same fallback as showFullShare.
            Toast.makeText(context, "Displaying Ad", 0).show();
            context.startActivity(new Intent(context, PremiumActivity2.class));
        }
        loadFullPixabay(context);
    }

    /**
     * The activity's current layout must contain a LinearLayout with id background_bannerAd,
     * because the cast and addView run directly on the lookup result. Each call adds another
     * AdView.
     */
    public static void bannerBackground(Activity context) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.admob_banner_background_id));
        // The ad unit and size are fixed before the view is attached and loadAd is called.
        adView.setAdSize(AdSize.FULL_BANNER);
        ((LinearLayout) context.findViewById(R.id.background_bannerAd)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same steps as bannerBackground, using the ad_premium container and the pro unit id.
     */
    public static void bannerPro(Activity context) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.admob_banner_pro_id));
        adView.setAdSize(AdSize.FULL_BANNER);
        ((LinearLayout) context.findViewById(R.id.ad_premium)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same steps as bannerBackground, using the pixabay_bannerAd container and the pixabay unit
     * id.
     */
    public static void bannerPixabay(Activity context) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.admob_banner_pixabay_id));
        adView.setAdSize(AdSize.FULL_BANNER);
        ((LinearLayout) context.findViewById(R.id.pixabay_bannerAd)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Same steps as bannerBackground, using the more_bannerAd container and the more unit id.
     */
    public static void bannerMore(Activity context) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.admob_banner_more_id));
        adView.setAdSize(AdSize.FULL_BANNER);
        ((LinearLayout) context.findViewById(R.id.more_bannerAd)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Unlike the other banners, which use FULL_BANNER in a LinearLayout, this one uses the
     * MEDIUM_RECTANGLE size in a FrameLayout container.
     */
    public static void bannerSave(Activity context) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.admob_banner_save_id));
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        ((FrameLayout) context.findViewById(R.id.ads_banner_container)).addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
