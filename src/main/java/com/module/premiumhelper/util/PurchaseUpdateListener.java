/*
 * Billing purchase-update listener whose callback reads neither the BillingResult nor the purchase
 * list, so updates delivered to it have no effect.
 */
package com.module.premiumhelper.util;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchaseUpdateListener implements PurchasesUpdatedListener {

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
    }
}
