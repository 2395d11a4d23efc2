/*
 * Adds two boolean checks: whether a BillingResult is OK, and whether an Offer is a debug offer.
 */
package com.module.premiumhelper.util

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.module.premiumhelper.Offer

internal val BillingResult.isOk: Boolean get() = responseCode == BillingClient.BillingResponseCode.OK

/**
 * False when skuDetails is null, because the null-safe comparison then fails.
 */
internal val Offer.isDebugOffer: Boolean get() = skuDetails?.freeTrialPeriod == "debug-offer"
