/*
 * Pairs a BillingResult with an optional purchase list; it counts as successful when the result
 * code is OK, and equality and hashing cover both fields.
 */
package com.module.premiumhelper.util

import com.android.billingclient.api.BillingResult

internal class PurchaseResult(
    val billingResult: BillingResult,
    private val purchases: List<Purchase>? = null,
) {
    fun isSuccessful(): Boolean = billingResult.isOk

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseResult) return false

        if (billingResult != other.billingResult) return false
        if (purchases != other.purchases) return false

        return true
    }

    override fun hashCode(): Int {
        var result = billingResult.hashCode()
        // A null purchases list hashes to 0 through the nullable hashCode extension.
        result = 31 * result + purchases.hashCode()
        return result
    }

    override fun toString(): String {
        return "PurchaseResult(billingResult=$billingResult, purchases=$purchases)"
    }
}
