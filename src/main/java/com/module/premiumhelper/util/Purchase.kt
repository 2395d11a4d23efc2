package com.module.premiumhelper.util

/**
 * A store purchase and where it stands.
 */
data class Purchase(
    val purchase: com.android.billingclient.api.Purchase,
    val status: PurchaseStatus,
)
