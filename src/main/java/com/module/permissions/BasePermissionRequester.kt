/*
 * Ties a permission request's result launcher to a lifecycle owner. Subclasses supply the
 * launcher; the only lifecycle step with effect is stop, which releases it.
 */
package com.module.permissions

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class BasePermissionRequester : DefaultLifecycleObserver {

    protected abstract val activityLauncher: ActivityResultLauncher<*>

    override fun onCreate(owner: LifecycleOwner) {
        // left empty
    }

    override fun onStart(owner: LifecycleOwner) {
        // left empty
    }

    override fun onResume(owner: LifecycleOwner) {
        // left empty
    }

    override fun onPause(owner: LifecycleOwner) {
        // left empty
    }

    override fun onStop(owner: LifecycleOwner) {
        // Unregistering first and then removing the observer means the first stop both frees the
        // launcher and ends further callbacks, so this runs at most once per registration.
        activityLauncher.unregister()
        owner.lifecycle.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // left empty
    }
}
