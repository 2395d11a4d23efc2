/*
 * Lets the user tune the strength of the current blur or mosaic background effect with one seek
 * bar. It reports each change to the shared fit-background view model as adjust events. When the
 * view is ready, the effect is read from the shared state and turned into a name and a percent.
 * These are stored in AdjustRadiusViewModel. After that, drags send preview events, while
 * applyProgress, restoreRadius and resetRadius send applied, canceled and reset events.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i

import android.os.Bundle
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundState
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundViewModel
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.IFitBackgroundFragment
import app.typographic.typographic.utils.MathUtils
import app.typographic.typographic.view.ISeekBar

class AdjustRadiusFragment : IFitBackgroundFragment<AdjustRadiusViewModel>(
        R.layout.fragment_fit_background_adjust_radius,
        AdjustRadiusViewModel::class.java
) {

    companion object {

        fun newInstance() = AdjustRadiusFragment()
    }

    /**
     * Maps the effect to a label and its strength as a percent of its own range: blur radius
     * within 1 to 25, mosaic pixel size within 1 to 100. toInt drops any fraction. A null receiver
     * or any other effect gives an empty name and 0.
     */
    private val FitBackgroundState.ImageState.BackgroundEffect?.filterNameAndPercent: Pair<String, Int>
        get() {
            return when (this) {
                is FitBackgroundState.ImageState.BackgroundEffect.BlurEffect -> {

                    val percent = MathUtils.valueToPercent(
                            this.blurRadius,
                            1f,
                            25f
                    ).toInt()
                    getString(R.string.blur) to percent
                }
                is FitBackgroundState.ImageState.BackgroundEffect.MosaicEffect -> {
                    getString(R.string.mosaic) to MathUtils.valueToPercent(
                            pixelSize,
                            1f,
                            100f
                    ).toInt()
                }
                else -> "" to 0
            }
        }

    inner class RadiusSeekBarListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            // Only user drags are forwarded; progress set from code arrives with fromUser false
            // and sends no preview.
            if (fromUser) {
                // Updates the shown radius only; the radius kept for canceling stays as last set
                // by setFilter.
                viewModel.radiusData.post(progress)
                fitBackgroundViewModel.sendAdjustEvent(
                        event = FitBackgroundViewModel.AdjustEvent.AdjustPreview(
                                progress = progress
                        )
                )
            }
        }
    }

    private fun setupSeekBar() {
        /* ==== filter radius ==== */
        requireView().findViewById<ISeekBar>(R.id.E0).apply {
            setOnSeekBarChangeListener(
                    RadiusSeekBarListener()
            )
        }
    }

    private fun getCurrentParam(): FitBackgroundState.ImageState.BackgroundEffect? {
        // Gives null when the shared state is not an image state, which both filterNameAndPercent
        // and resetRadius treat as no effect.
        return (fitBackgroundViewModel.stateData.get() as? FitBackgroundState.ImageState)?.effect
    }

    private fun updateFilter() {

        val (name, value) = getCurrentParam().filterNameAndPercent
        viewModel.setFilter(
                filterName = name,
                radius = value
        )
    }

    /**
     * Sends the seek bar's position at the moment of the call as the applied value; the view must
     * exist, since requireView throws otherwise.
     */
    fun applyProgress() {
        fitBackgroundViewModel.sendAdjustEvent(
                event = FitBackgroundViewModel.AdjustEvent.AdjustApplied(
                        progress = requireView().findViewById<ISeekBar>(R.id.E0).progress
                )
        )
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupSeekBar()
        // Reads the effect once per view creation; later changes in the shared state are not
        // observed here.
        updateFilter()
    }

    fun onDismiss() {
    }

    fun restoreRadius() {

        // Sends the radius stored by the last setFilter call, the value from when the view opened,
        // so the preview can return to it.
        fitBackgroundViewModel.sendAdjustEvent(
                event = FitBackgroundViewModel.AdjustEvent.AdjustCanceled(
                        progress = viewModel.radius
                )
        )
    }

    fun resetRadius() {
        // Picks a fixed default per effect, 12 for blur and 40 for mosaic, as a percent of the
        // same ranges used in filterNameAndPercent. For any other effect, or none, it returns
        // without sending anything.
        val recommendedRadius = when (getCurrentParam()) {
            is FitBackgroundState.ImageState.BackgroundEffect.BlurEffect -> {
                MathUtils.valueToPercent(
                        12f,
                        1f,
                        25f
                ).toInt()
            }
            is FitBackgroundState.ImageState.BackgroundEffect.MosaicEffect -> {
                MathUtils.valueToPercent(
                        40f,
                        1f,
                        100f
                ).toInt()
            }
            else -> return
        }
        fitBackgroundViewModel.sendAdjustEvent(
                event = FitBackgroundViewModel.AdjustEvent.AdjustReset(
                        progress = recommendedRadius
                )
        )
        // Moves the shown radius to the default after the reset event; the radius stored for
        // canceling is not changed.
        viewModel.radiusData.post(recommendedRadius)
    }
}
