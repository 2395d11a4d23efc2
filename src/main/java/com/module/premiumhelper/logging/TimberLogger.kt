/*
 * Each call sets the tag immediately before logging, because a Timber tag applies only to the next
 * log call.
 */
package com.module.premiumhelper.logging

import timber.log.Timber

/**
 * Logs through Timber under one tag.
 */
class TimberLogger(private val tag: String) {
    fun i(message: String) = Timber.tag(tag).i(message)

    fun w(message: String) = Timber.tag(tag).w(message)

    fun e(message: String) = Timber.tag(tag).e(message)

    fun e(t: Throwable) = Timber.tag(tag).e(t)

    fun e(t: Throwable, message: String) = Timber.tag(tag).e(t, message)
}
