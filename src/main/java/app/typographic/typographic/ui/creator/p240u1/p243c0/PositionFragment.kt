package app.typographic.typographic.ui.creator.p240u1.p243c0

import android.os.Bundle
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.ui.creator.feature.FeatureConst
import app.typographic.typographic.ui.creator.p240u1.p243c0.p244f.PositionManualFragment
import app.typographic.typographic.ui.creator.p240u1.p243c0.p245g.PositionRelativeFragment
import app.typographic.typographic.view.ISeekBar
import com.base.utils.FragmentUtils
import p382f.p448g.p449a.p452j.Sticker
import kotlin.math.roundToInt

class PositionFragment : BindCreatorFeatureFragment<PositionViewModel>(R.layout.fragment_position, PositionViewModel::class.java),
    EditorObserver, FeatureConst {

    companion object {

        fun newInstance() = PositionFragment()

        fun provider(): FragmentProvider {
            return FragmentProviderImpl()
        }

        class FragmentProviderImpl : FragmentProvider {
            override fun createFragment(): Fragment {
                return newInstance()
            }
        }

    }

    fun updateAngle(angle: Int) {
        // Posting only on change stops the mode observer from replacing the sub-fragment again
        // with the same one.
        if (viewModel.mode.get() != angle)
            viewModel.mode.post(angle)
    }

    private fun observeLiveData() {
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer<Sticker> {
            onStickerChanged(it)
        })

        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer<Sticker> {
            onStickerEvent(it)
        })

        viewModel.mode.observe(viewLifecycleOwner, Observer<Int> {
            onPositionModeChanged(it)
        })

    }

    private fun onPositionModeChanged(id: Int?) {
        val subFr = when(id) {
            R.id.buttonRelative -> PositionRelativeFragment.newInstance()
            R.id.buttonManual -> PositionManualFragment.newInstance()
            else -> null
        } ?: return
        FragmentUtils.replace(this, R.id.frSubReplace, false, subFr, R.anim.slide_bottom_to_top, R.anim.slide_top_to_bottom, 0, 0)
    }

    private fun onStickerChanged(sticker: Sticker?) {
        updateRotation(sticker)
    }

    private fun onStickerEvent(sticker: Sticker?) {
        updateRotation(sticker)
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Observers are set up before the seek bar listener, so the bar already shows the
        // sticker's rotation when dragging starts.
        observeLiveData()
        bindSeekBar()
    }

    private fun updateRotation(sticker: Sticker?) {
        // Having no selected sticker leaves the bar where it is.
        if (sticker == null) return
        val rotation = sticker.rotation
        viewModel.position.post(toProgress(rotation))
    }

    private fun bindSeekBar() {
        view!!.findViewById<ISeekBar>(R.id.W0).setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress set from code, as through position.post, must not write the rotation
                // back or raise another undo event.
                if (!fromUser) return
                setAngle(progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                super.onStopTrackingTouch(seekBar)
                // The view refreshes only when the drag ends, not on every progress step.
                applyChanges()
            }

        })
    }

    fun setAngle(progress: Int) {
        val sticker = creatorViewModel.selectedSticker.get() ?: return
        val rotation = fromProgress(progress)
        sticker.rotation = rotation
        // An undo event is raised for every progress step of a drag.
        creatorViewModel.triggerUndoEvent()
        viewModel.position.post(progress)
    }

    fun applyChanges() {
        creatorViewModel.requestRefresh()
    }

    // The seek bar shows the rotation shifted by 180 degrees
    private fun toProgress(rotation: Float) = if (rotation.isNaN()) 0 else (rotation + 180F).roundToInt()

    /**
     * Inverse of toProgress: progress 200 gives rotation 20, progress 0 gives -180.
     */
    private fun fromProgress(progress: Int) = progress.toFloat() - 180F

    fun resetRotation() {
        // Progress 180 is rotation 0. It is posted first so the bar resets even when setAngle
        // returns early for lack of a sticker.
        viewModel.position.post(180)
        setAngle(180)
        applyChanges()
    }
}
