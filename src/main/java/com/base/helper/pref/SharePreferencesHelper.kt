package com.base.helper.pref

import android.content.Context
import android.content.SharedPreferences

import com.base.BaseApp

/**
 * The app's one preferences file. Callers keep every value as a string under their own keys, e.g.
 * "prefUseNewColorList", "saveCustomColorPalette", "timeRefreshedFont", "saveStateVersion".
 */
object SharePreferencesHelper {
    private const val PREF_NAME = "base_preferences"

    // Read through BaseApp on each call, so it works as soon as the application has been created.
    @JvmStatic
    fun getPref(): SharedPreferences =
        BaseApp.instance.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    // Same file as getPref(); the JVM name keeps the getter apart from getPref().
    @get:JvmName("prefValue")
    val pref: SharedPreferences
        get() = getPref()
}
