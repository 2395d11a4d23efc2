package com.module.premiumhelper.util

/**
 * The outcome of a PremiumHelper call: a value, or the exception that stopped it.
 */
sealed class PHResult<out T> {
    data class Success<out T>(val value: T) : PHResult<T>()

    data class Failure(val exception: Exception) : PHResult<Nothing>()
}
