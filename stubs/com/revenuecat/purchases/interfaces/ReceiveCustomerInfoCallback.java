// Stand-in for RevenueCat's ReceiveCustomerInfoCallback.
package com.revenuecat.purchases.interfaces;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;

public interface ReceiveCustomerInfoCallback {
    void onReceived(CustomerInfo customerInfo);

    /**
     * The Purchases stub never calls this.
     */
    void onError(PurchasesError error);
}
