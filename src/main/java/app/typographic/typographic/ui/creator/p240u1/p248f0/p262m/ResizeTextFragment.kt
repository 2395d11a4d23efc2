package app.typographic.typographic.ui.creator.p240u1.p248f0.p262m

import android.os.Bundle
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.text_helper.text_background.TextHelper
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.utils.MathUtils
import app.typographic.typographic.view.ISeekBar
import p382f.p448g.p449a.p452j.Sticker
import kotlin.math.roundToInt

class ResizeTextFragment :
    BindCreatorFeatureFragment<ResizeTextViewModel>(R.layout.fragment_resize_text, ResizeTextViewModel::class.java),
    EditorObserver {

    companion object {

        fun createProvider(): FragmentProvider {
            return object : FragmentProvider {
                override fun createFragment(): Fragment {
                    return newFragment()
                }

            }
        }

        fun newFragment(): ResizeTextFragment {

            return ResizeTextFragment()

        }
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {

        observeSticker()

        setupSeekBars()

        // Outside CreatorActivity the size values are not posted. The observer and listeners are
        // already set up because they run first.
        val activity1 = activity as? CreatorActivity ?: return

        val size = activity1.stickerViewSize

        viewModel.width.post(size.width)

        viewModel.scaleX.post(size.height)

    }


    private fun onStickerChanged(sticker: Sticker?) {

        // Non-text stickers leave the sliders at their previous values.
        if (sticker is ITextSticker) {

            updateSizeSliders()

        }

    }

    /**
     * Reads the sticker's current values back into the view model. The rotation field carries
     * text-size progress, offsetX carries line-spacing progress and offsetY carries letter-spacing
     * progress.
     */
    fun updateSizeSliders() {

        // Returns without changes when nothing is selected or the selection is not text.
        val sticker = creatorViewModel.selectedSticker.get() as? ITextSticker ?: return

        viewModel.height.post(sticker.resizeWidth)

        viewModel.scaleY.post(sticker.resizeHeight)

        viewModel.rotation.post(
            textSizeToProgress(sticker.stateSticker.textSize)
        )

        viewModel.offsetX.post(
            offsetToProgress(sticker.stateSticker.lineSpacing)
        )
        viewModel.offsetY.post(
            ratioToProgress(
                sticker.stateSticker.letterSpacing
            )
        )

    }

    private fun observeSticker() {
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer {
            onStickerChanged(it)
        })
    }

    class OffsetSeekListener(
        private val fragment: ResizeTextFragment,
        private val horizontal: Boolean
    ) :
        SimpleSeekBarChangeListener() {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // The listener holds the fragment directly, so it must not outlive the fragment's
                // view.
                val sticker = fragment.creatorViewModel.selectedSticker.get() as? ITextSticker ?: return
                // Only the changed dimension is passed, the other one keeps its default
                if (horizontal) {
                    sticker.setOffsets(progress)
                } else {
                    sticker.setOffsets(height = progress)
                }

                // Re-reading after the write keeps every slider in step with what the sticker now
                // holds, not just the one being dragged.
                fragment.updateSizeSliders()

                fragment.creatorViewModel.triggerUndoEvent()
            }
        }

        /**
         * Every listener commits only on release. Intermediate values are applied and redrawn but
         * not finished as an edit.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            super.onStopTrackingTouch(seekBar)
            fragment.commitResize()
        }
    }


    class TextSizeSeekListener(private val fragment: ResizeTextFragment) :
        SimpleSeekBarChangeListener() {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                val sticker = fragment.creatorViewModel.selectedSticker.get() as? ITextSticker ?: return
                val size = fragment.progressToTextSize(progress)
                sticker.setTextSize(size)

                fragment.updateSizeSliders()

                fragment.creatorViewModel.triggerUndoEvent()
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            super.onStopTrackingTouch(seekBar)
            fragment.commitResize()
        }
    }

    class LineSpacingSeekListener(private val fragment: ResizeTextFragment) :
        SimpleSeekBarChangeListener() {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {

                val sticker = fragment.creatorViewModel.selectedSticker.get() as? ITextSticker ?: return

                val lineSpacing = fragment.progressToOffset(progress)
                sticker.setLineSpacing(lineSpacing)

                fragment.updateSizeSliders()

                fragment.creatorViewModel.triggerUndoEvent()
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            super.onStopTrackingTouch(seekBar)
            fragment.commitResize()
        }
    }

    class LetterSpacingSeekListener(private val fragment: ResizeTextFragment) :
        SimpleSeekBarChangeListener() {

        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                val sticker = fragment.creatorViewModel.selectedSticker.get() as? ITextSticker ?: return

                val letterSpacing = fragment.progressToRatio(progress)
                sticker.setLetterSpacing(letterSpacing)

                fragment.updateSizeSliders()

                fragment.creatorViewModel.triggerUndoEvent()
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            super.onStopTrackingTouch(seekBar)
            fragment.commitResize()
        }
    }

    private fun setupSeekBars() {

        // K0 drives the horizontal offset and L0 the vertical one. The Boolean picks which
        // setOffsets argument receives the progress.
        view?.findViewById<ISeekBar>(R.id.K0)!!.setOnSeekBarChangeListener(OffsetSeekListener(this, true))

        view?.findViewById<ISeekBar>(R.id.L0)!!.setOnSeekBarChangeListener(OffsetSeekListener(this, false))

        view?.findViewById<ISeekBar>(R.id.Y0)!!.setOnSeekBarChangeListener(TextSizeSeekListener(this))

        view?.findViewById<ISeekBar>(R.id.O0)!!.setOnSeekBarChangeListener(LineSpacingSeekListener(this))

        view?.findViewById<ISeekBar>(R.id.N0)!!.setOnSeekBarChangeListener(LetterSpacingSeekListener(this))
    }

    /**
     * Each progressTo… function and its …ToProgress partner must use the same bounds. Otherwise
     * the read-back in updateSizeSliders moves the slider away from where the user left it.
     */
    fun progressToRatio(progress: Int): Float {
        return MathUtils.percentToValue(progress.toFloat(), -0.1f, 1f)
    }

    private fun ratioToProgress(ratio: Float): Int {
        // Rounding to an Int means a value does not always return to the exact ratio it came from.
        // roundToInt throws on NaN.
        return MathUtils.valueToPercent(ratio, -0.1f, 1f).roundToInt()
    }

    fun progressToOffset(progress: Int): Float {
        return MathUtils.percentToValue(progress.toFloat(), -200f, 200f)
    }

    private fun offsetToProgress(offset: Float): Int {
        return MathUtils.valueToPercent(offset, -200f, 200f).roundToInt()
    }

    /**
     * The text-size bounds come from TextHelper, so changing them there rescales both directions
     * of this mapping.
     */
    fun progressToTextSize(progress: Int): Float {
        return MathUtils.percentToValue(progress.toFloat(), TextHelper.minTextSize, TextHelper.maxTextSize)
    }

    private fun textSizeToProgress(textSize: Float): Int {
        return MathUtils.valueToPercent(textSize, TextHelper.minTextSize, TextHelper.maxTextSize).roundToInt()
    }

    fun commitResize() {
        creatorViewModel.requestRefresh()
    }

}
