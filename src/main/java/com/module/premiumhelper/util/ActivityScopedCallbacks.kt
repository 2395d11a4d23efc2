/*
 * Forwards Android activity lifecycle events to an ActivityLifecycleListener, but only for
 * activities whose runtime class is exactly activityClass. Each override compares the activity's
 * class with activityClass and, on a match, calls the same-named method on callbacks with the same
 * arguments; events from other activities are dropped. An instance receives events only after it
 * is registered with an Application as its lifecycle callbacks.
 */
package com.module.premiumhelper.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Subscribe to activity lifecycle callbacks for activities with class [activityClass]
 */
class ActivityScopedCallbacks(
    private val activityClass: Class<out Activity>,
    private val callbacks: ActivityLifecycleListener
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        // The match uses class equality, not instanceof, so events from a subclass of
        // activityClass are not forwarded.
        if (activity::class.java == this.activityClass) {
            callbacks.onActivityCreated(activity, bundle)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity::class.java == this.activityClass) {
            callbacks.onActivityDestroyed(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (activity::class.java == this.activityClass) {
            callbacks.onActivityPaused(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity::class.java == this.activityClass) {
            callbacks.onActivityResumed(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (activity::class.java == this.activityClass) {
            callbacks.onActivitySaveInstanceState(activity, outState)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity::class.java == this.activityClass) {
            callbacks.onActivityStarted(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity::class.java == this.activityClass) {
            callbacks.onActivityStopped(activity)
        }
    }
}
