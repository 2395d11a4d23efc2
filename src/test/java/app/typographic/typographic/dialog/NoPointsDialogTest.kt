package app.typographic.typographic.dialog

import android.app.Activity
import android.os.Looper
import app.typographic.typographic.R
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.utils.Preferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The dialog the chance-gated actions show at zero chances. No gated screen (transparent
 * background, open project, gradient text) compiles yet, so the dialog is tested on its own.
 */
// App does not compile yet (it needs MainActivity and the localization delegate).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class NoPointsDialogTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun rewardedAdThatDoesNotLoadAddsNoChance() {
        val dialog = NoPointsDialog(activity)
        dialog.show()

        dialog.findViewById<android.view.View>(R.id.npa_watchAd).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(0, Preferences.getChancesAvailable(activity))
        assertEquals("Ad not available, please try again later!", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
    }

    @Test
    fun upgradeClosesTheDialogAndOpensThePaywall() {
        val dialog = NoPointsDialog(activity)
        dialog.show()

        dialog.findViewById<android.view.View>(R.id.npa_upgrade).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        assertEquals(PremiumActivity2::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
