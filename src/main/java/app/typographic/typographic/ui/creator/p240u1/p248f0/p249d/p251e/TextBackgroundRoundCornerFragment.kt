package app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p251e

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
import kotlin.math.roundToInt
import p382f.p448g.p449a.p452j.Sticker

class TextBackgroundRoundCornerFragment :
    BindCreatorFeatureFragment<TextBackgroundRoundCornerViewModel>(
        R.layout.fragment_text_background_round_corner,
        TextBackgroundRoundCornerViewModel::class.java
    ),
    EditorObserver {

    companion object Factory {
        fun newInstance(): TextBackgroundRoundCornerFragment {
            return TextBackgroundRoundCornerFragment()
        }

        fun provider(): FragmentProvider =
            RoundCornerProvider()

        private fun syncRoundCorner(fragment: TextBackgroundRoundCornerFragment, sticker: Sticker?) {
            (sticker as? ITextSticker)?.let {
                // roundCornerPercent is a float. It is rounded to whole seek bar steps, e.g. 12.6
                // becomes 13.
                val radius = it.stateSticker.stateBackground.roundCornerPercent.roundToInt()
                fragment.viewModel.radius.post(radius)
            }
        }

        class RoundCornerProvider : FragmentProvider {
            override fun createFragment(): Fragment {
                return newInstance()
            }
        }
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        observeSticker()
        bindSeekBar()
    }

    fun commitChanges() {
        getCreatorViewModel().requestRefresh()
    }

    /**
     * Non-text stickers are ignored. This only refreshes; callers decide when to commit.
     */
    fun setRoundCorner(percent: Int) {
        val sticker = getCreatorViewModel().selectedSticker.get()
        if (sticker is ITextSticker) {
            sticker.roundCornerPercent2 = percent
            getCreatorViewModel().triggerUndoEvent()
        }
    }

    private fun observeSticker() {
        getCreatorViewModel().selectedSticker.observe(viewLifecycleOwner, Observer { sticker ->
            syncRoundCorner(this, sticker)
        })
    }

    override fun reset() {
        // The view model value is reset first, then the sticker, and both end in a single commit.
        viewModel.radius.post(0)
        setRoundCorner(0)
        commitChanges()
    }

    private fun bindSeekBar() {
        val seekBarX = requireView().findViewById<ISeekBar>(R.id.roundCornerSeekBar)
        seekBarX.setOnSeekBarChangeListener(SeekBarListener())
    }

    inner class SeekBarListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags write to the sticker. Progress set from code, such as the sync from
            // the observed sticker, does not loop back into setRoundCorner.
            if (fromUser) {
                setRoundCorner(progress)
            }
        }

        /**
         * Drag steps only refresh, so the change is committed once here when the touch ends.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            super.onStopTrackingTouch(seekBar)
            commitChanges()
        }
    }

}
