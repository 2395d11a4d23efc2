/*
 * Edit panel for the bitmap sticker selected in the creator. It observes the creator view model's
 * selectedSticker to refresh its color filter and border swatches, and it opens the border,
 * ornament color, gradient, position and opacity panels through showFeature. Opening the opacity
 * panel may wait for an interstitial ad to close or to fail. Shape cutout starts
 * ShapeCutoutActivity with the sticker's image path. The returned file goes to the view model's
 * loadImage together with the current border settings. A Success event then sets the new image on
 * the sticker that is selected at that moment and triggers the creator's undo event and a refresh.
 */
package app.typographic.typographic.ui.creator.p240u1.p280x

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.sysutils.StateConst
import app.typographic.typographic.text_helper.p178c.IBitmapSticker
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.FeatureConst
import app.typographic.typographic.ui.creator.border.BorderBitmapFragment
import app.typographic.typographic.ui.creator.textcolor.TextColorFragment
import app.typographic.typographic.ui.creator.p240u1.p243c0.PositionFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p259j.TextColorGradientFragment
import app.typographic.typographic.ui.creator.p240u1.p248f0.p261l.OpacityFragment
import app.typographic.typographic.ui.creator.shape_crop.ShapeCutoutActivity
import app.typographic.typographic.ui.creator.shape_crop.ShapeCutoutDataTransition
import app.typographic.typographic.utils.PremiumHelperUtils
import app.typographic.typographic.view.ItemView
import com.base.utils.ToastUtils
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import p382f.p448g.p449a.p452j.Sticker

