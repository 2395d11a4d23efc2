@file:JvmName("ToastUtils")

package com.base.utils

import android.widget.Toast

import com.base.BaseApp

/**
 * Shown with the application context, so no Activity is needed; Toast.makeText needs a thread with
 * a Looper.
 */
fun showToast(mess: String, duration: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(BaseApp.instance, mess, duration).show()
}
