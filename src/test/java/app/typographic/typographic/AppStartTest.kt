/*
 * Drives the launcher start chain under Robolectric one activity at a time. Each activity is built
 * and set up from the intent its predecessor started. The helper next waits for that intent by
 * advancing the main looper's clock and also sleeping in real time, because part of the start-up
 * runs on other threads. The order is fixed: next needs the activity built from the previous
 * intent, and the click at the end needs the home screen's layout to be bound.
 */
package app.typographic.typographic

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.databinding.DataBindingUtil
import app.typographic.typographic.databinding.LayoutMainBinding
import app.typographic.typographic.ui.background.BackgroundActivity
import app.typographic.typographic.ui.main.MainActivity
import app.typographic.typographic.ui.splash.SplashActivity as PHSplash
import app.typographic.typographic.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The start chain, as a launcher starts the app: launcher splash -> PremiumHelper splash -> home. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * Tries 30 rounds, each worth one simulated second plus 200 ms of real time, so it catches
     * starts delayed up to about 30 s on the looper clock. It returns null when nothing starts,
     * and the !! at each call site turns that into a failure.
     */
    private fun next(activity: Activity): Intent? {
        repeat(30) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // PremiumHelper's start-up runs on background threads in real time.
            Thread.sleep(200)
        }
        return null
    }

    @Test
    fun launcherReachesTheHomeScreenWithPremiumOff() {
        val application = RuntimeEnvironment.getApplication()
        // Checks that Robolectric created the manifest's App class, so the app's own start-up code
        // has run.
        assertEquals(App::class.java, application.javaClass)
        // The !! fails right away if the manifest declares no launcher activity.
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        val launcher = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // The chain asserted below, through the splash to the home screen, is the one for a user
        // without premium.
        assertFalse(Preferences.isPremium(launcher))

        val phSplash = next(launcher)!!
        assertEquals(PHSplash::class.java.name, phSplash.component?.className)
        val splash = Robolectric.buildActivity(PHSplash::class.java, phSplash).setup().get()

        val main = next(splash)!!
        assertEquals(MainActivity::class.java.name, main.component?.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The home screen's "create" card opens the background picker.
        var view: android.view.View = home.findViewById(R.id.imLogo)
        // Climbs from imLogo to the first ancestor that carries a LayoutMainBinding. If it reaches
        // the root without finding one, the parent cast throws.
        while (DataBindingUtil.getBinding<LayoutMainBinding>(view) == null) view = view.parent as android.view.View
        DataBindingUtil.getBinding<LayoutMainBinding>(view)!!.cardOne.performClick()
        // This is read right after the click, without idling the looper, so the click must start
        // the activity directly.
        assertEquals(BackgroundActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }
}
