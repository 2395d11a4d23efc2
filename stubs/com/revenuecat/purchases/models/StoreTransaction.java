// Stand-in for RevenueCat's StoreTransaction: a completed store purchase (none is ever made here).
package com.revenuecat.purchases.models;

public final class StoreTransaction {
    private StoreTransaction() {
    }
}
