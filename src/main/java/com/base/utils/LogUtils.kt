/*
 * The flag is read on every call, so switching it takes effect at once; exceptions go out at error
 * level with their stack trace.
 */
package com.base.utils

import android.util.Log

import com.base.BaseApp

/**
 * Debug logging, written only while BaseApp.isEnableLog is on.
 */
object LogUtils {
    private const val TAG = "LogUtils"

    /**
     * JvmOverloads gives Java callers a one-argument log that uses TAG.
     */
    @JvmStatic
    @JvmOverloads
    fun log(message: String, tag: String = TAG) {
        if (BaseApp.instance.isEnableLog) Log.d(tag, message)
    }

    @JvmStatic
    fun print(e: Throwable) {
        if (BaseApp.instance.isEnableLog) Log.e(TAG, e.toString(), e)
    }
}
