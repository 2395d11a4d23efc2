package com.module.premiumhelper.ui.relaunch

import android.app.Activity
import android.app.Application
import android.content.Intent
import app.typographic.typographic.monetization.PremiumActivity2
import com.module.premiumhelper.Preferences
import com.module.premiumhelper.config.ConfigKeys
import com.module.premiumhelper.isMainActivity
import com.module.premiumhelper.util.ActivityLifecycleListener

/**
 * Offers premium again on the app's next start: the paywall opens once over the main screen.
 */
class RelaunchCoordinator(
    private val application: Application,
    private val preferences: Preferences,
    private val configKeys: ConfigKeys,
) {
    fun start() {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleListener() {
            override fun onActivityResumed(activity: Activity) {
                if (!activity.isMainActivity || preferences.isPurchased) return
                application.unregisterActivityLifecycleCallbacks(this)
                start(activity, "relaunch", -1)
            }
        })
    }

    companion object {
        /** Opens the paywall; with a requestCode of 0 or more the caller gets its result. */
        fun start(activity: Activity, source: String, requestCode: Int) {
            val intent = Intent(activity, PremiumActivity2::class.java)
            if (requestCode >= 0) activity.startActivityForResult(intent, requestCode) else activity.startActivity(intent)
        }
    }
}
