/*
 * Implements PermissionTip for drawing over other apps. getMessage gives the title and message
 * strings, hasPermission checks the grant, requestPermission opens the system screen, and
 * getPermission names the tip.
 */
package com.base.permission.tippermisssion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import app.typographic.typographic.R

import com.base.BaseApp
import com.base.utils.ResourceUtils

import kotlin.Pair

/**
 * Drawing over other apps: always granted before Android 6; requested in the overlay settings of
 * this package.
 */
class PermissionDraw : PermissionTip {
    override fun getMessage(): Pair<String, String> =
        Pair(
            ResourceUtils.getStringResource(R.string.per_title_draw),
            ResourceUtils.getStringResource(R.string.per_mess_draw)
        )

    /**
     * Settings.canDrawOverlays exists only from API 23, so the version test must come first; ||
     * stops before calling it on older systems.
     */
    override fun hasPermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(BaseApp.instance)

    override fun requestPermission(act: Activity, requestCode: Int) {
        // The package: URI opens the settings screen on this app's entry; the answer arrives in
        // act's onActivityResult under requestCode, where hasPermission can be checked again.
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + act.packageName)
        )
        act.startActivityForResult(intent, requestCode)
    }

    override fun getPermission(): String =
        "permission.draw_screen"
}
