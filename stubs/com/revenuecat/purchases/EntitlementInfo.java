// Stand-in for RevenueCat's EntitlementInfo: one entitlement and whether it is active.
package com.revenuecat.purchases;

public final class EntitlementInfo {
    private final boolean isActive;

    EntitlementInfo(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isActive() {
        return isActive;
    }
}
