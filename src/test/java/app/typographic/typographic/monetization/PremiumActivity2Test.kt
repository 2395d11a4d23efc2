package app.typographic.typographic.monetization

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.typographic.typographic.R
import app.typographic.typographic.utils.Preferences
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

// App does not compile yet (it needs MainActivity and the localization delegate).
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class PremiumActivity2Test {

    @Before
    fun configureStore() {
        // As the launcher splash does before anything opens the paywall.
        Purchases.configure(PurchasesConfiguration.Builder(RuntimeEnvironment.getApplication(), "goog_REVENUECAT_API_KEY").build())
    }

    private fun openPaywall(): PremiumActivity2 {
        // Only created: once drawn, the endlessly restarted shine animation never lets the paused
        // main looper go idle.
        val activity = Robolectric.buildActivity(PremiumActivity2::class.java).create().get()
        // The screen wires its buttons and asks the store for prices when its window gets focus.
        activity.onWindowFocusChanged(true)
        return activity
    }

    @Test
    fun buyingWithNothingOnSaleLeavesPremiumOffAndTheScreenOpen() {
        val activity = openPaywall()

        for (id in listOf(R.id.premium_weekBtn, R.id.premium_monthBtn, R.id.premium_yearBtn)) {
            activity.findViewById<android.view.View>(id).performClick()
        }

        assertFalse(Preferences.isPremium(activity))
        assertFalse(activity.isFinishing)
        // The store has no packages, so the labels keep their own text.
        assertEquals(activity.getString(R.string.lbl_weekly), activity.findViewById<TextView>(R.id.premium_weekTxt).text.toString())
    }

    @Test
    fun restoreWithoutSubscriptionClearsAStalePremiumFlag() {
        val activity = openPaywall()
        Preferences.setPremium(activity, true)

        activity.findViewById<android.view.View>(R.id.premium_restoreBtn).performClick()

        assertFalse(Preferences.isPremium(activity))
        assertEquals("No Active Subscription Found!", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
