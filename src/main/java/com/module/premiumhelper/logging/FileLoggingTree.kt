package com.module.premiumhelper.logging

import android.app.Application
import android.util.Log
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Appends log lines to files/ph_logs/ph_log.log, which ContactSupport can attach to a support
 * e-mail. Debug builds keep every level, release builds warnings and errors only.
 */
class FileLoggingTree(application: Application, private val isDebug: Boolean) : Timber.Tree() {
    private val file = File(File(application.filesDir, "ph_logs"), "ph_log.log")
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    override fun isLoggable(tag: String?, priority: Int): Boolean = isDebug || priority >= Log.WARN

    @Synchronized
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        runCatching {
            file.parentFile?.mkdirs()
            file.appendText("${timeFormat.format(Date())} $priority/${tag ?: "-"}: $message\n")
        }
    }
}
