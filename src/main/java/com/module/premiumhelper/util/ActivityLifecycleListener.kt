/*
 * Subclasses, such as the listener in RelaunchCoordinator, are registered through
 * Application.registerActivityLifecycleCallbacks. They then receive these calls for every activity
 * in the app.
 */
package com.module.premiumhelper.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * ActivityLifecycleCallbacks with empty bodies, so subclasses override only what they need.
 */
abstract class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    /**
     * bundle is null when the activity starts fresh and holds saved state when it is recreated.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
