/*
 * Holds one purchasable product: its sku, an optional type, billing SkuDetails and a display
 * price. Equality and hashing cover all four fields, so offers behave as value objects in sets and
 * maps.
 */
package com.module.premiumhelper

import com.android.billingclient.api.SkuDetails

class Offer(
    sku: String,
    skuType: String?,
    skuDetails: SkuDetails?,
    formattedPrice: String?
) {
    val sku: String
    val skuType: String?
    val skuDetails: SkuDetails?
    val formattedPrice: String?
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Offer) {
            return false
        }
        // Offers with the same sku are unequal if any other field differs, including a null
        // against a set value.
        return sku == other.sku && skuType == other.skuType && skuDetails == other.skuDetails && formattedPrice == other.formattedPrice
    }

    override fun hashCode(): Int {
        var result = sku.hashCode()
        // A null field adds 0. For sku "a" with the other fields null, the result is 97 × 31³ =
        // 2889727.
        result = 31 * result + (skuType?.hashCode() ?: 0)
        result = 31 * result + (skuDetails?.hashCode() ?: 0)
        result = 31 * result + (formattedPrice?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Offer(sku=$sku, skuType=$skuType, skuDetails=$skuDetails, formattedPrice=$formattedPrice)"
    }

    init {
        this.sku = sku
        this.skuType = skuType
        this.skuDetails = skuDetails
        this.formattedPrice = formattedPrice
    }
}
