/*
 * Shown when the user has no chances left, this dialog offers two ways out: buying premium or
 * watching a rewarded ad for more chances. The upgrade card closes the dialog and opens the
 * premium screen through showPremiumFragment. The watch-ad card loads a fresh rewarded ad on every
 * tap and shows it as soon as it loads. When the user earns the reward, its amount is added to the
 * stored chances through Preferences and the dialog closes. A medium-rectangle banner is also
 * built and loaded into the layout once, while the constructor runs.
 */
package app.typographic.typographic.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import app.typographic.typographic.R;
import app.typographic.typographic.monetization.PremiumActivity2;
import app.typographic.typographic.utils.Preferences;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class NoPointsDialog extends Dialog {

    /**
     * Host activity used for toasts, for loading and showing ads, and for starting the premium
     * screen; RewardedAd.show needs an Activity, not just a Context.
     */
    Activity ac;
    private final String TAG = "NoPointsDialog";
    CardView upgrade, watchAd;
    /**
     * Holds the most recently loaded rewarded ad, or null after a failed load; each tap overwrites
     * it with a new load rather than reusing an earlier ad.
     */
    private RewardedAd rewardedAd;

    public NoPointsDialog(Activity ac) {
        super(ac);
        this.ac = ac;
        setContentView(R.layout.dialog_no_points);
        setCancelable(true);
        upgrade = findViewById(R.id.npa_upgrade);
        watchAd = findViewById(R.id.npa_watchAd);

        // Dismissing first keeps the dialog from staying on top of the premium screen when the
        // user comes back.
        upgrade.setOnClickListener(view -> {
            dismiss();
            showPremiumFragment();
        });


        watchAd.setOnClickListener(view -> {

            // Loading is asynchronous, so this toast is the only feedback until one of the
            // callbacks below runs.
            Toast.makeText(ac, "Loading", Toast.LENGTH_SHORT).show();
            AdRequest adRequest = new AdRequest.Builder().build();

            // Each tap starts its own request with the unit id from resources, so tapping twice
            // starts two loads and may show two ads.
            RewardedAd.load(ac, ac.getString(R.string.rewarded_chance),
                    adRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.d(TAG, loadAdError.toString());
                            Toast.makeText(ac, "Ad not available, please try again later!", Toast.LENGTH_SHORT).show();
                            rewardedAd = null;
                        }

                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                            Log.d(TAG, "Ad was loaded.");


                            if (rewardedAd != null) {
                                Activity activityContext = ac;
                                rewardedAd.show(activityContext, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem item) {
                                        // The chance count grows by the ad's reward amount; the
                                        // dialog closes only here, so leaving the ad before
                                        // earning the reward leaves the dialog open.
                                        Preferences.increaseChancesAvailable(ac, item.getAmount());
                                        dismiss();
                                    }
                                });

                            } else {
                                Log.d(TAG, "The rewarded ad wasn't ready yet.");
                                Toast.makeText(ac, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();

                            }
                        }
                    });


        });

        // Runs on every construction, so each new dialog instance requests its own banner.
        pointsBanner(ac);

    }


    public void pointsBanner(Activity activity) {


        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_banner_points_id));
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        // Looked up in the dialog's own content view, so the container must exist in the
        // dialog_no_points layout.
        LinearLayout adContainer = findViewById(R.id.ad_points);

        if (adContainer != null) {
            adContainer.addView(adView);

            // Load the ad
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {

            // Without the container the AdView is created but never attached or loaded.
            Log.e("TAG", "Ad container 'ad_points' not found in layout.");
        }


    }

    private void showPremiumFragment() {
        Intent intent = new Intent(ac, PremiumActivity2.class);
        ac.startActivity(intent);

    }

}
