package com.module.premiumhelper.util

import android.app.Application

/**
 * Install attribution from Facebook. No Facebook SDK is linked here, so there is nothing to load.
 */
class FacebookInstallData(private val application: Application) {
    fun load() {
    }
}
