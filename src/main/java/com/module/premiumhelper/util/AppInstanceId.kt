package com.module.premiumhelper.util

import android.app.Application
import android.content.Context
import java.util.UUID

/**
 * A random id made on first use and kept for this installation.
 */
class AppInstanceId(private val application: Application) {
    fun fetch(): String {
        val prefs = application.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)
        return prefs.getString("app_instance_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("app_instance_id", it).apply() }
    }
}
