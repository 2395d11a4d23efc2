/*
 * Shows a seek bar for one Filter.Adjust taken from the fragment arguments and reports changes to
 * the AdjustViewModel held by the hosting activity. onCreate puts the filter into
 * ProgressViewModel. onViewReady attaches the listener and posts the filter's name and stored
 * progress. User drags post preview events. applyProgress, cancelProgress and resetProgress do
 * nothing when no filter was given.
 */
package app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.progress

import android.os.Bundle
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.binding_utils.IBindingFragment
import app.typographic.typographic.entities.data.Filter
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.AdjustViewModel
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.AdjustViewModel.AdjustEvent
import app.typographic.typographic.view.ISeekBar

class ProgressFragment : IBindingFragment<ProgressViewModel>(R.layout.fragment_adjust_progress, ProgressViewModel::class.java) {
    /**
     * Resolved lazily, on first use, with the activity as owner, so every fragment of that
     * activity gets the same instance.
     */
    val adjustViewModel by lazy(ViewModelInitializer())

    private inner class ViewModelInitializer : () -> AdjustViewModel {
        override fun invoke() = ViewModelProviders.of(requireActivity()).get(AdjustViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so it is ready before onViewReady and the listener read it; it is null
        // when there are no arguments.
        viewModel.adjust = arguments?.getParcelable(KEY_FILTER)
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        bindProgressListener()
        viewModel.adjust?.run {
            viewModel.message.post(type.filterName)
            viewModel.progress.post(adjustProgress)
        }
    }

    private fun bindProgressListener() {
        // The `!!` requires the layout to contain an ISeekBar with id D0, otherwise this throws.
        view?.findViewById<ISeekBar>(R.id.D0)!!.setOnSeekBarChangeListener(ProgressSeekListener())
    }

    inner class ProgressSeekListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Changes made from code rather than by the user post no preview event.
            if (!fromUser || viewModel.adjust == null) return
            with(this@ProgressFragment) {
                adjustViewModel.effectEvents.post(AdjustEvent.EffectPreviewProgressChanged(progress))
                viewModel.progress.post(progress)
            }
        }
    }

    fun applyProgress() {
        viewModel.adjust ?: return
        val progressProvider = view?.findViewById<ISeekBar>(R.id.D0)!!
        // Applies the bar's current position rather than the value held in viewModel.progress.
        adjustViewModel.effectEvents.post(AdjustEvent.EffectApplied(progressProvider.progress))
    }

    fun cancelProgress() {
        val adjust = viewModel.adjust ?: return
        // Reports the filter's stored progress, so listeners can return to the value it had before
        // editing.
        adjustViewModel.effectEvents.post(AdjustEvent.EffectCanceled(adjust.adjustProgress))
    }

    fun resetProgress() {
        val adjust = viewModel.adjust ?: return
        // The default value goes both into the reset event and into the local progress, so both
        // agree.
        with(adjust.type.defaultProgress) {
            adjustViewModel.effectEvents.post(AdjustEvent.EffectReset(this))
            viewModel.progress.post(this)
        }
    }

    companion object Factory {
        fun newInstance(filter: Filter.Adjust) = ProgressFragment().apply {
            // onCreate reads the filter back from the arguments under KEY_FILTER, and Android
            // keeps the arguments when the fragment is recreated.
            arguments = Bundle().apply { putParcelable(KEY_FILTER, filter) }
        }

        private const val KEY_FILTER = "key_filter"
    }
}
