/*
 * Maps a seek bar to the curve angle of the selected text sticker. A curve from -360 to 360
 * degrees is shown as progress 0 to 100, with 50 meaning flat. The text label shows the curve as a
 * percent of a full turn. Each change the user makes sets the curve and fires an undo event at
 * once, and the editor is refreshed only when the drag ends or the curve is reset.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p257h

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

class CurveTextFragment : BindCreatorFeatureFragment<CurveTextViewModel>(
    R.layout.fragment_text_curve,
    CurveTextViewModel::class.java
), EditorObserver {

    companion object Factory {

        fun create(): CurveTextFragment = CurveTextFragment()

        val provider: FragmentProvider
            get() = FragmentFactory()

        class FragmentFactory : FragmentProvider {
            override fun createFragment(): Fragment = CurveTextFragment.create()
        }
    }

    /**
     * Gives the angle as a percent of 360: 180 gives "50" and -360 gives "-100".
     */
    fun formatAngle(angle: Float): String {
        return ((angle / 360.0f) * 100).roundToInt().toString()
    }

    /**
     * Called when the selection changes. It moves the seek bar to the sticker's curve;
     * onProgressChanged ignores this because fromUser is false, so no undo event fires.
     */
    private fun onStickerChanged(sticker: Sticker?) {
        if (sticker !is ITextSticker) return
        requireView().findViewById<ISeekBar>(R.id.seekBarCurve).progress =
            angleToProgress(sticker.getCurve())
        viewModel.text.post(
            formatAngle(sticker.getCurve())
        )
    }

    /**
     * Truncates: 180 gives 540*100/720 = 75, and 1 gives 50.13, which becomes 50.
     */
    private fun angleToProgress(angle: Float): Int = ((angle + 360) * 100 / 720.0f).toInt()

    /**
     * Inverse of angleToProgress: progress 75 gives 720*75/100 - 360 = 180.
     */
    fun getCurveAngle(): Float = 720 * requireView().findViewById<ISeekBar>(R.id.seekBarCurve).progress / 100.0f - 360

    fun commitChange() {
        creatorViewModel.requestRefresh()
    }

    /**
     * Sets curve 0 and progress 50 together, then fires undo and refreshes at once, since no drag
     * is there to end.
     */
    fun resetCurve() {
        val sticker = creatorViewModel.selectedSticker.get() ?: return
        if(sticker !is ITextSticker) return
        sticker.setCurve(0f)
        requireView().findViewById<ISeekBar>(R.id.seekBarCurve).progress = 50
        viewModel.text.post(formatAngle(0f))
        creatorViewModel.triggerUndoEvent()
        commitChange()
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer { sticker ->
            onStickerChanged(sticker)
        })
        requireView().findViewById<ISeekBar>(R.id.seekBarCurve).setOnSeekBarChangeListener(SeekListener())
    }

    private inner class SeekListener : SimpleSeekBarChangeListener() {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser) return
            val sticker = creatorViewModel.selectedSticker.get() ?: return
            if (sticker !is ITextSticker) return
            val curve = getCurveAngle()
            sticker.setCurve(curve)
            viewModel.text.post(
                formatAngle(curve)
            )
            creatorViewModel.triggerUndoEvent()
        }

        /**
         * Refreshes the editor only when the finger lifts, not on each step of the drag.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            super.onStopTrackingTouch(seekBar)
            commitChange()
        }
    }
}
