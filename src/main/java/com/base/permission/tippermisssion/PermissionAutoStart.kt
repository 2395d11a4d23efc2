package com.base.permission.tippermisssion

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import app.typographic.typographic.R

import com.base.utils.ResourceUtils

import kotlin.Pair

/**
 * Auto start has no platform check (only some device makers add it), so it counts as granted; a
 * request opens this app's settings page, where such makers put the switch.
 */
class PermissionAutoStart : PermissionTip {
    override fun getMessage(): Pair<String, String> =
        Pair(
            ResourceUtils.getStringResource(R.string.per_title_auto_start),
            ResourceUtils.getStringResource(R.string.per_mess_auto_start)
        )

    override fun hasPermission() = true

    override fun requestPermission(act: Activity, requestCode: Int) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", act.packageName, null)
        )
        act.startActivityForResult(intent, requestCode)
    }

    override fun getPermission(): String =
        "permission.auto_start"
}
