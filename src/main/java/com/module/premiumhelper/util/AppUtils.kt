/*
 * Static helpers that read the app's own package data, check which process is running and open a
 * store page.
 */
package com.module.premiumhelper.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Process
import com.google.firebase.analytics.FirebaseAnalytics

object AppUtils {

    /** Google Play services are not part of this build. */
    fun checkPlayServices(): Boolean = false

    /**
     * The returned instance is discarded; the call only creates Firebase Analytics' singleton.
     */
    fun initAnalytics(application: Application) {
        FirebaseAnalytics.getInstance(application)
    }

    /**
     * firstInstallTime is in milliseconds since the epoch and stays the same across updates of the
     * app.
     */
    fun firstOpenMillis(context: Context): Long =
        context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime

    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Resource id of the app's icon, or 0 when the manifest sets none.
     */
    fun getSplashIcon(context: Context): Int = context.applicationInfo.icon

    /**
     * An app installed by sideloading or adb has no installer package name, so the comparison
     * gives false.
     */
    @Suppress("DEPRECATION")
    fun isAppInstalledFromStore(context: Context): Boolean =
        context.packageManager.getInstallerPackageName(context.packageName) == "com.android.vending"

    /**
     * Matches this process's pid against the running processes. It returns null when that list is
     * null or no entry matches.
     */
    fun getProcessName(context: Context): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
    }

    /** True in the app's own process, or when the process can't be told. */
    fun isMainProcess(context: Context): Boolean =
        getProcessName(context)?.let { it == context.packageName } ?: true

    /**
     * When no installed app can handle url, it opens the Play web page for this app's own package
     * instead.
     */
    fun openStore(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")))
        }
    }
}
