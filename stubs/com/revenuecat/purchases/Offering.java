// Stand-in for RevenueCat's Offering: the packages on sale, looked up by identifier.
package com.revenuecat.purchases;

import java.util.List;

public final class Offering {
    private final String identifier;
    private final List<Package> availablePackages;

    Offering(String identifier, List<Package> availablePackages) {
        this.identifier = identifier;
        this.availablePackages = availablePackages;
    }

    public Package getPackage(String packageIdentifier) {
        for (Package pkg : availablePackages) {
            if (pkg.getIdentifier().equals(packageIdentifier)) return pkg;
        }
        return null;
    }
}
