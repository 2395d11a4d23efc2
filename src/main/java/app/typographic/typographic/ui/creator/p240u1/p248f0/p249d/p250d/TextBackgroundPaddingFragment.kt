/*
 * Lets the user set a text sticker's background padding with two seek bars, a1 and M0, whose
 * progress from 0 to 100 maps linearly onto 0 to maxPaddingPx. A user drag on either bar rewrites
 * both padding values at once, taking the second value from the other bar's current progress.
 * Every step raises an undo event, and releasing the bar requests a refresh through commitChanges.
 * In the other direction, each change of the selected sticker converts its stored paddings back to
 * progress and posts them to the view model.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p250d

import android.os.Bundle
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.view.ISeekBar
import com.base.utils.ScreenUtils
import kotlin.math.roundToInt
import p382f.p448g.p449a.p452j.Sticker

class TextBackgroundPaddingFragment :
    BindCreatorFeatureFragment<TextBackgroundPaddingViewModel>(R.layout.fragment_text_background_padding, TextBackgroundPaddingViewModel::class.java),
    EditorObserver {
    private fun setSeekBarListeners() {
        // The listener built with vertical = true supplies the first argument of
        // setBackgroundPadding, and the other listener supplies the second.
        requireView().findViewById<ISeekBar>(R.id.a1).setOnSeekBarChangeListener(
            PaddingSeekBarListener(
                this, true
            )
        )
        requireView().findViewById<ISeekBar>(R.id.M0).setOnSeekBarChangeListener(
            PaddingSeekBarListener(
                this, false
            )
        )
    }

    private fun observeSticker() {
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer { sticker: Sticker? -> onStickerChanged(this, sticker) })
    }

    // Seek bar progress 0..100 maps linearly onto 0..maxPaddingPx
    private fun pxToProgress(padding: Float): Int {
        // Example with maxPaddingPx = 200: 50 px gives 25. There is no clamping, so a padding
        // above the maximum yields progress over 100.
        return (padding / maxPaddingPx * 100).roundToInt()
    }

    fun progressToPx(padding: Int): Float {
        // Inverse of pxToProgress. With maxPaddingPx = 200, progress 25 gives 25 * 2 = 50 px. A
        // round trip can drift by the rounding done in pxToProgress.
        return padding * (maxPaddingPx / 100)
    }

    fun commitChanges() {
        creatorViewModel.requestRefresh()
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        observeSticker()
        setSeekBarListeners()
    }

    inner class PaddingSeekBarListener(
        private val fragment: TextBackgroundPaddingFragment,
        private val vertical: Boolean
    ) : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(pseekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress set from code reports fromUser = false and is skipped, so only real drags
            // change the sticker.
            if (!fromUser) return
            val sticker = creatorViewModel.selectedSticker.get()
            // With no selected text sticker, nothing is padded and no undo event is raised.
            if (sticker == null || sticker !is ITextSticker) {
                return
            }
            val paddingPx = progressToPx(progress)
            if (vertical) {
                sticker.setBackgroundPadding(
                    paddingPx, progressToPx(
                        requireView().findViewById<ISeekBar>(R.id.M0)!!.progress
                    )
                )
            } else {
                sticker.setBackgroundPadding(
                    progressToPx(
                        requireView().findViewById<ISeekBar>(R.id.a1)!!.progress
                    ), paddingPx
                )
            }
            // Raised on every progress step, while the refresh waits until onStopTrackingTouch.
            creatorViewModel.triggerUndoEvent()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            super.onStopTrackingTouch(seekBar)
            fragment.commitChanges()
        }
    }

    companion object {
        /**
         * Computed once when the companion is first used and shared by every instance, in pixels
         * for the screen density at that time.
         */
        private val maxPaddingPx = ScreenUtils.dpToPx(80f)

        fun create(): TextBackgroundPaddingFragment {
            return TextBackgroundPaddingFragment()
        }

        fun createProvider(): FragmentProvider = FragmentProviderImpl()

        private fun onStickerChanged(
            target: TextBackgroundPaddingFragment,
            sticker: Sticker?
        ) {
            (sticker as? ITextSticker)?.apply {
                val stateBackground = stateSticker.stateBackground
                with (target) {
                    // Converted with pxToProgress, so a stored padding beyond maxPaddingPx posts
                    // progress above 100.
                    viewModel.paddingHorizontal.post(pxToProgress(stateBackground.horizontalPadding))
                    viewModel.paddingVertical.post(pxToProgress(stateBackground.verticalPadding))
                }
            }
        }

        class FragmentProviderImpl : FragmentProvider {
            override fun createFragment(): Fragment {
                return TextBackgroundPaddingFragment.create()
            }
        }
    }
}
