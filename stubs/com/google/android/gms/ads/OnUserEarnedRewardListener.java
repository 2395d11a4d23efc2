// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener: called when a rewarded ad pays out (never here).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem item);
}
