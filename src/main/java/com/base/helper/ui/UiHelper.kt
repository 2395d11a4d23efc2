package com.base.helper.ui

import android.os.Handler
import android.os.Looper

/**
 * Runs action on the main thread after delayMillis.
 */
fun runDelay(action: () -> Unit, delayMillis: Long) {
    Handler(Looper.getMainLooper()).postDelayed(action, delayMillis)
}
