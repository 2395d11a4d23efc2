/*
 * Holds one purchase's SKU, token, time and optional status; toString labels it ActivePurchaseInfo
 * rather than Billing.
 */
package com.module.premiumhelper.util

internal data class Billing(
    val sku: String,
    val purchaseToken: String,
    val purchaseTime: Long,
    val status: PurchaseStatus?
) {
    override fun toString(): String {
        return "ActivePurchaseInfo(sku=$sku, purchaseToken=$purchaseToken, purchaseTime=$purchaseTime, status=$status)"
    }
}
