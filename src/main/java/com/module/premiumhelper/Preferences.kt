/*
 * Wraps one SharedPreferences file with named flags, an app-open counter and generic put and get
 * for any key. Every write uses apply: the change is visible to reads at once and is written to
 * disk in the background.
 */
package com.module.premiumhelper

import android.app.Application
import android.content.Context

/**
 * PremiumHelper's own stored values, in the private preferences file "premium_helper_data".
 */
class Preferences(application: Application) {
    private val prefs = application.getSharedPreferences("premium_helper_data", Context.MODE_PRIVATE)

    /** Set by a store purchase through PremiumHelper's billing; no such purchase is made here. */
    val isPurchased: Boolean get() = prefs.getBoolean("has_active_purchase", false)

    var isIntroComplete: Boolean
        get() = prefs.getBoolean("intro_complete", false)
        set(value) = prefs.edit().putBoolean("intro_complete", value).apply()

    val isAppUpdated: Boolean get() = prefs.getBoolean("is_app_updated", false)

    fun markUpdated() = prefs.edit().putBoolean("is_app_updated", true).apply()

    fun clearUpdateFlag() = prefs.edit().putBoolean("is_app_updated", false).apply()

    fun getAppOpenCounter(): Int = prefs.getInt("app_open_counter", 0)

    /**
     * Reads the current count, 0 when absent, and writes it back plus one.
     */
    fun incrementAppOpenCounter() = prefs.edit().putInt("app_open_counter", getAppOpenCounter() + 1).apply()

    fun isStartLikeProSeen(): Boolean = prefs.getBoolean("start_like_pro_seen", false)

    fun markStartLikeProSeen() = prefs.edit().putBoolean("start_like_pro_seen", true).apply()

    /**
     * A stored null falls back to default, so the result is never null.
     */
    fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

    /**
     * Booleans, Longs and Ints keep their own type; any other value is stored as its toString
     * text, so 1.5f becomes the string "1.5".
     */
    fun <T> put(key: String, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    /**
     * The default's type picks the reader, so it must match the stored type. After put("k", 5L),
     * get("k", 0) reads an Int, and SharedPreferences throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Long -> prefs.getLong(key, default)
        is Int -> prefs.getInt(key, default)
        else -> prefs.getString(key, default.toString())
    } as T
}
