/*
 * Contract for checking permissions and requesting them, with results reported through
 * RequestPermissionActivity.CallBack; requestCode defaults to 0, option and clazz to null.
 */
package com.base.permission.helper

import com.base.permission.RequestPermissionActivity
import com.base.permission.entities.DialogOption

interface PermissionRequestBuilder {
    fun has(permissions: Array<String>): Boolean
    fun request(
        permissions: Array<String>,
        callBack: RequestPermissionActivity.CallBack,
        requestCode: Int = 0,
        option: DialogOption? = null,
        clazz: Class<*>? = null
    )
}
