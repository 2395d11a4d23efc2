// Stand-in for Google Mobile Ads' RewardedAd: load always fails with no fill, so no instance ever exists.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        callback.onAdFailedToLoad(LoadAdError.noFill(adUnitId));
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
