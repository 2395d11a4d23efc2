/*
 * Runs a settings screen whose public methods are entry points for language change, purchase
 * screens, sharing, support email and a toggle for the new color list. The color-list flag is the
 * one setting handled here. onViewReady reads it from shared preferences as text and sets the
 * switch. toggleNewColorList flips the switch and writes the new value back as text. Pressing back
 * may first show an interstitial ad. In that case SettingAdCallback closes the activity when the
 * ad is dismissed or fails to show.
 */
package app.typographic.typographic.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingActivity
import app.typographic.typographic.edit_helper.dialogs.ChangeLanguageDialog
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.view.ItemSetting

import com.base.helper.pref.SharePreferencesHelper
import com.base.utils.IntentUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.module.premiumhelper.util.ContactSupport

import java.util.Locale

class SettingActivity : IBindingActivity<SettingViewModel>(
    R.layout.activity_setting, SettingViewModel::class.java
) {
    companion object {


        fun launch(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    fun toggleNewColorList() {

        // The new value negates what the switch currently shows, so the view rather than the
        // stored preference decides the result of a toggle.
        val up = !this.findViewById<ItemSetting>(R.id.itemNewColorList).getCheckedSwitch()
        this.findViewById<ItemSetting>(R.id.itemNewColorList).setCheckedSwitch(up)

        val edit = SharePreferencesHelper.getPref().edit()
        // Saved as the text "true" or "false", which onViewReady turns back into a Boolean with
        // toBoolean.
        edit.putString("prefUseNewColorList", up.toString(), )
        edit.apply(

        )
    }

    override fun getVisibleContentView(): View {
        return findViewById<NestedScrollView>(R.id.contentLayout)
    }

    override fun onBackPressed() {
        // When showInterstitialAd returns true, the default back handling is skipped and
        // SettingAdCallback finishes the activity instead.
        if (!PremiumHelperUtils.showInterstitialAd(this, SettingAdCallback())) {
            super.onBackPressed()
        }
    }

    @Suppress("unused")
    fun doNothing() {

    }

    @Suppress("unused")
    fun showLanguageDialog() {
        // The dialog gets the current locale plus a listener that applies whichever locale the
        // user picks.
        ChangeLanguageDialog(this, getCurrentLocale(), LocaleChangeListener()).show()
    }

    @Suppress("unused")
    fun showPremiumInfo() {
        PremiumHelperUtils.openPurchase(this, "settings_premium_info")
    }

    @Suppress("unused")
    fun purchaseRemoveAds() {
        // For premium users the tap does nothing; the purchase screen opens only for non-premium
        // users.
        if (!PremiumHelperUtils.isPremium()) {
            PremiumHelperUtils.openPurchase(this, "settings_remove_ads")
        }
    }

    @Suppress("unused")
    fun purchasePremium() {
        if (!PremiumHelperUtils.isPremium()) {
            PremiumHelperUtils.openPurchase(this, "settings_premium")
        }
    }

    @Suppress("unused")
    fun shareApp() {
        IntentUtils.shareApp(this, packageName, "")
    }

    @Suppress("unused")
    fun contactSupport() {
        ContactSupport.sendEmail(this, getString(R.string.addtextapp_support_email))
    }

    override fun onResume() {
        super.onResume()

        // Re-read on each resume, so the flag follows premium status changed while the screen was
        // in the background.
        viewModel.progressVisible.value = PremiumHelperUtils.isPremium()
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        PremiumHelperUtils.loadAds(this)

        // The flag is stored as a string; a missing value counts as an empty string.
        val ntt = (SharePreferencesHelper.getPref()
            .getString("prefUseNewColorList", true.toString() ) ?: "").toBoolean()

        // toBoolean gives true only for "true" in any letter case. For example, a stored "TRUE"
        // turns the switch on, while "" or "yes" turns it off.
        this.findViewById<ItemSetting>(R.id.itemNewColorList)
            .setCheckedSwitch(ntt ?: true )
    }

    inner class SettingAdCallback : FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            finish()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            finish()
        }
    }

    private inner class LocaleChangeListener : (Locale) -> Unit {
        override fun invoke(locale: Locale) {
            // Applies the locale picked in ChangeLanguageDialog through the inherited setLocale.
            setLocale(locale)
        }
    }
}
