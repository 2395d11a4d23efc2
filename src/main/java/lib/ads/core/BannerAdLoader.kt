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

/**
 * Fills the banner containers of every BannerContainer activity as it is created, unless the user
 * has paid.
 */
class BannerAdLoader(
    private val application: Application,
    private val adManager: AdManager,
    private val preferences: Preferences,
) {
    fun initialize() {
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleListener() {
            override fun onActivityStarted(activity: Activity) {
                if (activity !is BannerContainer || activity !is LifecycleOwner || preferences.isPurchased) return
                for (config in activity.getBannerConfigs()) {
                    val container = activity.findViewById<ViewGroup>(config.containerId) ?: continue
                    if (container.childCount > 0 || !adManager.isAdEnabled(AdManager.AdType.BANNER)) continue
                    activity.lifecycleScope.launchWhenStarted {
                        adManager.loadBanner(config.size, object : AdListener() {}, false)?.let { container.addView(it) }
                    }
                }
            }
        })
    }
}
