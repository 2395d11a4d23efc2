/*
 * Each time an activity that is both a BannerContainer and a LifecycleOwner starts, each of its
 * configured containers that is empty and not already loading gets one banner. The banner loads in
 * the activity's lifecycle scope and is added to the container when it arrives. No banner is
 * loaded while preferences report a purchase.
 */
package lib.ads.core

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import ads.banner.container.BannerContainer
import com.google.android.gms.ads.AdListener
import com.module.premiumhelper.Preferences
import com.module.premiumhelper.util.ActivityLifecycleListener
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import java.util.Collections
import java.util.WeakHashMap

/**
 * Fills the banner containers of every BannerContainer activity as it is created, unless the user
 * has paid.
 */
class BannerAdLoader(
    private val application: Application,
    private val adManager: AdManager,
    private val preferences: Preferences,
) {
    /**
     * Containers with a banner load in flight. They are held weakly so a finished activity's views
     * aren't kept. A second start during a load launches no second one.
     */
    private val pendingContainers: MutableSet<ViewGroup> = Collections.newSetFromMap(WeakHashMap())

    fun initialize() {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleListener() {
            override fun onActivityStarted(activity: Activity) {
                if (activity !is BannerContainer || activity !is LifecycleOwner || preferences.isPurchased) return
                for (config in activity.getBannerConfigs()) {
                    val container = activity.findViewById<ViewGroup>(config.containerId) ?: continue
                    // A container with children already shows a banner, so a restarted activity
                    // gets no extra one.
                    if (container.childCount > 0 || container in pendingContainers || !adManager.isAdEnabled(AdManager.AdType.BANNER)) continue
                    pendingContainers.add(container)
                    // The launched block runs while the activity is started and is cancelled with
                    // its lifecycle.
                    activity.lifecycleScope.launchWhenStarted {
                        try {
                            adManager.loadBanner(config.size, object : AdListener() {}, false)?.let { container.addView(it) }
                        } finally {
                            pendingContainers.remove(container)
                        }
                    }
                }
            }
        })
    }
}
