// Stand-in for Google Play Billing's SkuDetails: the details of a store product (none is served here).
package com.android.billingclient.api;

public final class SkuDetails {
    private final String freeTrialPeriod;

    public SkuDetails(String freeTrialPeriod) {
        this.freeTrialPeriod = freeTrialPeriod;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }
}
