package p382f.p383a.p384a.language

import app.typographic.typographic.R
import app.typographic.typographic.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The delegate as the app's ILanguageActivity uses it (here in SettingActivity); choosing a
 * language there is covered by SettingActivityTest.
 */
@RunWith(RobolectricTestRunner::class)
class LocalizationActivityDelegateTest {

    private fun start() = Robolectric.buildActivity(SettingActivity::class.java).setup()

    @Test
    fun anActivityMadeBeforeTheChangeIsRecreatedWhenItResumes() {
        val controller = start()
        controller.pause()
        start().get().setLocale(Locale("es"))

        controller.resume()

        assertTrue(controller.get().isFinishing)
        assertEquals(SettingActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "es")
    fun withNothingChosenActivitiesTakeTheLocaleTheApplicationPins() {
        // App.attachBaseContext pins English whatever the device's locale.
        assertEquals("Settings", start().get().getString(R.string.lbl_settings))
    }
}
