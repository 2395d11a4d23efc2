package com.module.premiumhelper.util

import android.app.Application

/**
 * Where the app was installed from, as the installing store reports it to the analytics.
 */
class InstallReferrer(private val application: Application)
