/*
 * Two states a store purchase can be in: completed, or still pending.
 */
package com.module.premiumhelper.util

enum class PurchaseStatus { PURCHASED, PENDING }
