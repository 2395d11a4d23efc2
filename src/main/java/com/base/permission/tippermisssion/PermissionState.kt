/*
 * Handles usage access, which is granted through app ops rather than a runtime permission dialog.
 * hasPermission checks the GET_USAGE_STATS op for this app's own uid and package.
 * requestPermission only opens the system usage access settings screen for a result. Whether the
 * user granted access is learned only by calling hasPermission again afterwards.
 */
package com.base.permission.tippermisssion

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

import app.typographic.typographic.R

import com.base.BaseApp
import com.base.utils.ResourceUtils

import kotlin.Pair

class PermissionState : PermissionTip {
    override fun getMessage(): Pair<String, String> =
        Pair(
            ResourceUtils.getStringResource(R.string.per_title_usage),
            ResourceUtils.getStringResource(R.string.per_mess_usage)
        )

    override fun hasPermission(): Boolean {
        try {
            val applicationInfo = BaseApp.instance.packageManager.getApplicationInfo(BaseApp.instance.packageName, 0)
            val mOps = (BaseApp.instance.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)!!
            val mode = mOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, applicationInfo.uid, applicationInfo.packageName)
            // Only MODE_ALLOWED counts, so MODE_DEFAULT, MODE_IGNORED and MODE_ERRORED all read as
            // not granted.
            return mode == AppOpsManager.MODE_ALLOWED
        } catch (ex: PackageManager.NameNotFoundException) {
            // If the app's own package info can't be found, the permission is treated as missing.
            return false
        }
    }

    override fun requestPermission(act: Activity, requestCode: Int) {
        val myIntent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        act.startActivityForResult(myIntent, requestCode)
    }

    /**
     * Same key that PermissionUseCaseImpl maps to this class.
     */
    override fun getPermission(): String =
        "permission.usage_stats"
}
