package com.base.permission.tippermisssion

import android.app.Activity
import android.content.Intent
import android.provider.Settings

import app.typographic.typographic.R

import com.base.BaseApp
import com.base.utils.ResourceUtils

import kotlin.Pair

/**
 * An accessibility service of this app: granted when one of the enabled services belongs to this
 * package; requested in the accessibility settings.
 */
class PermissionAccessibility : PermissionTip {
    override fun getMessage(): Pair<String, String> =
        Pair(
            ResourceUtils.getStringResource(R.string.per_title_accessibility),
            ResourceUtils.getStringResource(R.string.per_mess_accessibility)
        )

    override fun hasPermission(): Boolean {
        val enabled = Settings.Secure.getString(
            BaseApp.instance.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        // The setting lists "package/service" entries separated by ':'.
        return enabled.split(':').any { it.startsWith(BaseApp.instance.packageName + "/") }
    }

    override fun requestPermission(act: Activity, requestCode: Int) {
        act.startActivityForResult(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), requestCode)
    }

    override fun getPermission(): String =
        "permission.accessibility"
}
