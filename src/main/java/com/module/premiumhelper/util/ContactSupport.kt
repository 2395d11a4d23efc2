package com.module.premiumhelper.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import java.io.File

object ContactSupport {

    /** Opens the user's e-mail app with a message to the given support address. */
    @JvmStatic
    fun sendEmail(activity: Activity, email: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
            .putExtra(Intent.EXTRA_SUBJECT, AppUtils.getAppName(activity))
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, email, Toast.LENGTH_LONG).show()
        }
    }

    /** The log files FileLoggingTree writes. */
    @JvmStatic
    fun acceptFile(file: File, name: String): Boolean = name.endsWith(".log")
}
