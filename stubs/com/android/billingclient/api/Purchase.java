// Stand-in for Google Play Billing's Purchase: a store purchase (none is ever made here).
package com.android.billingclient.api;

public final class Purchase {
    private Purchase() {
    }
}
