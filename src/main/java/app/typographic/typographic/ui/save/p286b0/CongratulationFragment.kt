/*
 * Drives a screen with a medium-rectangle banner, a rate prompt, purchase and folder shortcuts,
 * and an exit that may pass through an interstitial ad. The exit routes all end in
 * finishAndOpenMain. showPremiumOrFinish calls it directly when showInterstitialAd returns false.
 * CongratulationAdCallback calls it when the ad is dismissed or fails to show. finishAndOpenMain
 * first waits for temp-file cleanup, then closes the host activity and starts the main screen.
 * onResume refreshes the view model's premium flag each time the fragment comes back.
 */
package app.typographic.typographic.ui.save.p286b0

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import app.typographic.typographic.R
import app.typographic.typographic.dialog.RateDialog
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.edit_helper.p196c.p201w.CleanupEditTempFileUseCase
import app.typographic.typographic.ui.folder.FolderActivity
import app.typographic.typographic.ui.main.MainActivity
import app.typographic.typographic.utils.Preferences
import app.typographic.typographic.utils.PremiumHelperUtils

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.module.ads.config.PHAdSize

import kotlin.collections.listOf

import ads.banner.container.BannerConfig
import ads.banner.container.BannerContainer

class CongratulationFragment :
    IBindingFragment<CongratulationViewModel>(R.layout.fragment_congratulation, CongratulationViewModel::class.java), BannerContainer {
    companion object {


        fun create(): CongratulationFragment {
            return CongratulationFragment()
        }

        // Removes temporary edit files, then closes this screen and opens the main screen.
        private fun CongratulationFragment.finishAndOpenMain() {
            // blockingAwait runs on the calling thread and returns only after cleanup completes,
            // so screens switch only once it is done; a cleanup error is rethrown here.
            CleanupEditTempFileUseCase.cleanup().blockingAwait()
            // An ad callback can arrive after the fragment is detached, and requireActivity and
            // requireContext would then throw.
            if (isAdded) {
                requireActivity().finish()
                MainActivity.start(requireContext())
            }
        }
    }

    override fun getBannerConfigs(): List<BannerConfig> {
        return listOf(BannerConfig(R.id.ads_banner_container, PHAdSize.MEDIUM_RECTANGLE))
    }

    @Suppress("unused")
    fun showPremiumOrFinish() {
        if (!isAdded) {
            return
        }
        // On false, the fragment leaves immediately; on true, leaving waits for
        // CongratulationAdCallback.
        if (!PremiumHelperUtils.showInterstitialAd(requireActivity(), CongratulationAdCallback())) {
            finishAndOpenMain()
        }
    }

    @Suppress("unused")
    fun openRemoveAdsPurchase() {
        PremiumHelperUtils.openPurchase(requireActivity(), "congratulation_remove_ads")
    }

    @Suppress("unused")
    fun openFolder() {
        FolderActivity.start(requireContext())
    }


    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so a purchase started from openRemoveAdsPurchase is reflected
        // when the user returns.
        viewModel.showCongratulation.value = PremiumHelperUtils.isPremium()
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The rate dialog reappears each time the view is ready, until the preference records a
        // rating.
        if (!Preferences.isRated(context)) {
            RateDialog(activity, true).show()
        }

        Preferences.isPremium(context)
    }

    inner class CongratulationAdCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            finishAndOpenMain()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            finishAndOpenMain()
        }
    }
}
