package app.typographic.typographic.ui.creator.p240u1.p248f0

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.NeonTextEffect
import app.typographic.typographic.state.entities.ShadowTextEffect
import app.typographic.typographic.state.entities.StateTextEffect
import app.typographic.typographic.sysutils.StateConst
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.ui.creator.p240u1.p243c0.PositionFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.TextBackgroundFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p252e.BorderFragment
import app.typographic.typographic.ui.creator.editor.text.colorPalette.template.TemplateColorPaletteFragment
import app.typographic.typographic.ui.creator.colorword.ColorWordFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p257h.CurveTextFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p258i.FormatTextFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p259j.TextColorGradientFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p260k.NeonColorFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p261l.OpacityFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p262m.ResizeTextFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p263n.ShadowColorFragment
import app.typographic.typographic.ui.creator.editor.text.style.TextStyleFragment
import app.typographic.typographic.ui.creator.texture.TextureFragment
import app.typographic.typographic.ui.creator.textcolor.TextColorFragment
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.view.ItemView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class TextEditorFragment(
) : BindCreatorFeatureFragment<TextEditorViewModel>(
    layoutId = R.layout.fragment_creator_text_editor,
    viewModelClass = TextEditorViewModel::class.java
), EditorObserver {

    /**
     * Zero is treated as unset. The card is hidden rather than painted with color 0.
     */
    private fun applyItemColor(itemView: ItemView, color: Int) {
        if (color == 0) {
            itemView.hideCard()
        }else{
            itemView.setColorSelected(color)
        }
    }
    /**
     * Shadow and neon are exclusive. At most one of R.id.Z and R.id.X gets a color, and the other
     * gets 0 and is hidden. This keeps a swatch from a previously selected sticker from lingering.
     * A null or other effect hides both.
     */
    private fun updateEffectIndicators(effect: StateTextEffect?) {

        if (effect is ShadowTextEffect) {
            applyItemColor(view?.findViewById<ItemView>(R.id.Z)!!, effect.color)
            applyItemColor(view?.findViewById<ItemView>(R.id.X)!!, 0)
        } else if (effect is NeonTextEffect) {
            applyItemColor(view?.findViewById<ItemView>(R.id.Z)!!, 0)
            applyItemColor(view?.findViewById<ItemView>(R.id.X)!!, effect.color)
        } else {
            // Neither shadow nor neon effect
            applyItemColor(view?.findViewById<ItemView>(R.id.Z)!!, 0)
            applyItemColor(view?.findViewById<ItemView>(R.id.X)!!, 0)
        }
    }

    private fun updateBorderIndicator(color: Int) {
        val badge = view?.findViewById<ItemView>(R.id.U)!!
        applyItemColor(badge, color)
    }

    private fun setupViews() {

    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        observeStickers()
        setupViews()
    }
    private fun observeStickers() {
        // Bound to viewLifecycleOwner so updates stop once the view is destroyed. Stickers that
        // are not ITextSticker leave the indicators as they were.
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner) { sticker ->
            if (sticker is ITextSticker) {
                updateEffectIndicators(sticker.stateSticker.stateTextEffect)
                // A border color of 0 hides the R.id.U item, as in applyItemColor.
                updateBorderIndicator(sticker.stateSticker.borderColor)

            }
        }

    }
    fun postChanges() {
        creatorViewModel.resetEvent.post()
    }

    fun openTemplateColorPalette() {
        creatorViewModel.showFeature(
            TemplateColorPaletteFragment.newInstance()
        )
    }

    fun openTextColorGradient() {
        val fragment = TextColorGradientFragment.newInstance()
        creatorViewModel.showFeature(fragment)
    }
    fun openShadowColor() {
        // The ad gate runs only when hosted by CreatorActivity; in any other activity nothing
        // opens. If showPremiumAd returns true, this returns early and ShadowColorAdCallback
        // pushes the panel once the ad is dismissed or fails to show. Otherwise the panel is
        // pushed right away, so it is pushed exactly once either way.
        if (requireActivity() is CreatorActivity) {
            val activity: FragmentActivity = requireActivity()
            if (PremiumHelperUtils.showInterstitialAd(activity, ShadowColorAdCallback())) {
                return
            }
            creatorViewModel.showFeature(ShadowColorFragment.newInstance(StateConst.TEXT))
        }
    }
    fun openNeonColor() {
        creatorViewModel.showFeature(
            NeonColorFragment.newInstance()
        )
    }

    fun openCurveText() {
        creatorViewModel.showFeature(CurveTextFragment.newInstance())
    }

    fun openResizeText() {
        // Same gate as the shadow panel. When showPremiumAd returns true, ResizeAdCallback pushes
        // the resize panel instead of this method.
        if (requireActivity() is CreatorActivity) {
            val activity: FragmentActivity = requireActivity()
            if (PremiumHelperUtils.showInterstitialAd(activity, ResizeAdCallback())) {
                return
            }
            creatorViewModel.showFeature(ResizeTextFragment.newInstance())
        }
    }

    fun openTextStyle() {
        creatorViewModel.showFeature(
            TextStyleFragment.newInstance()
        )
    }

    fun openFormatText() {
        creatorViewModel.showFeature(FormatTextFragment.newInstance())
    }
    fun openOpacity() {
        // Same gate again. When showPremiumAd returns true, OpacityAdCallback pushes the opacity
        // panel instead of this method.
        if (requireActivity() is CreatorActivity) {
            val activity: FragmentActivity = requireActivity()
            if (PremiumHelperUtils.showInterstitialAd(activity, OpacityAdCallback())) {
                return
            }
            creatorViewModel.showFeature(OpacityFragment.newInstance())
        }
    }
    fun openPosition() {
        creatorViewModel.showFeature(
            PositionFragment.newInstance()
        )
    }

    fun openBorderPanel() {
        creatorViewModel.showFeature(BorderFragment.newInstance())
    }

    fun openColorWord() {
        creatorViewModel.showFeature(
            ColorWordFragment.newInstance()
        )
    }
    fun openTextBackground(){
        creatorViewModel.showFeature(TextBackgroundFragment.newInstance())
    }
    fun openTextPanel() {
        creatorViewModel.showFeature(
            TextColorFragment.newInstance(StateConst.TEXT)
        )
    }
    fun openTexture(){
        creatorViewModel.showFeature(
            TextureFragment.newInstance()
        )
    }

    /**
     * Dismissal and show failure both push the panel, so the user reaches it whether or not the ad
     * plays. It is an inner class so it can reach creatorViewModel.
     */
    inner class OpacityAdCallback: FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
            creatorViewModel.showFeature(
                OpacityFragment.newInstance()
            )
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Called when fullscreen content failed to show.
            creatorViewModel.showFeature(
                OpacityFragment.newInstance()
            )
        }
    }
    inner class ShadowColorAdCallback: FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
            creatorViewModel.showFeature(
                ShadowColorFragment.newInstance(StateConst.TEXT)
            )
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Called when fullscreen content failed to show.
            creatorViewModel.showFeature(
                ShadowColorFragment.newInstance(StateConst.TEXT)
            )
        }
    }
    inner class ResizeAdCallback: FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            // Called when fullscreen content is dismissed.
            creatorViewModel.showFeature(
                ResizeTextFragment.newInstance()
            )
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            // Called when fullscreen content failed to show.
            creatorViewModel.showFeature(
                ResizeTextFragment.newInstance()
            )
        }
    }
    companion object Factory {

        fun newInstance(): TextEditorFragment = TextEditorFragment()

        fun provider(): FragmentProvider = TextEditorProvider()
        /**
         * Each createFragment call builds a new TextEditorFragment, with no instance shared
         * between calls.
         */
        class TextEditorProvider : FragmentProvider {
            override fun createFragment(): Fragment = TextEditorFragment.newInstance()
        }
    }
}