class BitmapEditorFragment: BindCreatorFeatureFragment<BitmapEditorViewModel>(R.layout.fragment_creator_bitmap_editor, BitmapEditorViewModel::class.java), FeatureConst {


    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // initViews is empty, so all setup comes from the observers registered next.
        initViews()
        observeViewModel()
    }

    private fun initViews(){

    }

    private fun observeViewModel(){
        // This also fires for stickers that are not bitmaps; onStickerChanged ignores those, so
        // the swatches keep their last state.
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer { sticker ->

            onStickerChanged(this, sticker)
        })

        viewModel.resultEvent.observe(viewLifecycleOwner, Observer { event -> onEditorEvent(this, event) })
    }

    /**
     * The filter flag is always posted first. The V swatch shows a color only when the filter is
     * on and the state color is a single ColorText; a filter that is off or any other color type
     * hides the card.
     */
    private fun applyColorFilter(sticker: IBitmapSticker){
        val useColorFilter = sticker.state.isUseColorFilter
        val stateColor = sticker.state.stateColor

        viewModel.useColorFilterEvent.post(useColorFilter)

        if (useColorFilter && stateColor is ColorText){
            (view?.findViewById<ItemView>(R.id.V) as ItemView).setColorSelected(stateColor.color)
        }else {
            (view?.findViewById<ItemView>(R.id.V) as ItemView).hideCard()
        }
    }

    private fun applyBorderColor(sticker: IBitmapSticker) {
        val borderColor: Int = sticker.state.borderColor
        // A value of Color.TRANSPARENT (0) means no border and hides the U swatch; any other
        // value, for example opaque red 0xFFFF0000, is shown as the selected color.
        if (borderColor != Color.TRANSPARENT) {
            (view?.findViewById<ItemView>(R.id.U) as ItemView).setColorSelected(borderColor)
        } else {
            (view?.findViewById<ItemView>(R.id.U) as ItemView).hideCard()
        }
    }

    fun openBorderPicker() {
        creatorViewModel.showFeature(BorderBitmapFragment.newInstance())
    }

    fun openOrnaments() {
        // The ornament panels pass StateConst.ORNAMENT, while opacity below uses
        // StateConst.STICKER.
        creatorViewModel.showFeature(
            TextColorFragment.newInstance(StateConst.ORNAMENT)
        )
    }

    fun openGradient() {
        val fragment = TextColorGradientFragment.newInstance(StateConst.ORNAMENT)
        creatorViewModel.showFeature(fragment)
    }

    fun openPosition() {
        creatorViewModel.showFeature(PositionFragment.newInstance())
    }

    fun requestSave() {
        // Posts the creator view model's resetEvent with no payload; what happens next is up to
        // its observers.
        creatorViewModel.resetEvent.post()
    }

    fun openOpacity() {
        // Hosts other than CreatorActivity make this a no-op.
        if (requireActivity() is CreatorActivity) {
            // The opacity screen opens after the ad, or right away when no ad is shown
            val isShowAd = PremiumHelperUtils
                .showInterstitialAd(requireActivity(), AdCallback())

            // When an ad is shown, AdCallback opens the panel instead, so it is not opened twice.
            if (!isShowAd) {
                val fragment =
                    OpacityFragment.newFragment(StateConst.STICKER)
                creatorViewModel.showFeature(fragment)
            }
        }
    }

    fun openShapeCutout() {
        // Only bitmap stickers have an image path to cut out; any other selection does nothing.
        val selectedSticker = creatorViewModel.selectedSticker.get() as? IBitmapSticker ?: return
        ShapeCutoutActivity.launch(this, ShapeCutoutDataTransition.NewEditTransition(selectedSticker.state.path))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // 119: shape cutout result
        if (requestCode == 119) {
            // A missing Intent or extra ends handling here.
            val transitionData = data?.getParcelableExtra<ShapeCutoutDataTransition.ResultTransition>("extrasTransitionData") ?: return
            // The selection is read again when the result arrives, so the current border color and
            // width of that sticker are passed to loadImage.
            val sticker = creatorViewModel.selectedSticker.get() as? IBitmapSticker ?: return

            viewModel.loadImage(transitionData.imageFilePath, sticker.state.borderColor, sticker.state.borderWidth)
        }
    }

    /**
     * An inner class so it can reach creatorViewModel. Both dismissal and a failure to show open
     * the same opacity panel, so the user reaches it either way.
     */
    inner class AdCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            val fragment =
                OpacityFragment.newFragment(StateConst.STICKER)
            creatorViewModel.showFeature(fragment)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            val fragment =
                OpacityFragment.newFragment(StateConst.STICKER)
            creatorViewModel.showFeature(fragment)
        }
    }

    companion object Factory {
        fun newInstance(): BitmapEditorFragment {
            return BitmapEditorFragment()
        }

        fun provider(): FragmentProvider {
            return BitmapProvider()
        }

        private class BitmapProvider : FragmentProvider {
            override fun createFragment(): Fragment {
                return newInstance()
            }
        }

        private fun onStickerChanged(fragment: BitmapEditorFragment, sticker: Sticker?){
            // Null and non-bitmap selections are ignored.
            if (sticker !is IBitmapSticker){
                return
            }

            fragment.applyColorFilter(sticker)
            fragment.applyBorderColor(sticker)
        }

        private fun onEditorEvent(fragment: BitmapEditorFragment, event: BitmapEditorViewModel.BitmapEditorEvent) {
            if (event is BitmapEditorViewModel.BitmapEditorEvent.Success) {
                val update = event as BitmapEditorViewModel.BitmapEditorEvent.Success
                val sticker = fragment.creatorViewModel.selectedSticker.get()

                // When the selection is no longer a bitmap sticker by the time loading ends, the
                // loaded image is discarded.
                if (sticker !is IBitmapSticker) return

                // Replaces the path, bitmap and border bitmap together, then records an undo step
                // and asks the creator to redraw.
                sticker.setImage(update.filePath, update.bitmap, update.borderBitmap)
                fragment.creatorViewModel.triggerUndoEvent()
                fragment.creatorViewModel.requestRefresh()
            } else {
                // Every event other than Success is reported with a generic error
                // toast.
                val message: String = fragment.getString(R.string.unknown_error_occurred)
                ToastUtils.showToast(message)
            }
        }
    }
}
