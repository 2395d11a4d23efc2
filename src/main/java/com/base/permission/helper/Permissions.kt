package com.base.permission.helper

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

import com.base.BaseApp
import com.base.permission.RequestPermissionActivity
import com.base.permission.entities.DialogOption

/**
 * Runtime permissions without an Activity at hand: has() checks them, request() answers at once when
 * all are granted, otherwise asks the user through RequestPermissionActivity (or clazz, a subclass
 * of it).
 */
object Permissions : PermissionRequestBuilder {

    override fun has(permissions: Array<String>): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(BaseApp.instance, it) == PackageManager.PERMISSION_GRANTED
    }

    override fun request(
        permissions: Array<String>,
        callBack: RequestPermissionActivity.CallBack,
        requestCode: Int,
        option: DialogOption?,
        clazz: Class<*>?
    ) {
        if (has(permissions)) {
            callBack.onGranted()
            return
        }
        RequestPermissionActivity.prepare(callBack, option)
        val context = BaseApp.instance
        context.startActivity(Intent(context, clazz ?: RequestPermissionActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(RequestPermissionActivity.EXTRA_PERMISSIONS, permissions)
            putExtra(RequestPermissionActivity.EXTRA_REQUEST_CODE, requestCode)
        })
    }
}
