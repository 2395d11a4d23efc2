/*
 * Lets the user set the size of the hand-draw erase brush with a seek bar. On view ready, the
 * stored BrushType.ERASE brush, or a default sized by erase_default_brush, is reposted through
 * handDrawViewModel.brushDataEvent. Its size is also pushed to viewModel.size as seek bar
 * progress. Dragging streams sizes on brushSizeEvent, and releasing stores a new Erase brush with
 * the final size.
 */
package app.typographic.typographic.ui.creator.hand_draw.p234r.p237d

import android.os.Bundle
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import app.typographic.typographic.entities.type.BrushType
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.ui.creator.hand_draw.p234r.IBrushFragment
import app.typographic.typographic.utils.MathUtils
import com.base.utils.ResourceUtils
import kotlinx.android.synthetic.main.fragment_brush_erase.*
import kotlin.math.roundToInt

class BrushEraseFragment : IBrushFragment<BrushEraseViewModel>(R.layout.fragment_brush_erase, BrushEraseViewModel::class.java) {

    companion object {
        fun createFragment() = BrushEraseFragment()

        private val MIN_BRUSH = ResourceUtils.getDimenResource(R.dimen.erase_min_brush)
        private val MAX_BRUSH = ResourceUtils.getDimenResource(R.dimen.erase_max_brush)
        private val DEFAULT_BRUSH = ResourceUtils.getDimenResource(R.dimen.erase_default_brush)
    }

    /**
     * The default size comes from the seek bar at call time; the brush is both posted and stored
     * under BrushType.ERASE for later restores.
     */
    private fun applyBrushSize(size: Float = progressToSize(seekBarSize.progress)) {
        BrushData.Erase(size).let {
            handDrawViewModel.brushDataEvent.post(it)
            handDrawViewModel.brushDataByType[BrushType.ERASE] = it
        }
    }

    private fun setupSeekBar() = seekBarSize.setOnSeekBarChangeListener(EraseSizeListener())

    fun progressToSize(progress: Int): Float {
        return MathUtils.percentToValue(progress.toFloat(), MIN_BRUSH, MAX_BRUSH)
    }

    private fun sizeToProgress(size: Float): Int {
        return MathUtils.valueToPercent(size, MIN_BRUSH, MAX_BRUSH).roundToInt()
    }

    private fun restoreBrush() {
        (handDrawViewModel.brushDataByType.getOrPut(BrushType.ERASE) { defaultBrush() } as? BrushData.Erase)?.run {
            applyBrushSize(brushSize)
            viewModel.size.post(sizeToProgress(brushSize))
        }
    }

    private fun defaultBrush(): BrushData.Erase =
            BrushData.Erase(DEFAULT_BRUSH)

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupSeekBar()
        restoreBrush()
    }

    /**
     * this will handle Erase brush size
     */
    inner class EraseSizeListener : SimpleSeekBarChangeListener() {
        /**
         * Programmatic progress changes are ignored; only user drags post a live size, without
         * changing the stored brush.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser)
                handDrawViewModel.brushSizeEvent.post(progressToSize(progress))
        }

        /**
         * Commits the final seek bar size as the stored erase brush.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            applyBrushSize()
        }
    }
}
