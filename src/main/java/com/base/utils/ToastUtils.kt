/*
 * Shows a toast on the application instance, directly or through an object that delegates.
 */
package com.base.utils

import android.widget.Toast

import com.base.BaseApp

fun showToast(mess: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(BaseApp.instance, mess, duration).show()
}

object ToastUtils {
    fun showToast(mess: String, duration: Int = Toast.LENGTH_SHORT) = com.base.utils.showToast(mess, duration)
}
