// Stand-in for RevenueCat's StoreProduct: a store product and its price.
package com.revenuecat.purchases.models;

public interface StoreProduct {
    Price getPrice();
}
