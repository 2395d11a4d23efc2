package p382f.p383a.p384a.language

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.typographic.typographic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The app's ILanguageActivity (edit_helper/binding_utils) does not compile yet (its base
 * com.base.ui.mvvm.BindActivity is missing), so these tests run its calls to the delegate in an
 * activity that makes the same calls in the same places.
 */
// The manifest's App does not compile yet, so the plain Application stands for it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalizationActivityDelegateTest {

    class LanguageActivity : AppCompatActivity(), OnLocaleChangedListener {
        private val localizationDelegate = LocalizationActivityDelegate(this)

        override fun attachBaseContext(newBase: Context) {
            applyOverrideConfiguration(localizationDelegate.mo40756r(newBase))
            super.attachBaseContext(newBase)
        }

        override fun getApplicationContext(): Context = localizationDelegate.mo40750g(super.getApplicationContext())

        override fun getResources(): Resources = localizationDelegate.mo40752i(super.getResources())

        override fun onCreate(savedInstanceState: Bundle?) {
            localizationDelegate.mo40749c(this)
            localizationDelegate.mo40753l()
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onResume() {
            super.onResume()
            localizationDelegate.mo40754m(this)
        }

        override fun onLocaleChanged() {}

        fun setLocale(locale: Locale) = localizationDelegate.mo40755p(this, locale)

        override fun onLocaleReset() {}

        override fun recreate() {
            val intent = Intent(this, javaClass)
            finish()
            startActivity(intent)
        }
    }

    private fun start(intent: Intent? = null) = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()

    @Test
    fun choosingSpanishRecreatesTheActivityInSpanish() {
        val first = start()
        assertEquals("Free", first.getString(R.string.crop_aspect_free))

        first.setLocale(Locale("es"))

        assertTrue(first.isFinishing)
        val next = shadowOf(first).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        val second = start(next)
        assertEquals("Libre", second.getString(R.string.crop_aspect_free))
        assertEquals("Libre", second.applicationContext.getString(R.string.crop_aspect_free))
    }

    @Test
    fun anActivityMadeBeforeTheChangeIsRecreatedWhenItResumes() {
        val controller = Robolectric.buildActivity(LanguageActivity::class.java).setup()
        controller.pause()
        start().setLocale(Locale("es"))

        controller.resume()

        assertTrue(controller.get().isFinishing)
        assertEquals(LanguageActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(qualifiers = "es")
    fun withNothingChosenActivitiesTakeTheLocaleTheApplicationPins() {
        // What App.attachBaseContext does.
        LocalizationApplicationDelegate().setLocale(RuntimeEnvironment.getApplication(), Locale.ENGLISH)

        assertEquals("Free", start().getString(R.string.crop_aspect_free))
    }
}
