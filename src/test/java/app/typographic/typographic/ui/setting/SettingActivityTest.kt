/*
 * Drives the settings screen the way a user reaches it. Each test builds the home activity, clicks
 * the one view whose content description is the settings label, and checks that the started intent
 * targets SettingActivity. It then builds that activity from the intent and asserts on
 * preferences, color repository results, started intents and view visibility. The main looper is
 * drained after setup and after clicks, because dialogs, recreation and resume work are posted
 * rather than run at once.
 */
package app.typographic.typographic.ui.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.databinding.ActivitySettingBinding
import app.typographic.typographic.edit_helper.dialogs.ChangeLanguageDialog
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.repo.ColorRepository
import app.typographic.typographic.ui.main.MainActivity
import app.typographic.typographic.utils.Preferences
import com.base.helper.pref.SharePreferencesHelper
import com.base.utils.ResourceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The settings screen as the home screen's settings button opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * single() fails on zero or several matches, so exactly one view may carry the settings label
     * as its description. The controller is returned, not the activity, so a test can later drive
     * pause and resume.
     */
    private fun openFromHome(): ActivityController<SettingActivity> {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val found = ArrayList<View>()
        home.window.decorView.findViewsWithText(found, home.getString(R.string.lbl_settings), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(SettingActivity::class.java, intent).setup().also { idle() }
    }

    private fun binding(activity: SettingActivity): ActivitySettingBinding =
        DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun title(activity: SettingActivity) = activity.findViewById<TextView>(R.id.textSettingTitle).text.toString()

    @Test
    fun theNewColourListSwitchFlipsThePreferenceAndTheColourLists() {
        val settings = openFromHome().get()
        val item = binding(settings).itemSettingFirst
        // The switch starts checked, so one click turns the new color list off. The old color
        // array and the repository's list are both mapped to color ints, so their count and order
        // must match exactly.
        assertTrue(item.getCheckedSwitch())

        item.performClick()

        assertFalse(item.getCheckedSwitch())
        assertEquals("false", SharePreferencesHelper.getPref().getString("prefUseNewColorList", null))
        val old = ResourceUtils.getStringArrayResource(R.array.otherColorsOld).map { ResourceUtils.toColor(it) }
        assertEquals(old, ColorRepository.getOtherColorsSingle().blockingGet().map { it.value })
    }

    @Test
    fun choosingSpanishRecreatesTheScreenInSpanish() {
        val settings = openFromHome().get()
        assertEquals("Settings", title(settings))

        // idle() is needed before reading ShadowDialog, because the language dialog is only shown
        // once its posted work runs.
        binding(settings).itemSettingSecond.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as ChangeLanguageDialog
        // Spanish, third in the list
        dialog.findViewById<RecyclerView>(R.id.m0)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Confirming finishes this screen and starts a fresh SettingActivity instead of recreating
        // in place, so the test builds a new activity from the next started intent.
        dialog.confirmSelection()

        assertTrue(settings.isFinishing)
        val again = shadowOf(settings).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, again.component?.className)
        val recreated = Robolectric.buildActivity(SettingActivity::class.java, again).setup().get()
        assertEquals("Ajustes", title(recreated))
        assertEquals("Idioma", recreated.getString(R.string.lbl_language))
    }

    @Test
    fun premiumEntriesOpenThePaywallAndHideOncePremium() {
        val controller = openFromHome()
        val settings = controller.get()
        val binding = binding(settings)
        // The premium card around the "Premium / Upgrade" texts.
        val header = settings.findViewById<View>(R.id.textSubFirst).parent.parent as View
        assertEquals(View.VISIBLE, header.visibility)

        header.performClick()
        assertEquals(PremiumActivity2::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)

        // The pause and resume cycle lets the screen react to the premium flag, and idle() runs
        // posted updates before both entries are expected GONE.
        Preferences.setPremium(settings, true)
        controller.pause().resume()
        idle()
        assertEquals(View.GONE, header.visibility)
        assertEquals(View.GONE, binding.itemSettingThird.visibility)
    }

    @Test
    fun contactSupportWritesAnEmailToTheSupportAddress() {
        val settings = openFromHome().get()
        // The support entry is chosen by position, the second row of the first child, so
        // reordering those rows changes what is clicked.
        val support = (binding(settings).widgetContainer.getChildAt(0) as ViewGroup).getChildAt(1)

        support.performClick()

        val email = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto:" + settings.getString(R.string.addtextapp_support_email), email.data.toString())
    }
}
