// Stand-in for RevenueCat's Purchases: a store where nothing was bought. The customer has no active
// entitlement, the current offering has no packages, and a purchase ends in onError(..., true).
package com.revenuecat.purchases;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

import java.util.Collections;

public final class Purchases {
    private static Purchases sharedInstance;

    private Purchases() {
    }

    public static Purchases configure(PurchasesConfiguration configuration) {
        sharedInstance = new Purchases();
        return sharedInstance;
    }

    public static Purchases getSharedInstance() {
        if (sharedInstance == null) {
            throw new IllegalStateException("There is no singleton instance. Make sure you configure Purchases before trying to get the default instance.");
        }
        return sharedInstance;
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        callback.onReceived(new CustomerInfo(new EntitlementInfos(Collections.emptyMap())));
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        callback.onReceived(new Offerings(new Offering("default", Collections.emptyList())));
    }

    public void purchase(PurchaseParams params, PurchaseCallback callback) {
        callback.onError(new PurchasesError("The store is not available: " + params.pkg.getIdentifier() + " was not bought."), true);
    }
}
