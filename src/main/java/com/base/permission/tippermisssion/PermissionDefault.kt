/*
 * Fallback tip for keys without special handling: it always reports the permission as granted,
 * requesting does nothing, and it offers the default title and message strings.
 */
package com.base.permission.tippermisssion

import android.app.Activity

import app.typographic.typographic.R

import com.base.utils.ResourceUtils

import kotlin.Pair

class PermissionDefault : PermissionTip {
    override fun hasPermission() = true

    override fun requestPermission(act: Activity, requestCode: Int) {}

    override fun getMessage(): Pair<String, String> =
        Pair(ResourceUtils.getStringResource(R.string.per_title_default),
            ResourceUtils.getStringResource(R.string.per_mess_default))

    override fun getPermission(): String =
        ""
}
