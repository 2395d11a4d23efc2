package app.typographic.typographic.ui.creator.p240u1.p248f0.p249d

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.sysutils.StateConst
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p250d.TextBackgroundPaddingFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p251e.TextBackgroundRoundCornerFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p252e.BorderFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p259j.TextColorGradientFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p261l.OpacityFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p263n.ShadowColorFragment
import app.typographic.typographic.ui.creator.textcolor.TextColorFragment
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.view.ItemView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import p382f.p448g.p449a.p452j.Sticker

/**
 * Menu for the text background. Every sub-feature that takes a target is opened with
 * StateConst.TEXT_BACKGROUND, so its edits go to the background rather than the text.
 */
class TextBackgroundFragment :
    BindCreatorFeatureFragment<TextBackgroundViewModel>(R.layout.fragment_text_background, TextBackgroundViewModel::class.java),
    EditorObserver {
    private fun observeSticker() {
        // Tied to viewLifecycleOwner because the handler calls requireView(), which would throw
        // once the view is destroyed.
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer { sticker: Sticker? -> onStickerChanged(this, sticker) })
    }

    private fun updateBorderColor(color: Int) {
        // A border color of 0 means no border, so the swatch card is hidden instead of showing a
        // transparent color.
        if (color != 0) {
            requireView().findViewById<ItemView>(R.id.R).setColorSelected(color)
        } else {
            requireView().findViewById<ItemView>(R.id.R).hideCard()
        }
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupViews()
        observeSticker()
    }

    fun openColorPicker() {
        creatorViewModel.showFeature(
            TextColorFragment.createProvider(StateConst.TEXT_BACKGROUND)
        )
    }

    fun openColorGradient() {
        creatorViewModel.showFeature(
            TextColorGradientFragment.createProvider(
                StateConst.TEXT_BACKGROUND
            )
        )
    }

    fun openBorder() {
        creatorViewModel.showFeature(
            BorderFragment.createProvider(StateConst.TEXT_BACKGROUND)
        )
    }

    fun openOpacity() {
        creatorViewModel.showFeature(
            OpacityFragment.createProvider(StateConst.TEXT_BACKGROUND)
        )
    }

    fun openPadding() {
        creatorViewModel.showFeature(
            TextBackgroundPaddingFragment.createProvider()
        )
    }

    fun openRoundCorner() {
        // Outside CreatorActivity nothing opens at all, not even without an ad.
        if (requireActivity() is CreatorActivity) {
            // When an ad is shown, its callback opens the feature instead
            if (PremiumHelperUtils.showInterstitialAd(requireActivity(), RoundCornerAdCallback())) {
                return
            }
            creatorViewModel.showFeature(
                TextBackgroundRoundCornerFragment.createProvider()
            )
        }
    }

    fun openShadowColor() {
        if (requireActivity() is CreatorActivity) {
            // When an ad is shown, its callback opens the feature instead
            if (PremiumHelperUtils.showInterstitialAd(requireActivity(), ShadowColorAdCallback())) {
                return
            }
            creatorViewModel.showFeature(
                ShadowColorFragment.createProvider(StateConst.TEXT_BACKGROUND)
            )
        }
    }

    /**
     * Opens the feature whether the ad is dismissed or fails to show. Either way the user still
     * reaches the feature after showAd returned true.
     */
    inner class RoundCornerAdCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            creatorViewModel.showFeature(
                TextBackgroundRoundCornerFragment.createProvider()
            )
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            creatorViewModel.showFeature(
                TextBackgroundRoundCornerFragment.createProvider()
            )
        }
    }

    /**
     * Same pattern as RoundCornerAdCallback: both dismissal and failure lead to the shadow color
     * feature.
     */
    inner class ShadowColorAdCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            creatorViewModel.showFeature(
                ShadowColorFragment.createProvider(StateConst.TEXT_BACKGROUND)
            )
        }

        override fun onAdFailedToShowFullScreenContent(p0: AdError) {
            creatorViewModel.showFeature(
                ShadowColorFragment.createProvider(StateConst.TEXT_BACKGROUND)
            )
        }
    }

    private fun setupViews() {}

    companion object {
        fun create(): TextBackgroundFragment {
            return TextBackgroundFragment()
        }

        /**
         * Each createFragment call builds a new fragment instance.
         */
        fun createProvider(): FragmentProvider = FragmentProviderImpl()

        /**
         * A null selection or a sticker that is not an ITextSticker leaves the border swatch
         * unchanged.
         */
        private fun onStickerChanged(target: TextBackgroundFragment, sticker: Sticker?) {
            (sticker as? ITextSticker)?.apply {
                target.updateBorderColor(stateSticker.stateBackground.borderColor)
            }
        }

        class FragmentProviderImpl : FragmentProvider {
            override fun createFragment(): Fragment {
                return TextBackgroundFragment.create()
            }
        }
    }
}
