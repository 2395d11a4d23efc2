/*
 * Gives PHResult accessors in the style of Kotlin Result: the value or the exception as a
 * nullable, and a success check. The onFailure and onSuccess hooks run the action only for the
 * matching variant and return the receiver, so calls can be chained.
 */
package com.module.premiumhelper.util

internal inline val <T> PHResult<out T>.exceptionOrNull: Exception? get() =
    if (this is PHResult.Failure) exception else null

internal inline val <T> PHResult<out T>.valueOrNull: T? get() =
    if (this is PHResult.Success) value else null

internal inline val <T> PHResult<out T>.isSuccess: Boolean get() =
    this is PHResult.Success

internal inline fun <T> PHResult<out T>.onFailure(action: (PHResult.Failure) -> Unit) =
    this.also { when (this) { is PHResult.Failure -> action(this); else -> Unit } }

internal inline fun <T> PHResult<T>.onSuccess(action: (T) -> Unit) =
    this.also {
        when (this) {
            is PHResult.Success<T> -> action(value as @kotlin.UnsafeVariance T)
            else -> Unit
        }
    }
