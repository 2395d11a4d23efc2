// Stand-in for RevenueCat's Package: one product on sale under an identifier such as "$rc_weekly".
package com.revenuecat.purchases;

import com.revenuecat.purchases.models.StoreProduct;

public final class Package {
    private final String identifier;
    private final StoreProduct product;

    Package(String identifier, StoreProduct product) {
        this.identifier = identifier;
        this.product = product;
    }

    public String getIdentifier() {
        return identifier;
    }

    public StoreProduct getProduct() {
        return product;
    }
}
