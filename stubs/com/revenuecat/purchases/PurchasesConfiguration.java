// Stand-in for RevenueCat's PurchasesConfiguration: the context and API key Purchases is set up with.
package com.revenuecat.purchases;

import android.content.Context;

public final class PurchasesConfiguration {
    private PurchasesConfiguration() {
    }

    public static class Builder {
        public Builder(Context context, String apiKey) {
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration();
        }
    }
}
