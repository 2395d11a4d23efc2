/*
 * Manual positioning panel that nudges the selected sticker one step at a time in a chosen
 * direction. The seek bar sets the step size: user drags are saved in the session and posted to
 * offsetX, whose observer derives offsetY. moveTowards reads the same seek bar, computes a
 * translation that is refused near the frame edges, applies it, and triggers undo and a refresh.
 */
package app.typographic.typographic.ui.creator.p240u1.p243c0.p244f

import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.sysutils.PositionConst
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.view.ISeekBar
import com.base.helper.session.SessionHelper
import com.base.utils.ToastUtils
import p382f.p448g.p449a.p452j.Sticker

class PositionManualFragment :
    BindCreatorFeatureFragment<PositionManualViewModel>(R.layout.fragment_position_manual, PositionManualViewModel::class.java) {

    companion object {
        fun newInstance(): PositionManualFragment {
            return PositionManualFragment()
        }
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        restoreProgress()
        observeMoveEvents()
        bindSeekBar()
    }

    private fun observeMoveEvents() {
        viewModel.offsetX.observe(viewLifecycleOwner, Observer<Int> {
            onMoveRequested(it)
        })
    }

    private fun onMoveRequested(value: Int) {
        // offsetY is the step, one more than the seek bar progress, so progress 4 posts 5.
        viewModel.offsetY.post(value.toFloat().toStep().toInt())
    }

    private fun bindSeekBar() {
        view!!.findViewById<ISeekBar>(R.id.P0).setOnSeekBarChangeListener(object : SimpleSeekBarChangeListener() {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only drags are saved, so restored or code-set progress never overwrites the
                    // session value.
                    SessionHelper.put("positionMoveByProgress", progress)
                    viewModel.offsetX.post(progress)
                }

            }

        })
    }

    private fun restoreProgress() {
        // With nothing saved the progress defaults to 9, which the offsetX observer turns into
        // step 10.
        val value = SessionHelper.getNotNull("positionMoveByProgress", 10.toStepValue())
        viewModel.offsetX.post(value)
    }

    fun moveTowards(position: PositionConst) {
        // Returns without moving when the host is not a CreatorActivity, the frame view is missing
        // or no sticker is selected.
        val frame = (requireActivity() as? CreatorActivity)?.findViewById<View>(R.id.d1) ?: return
        val sticker = creatorViewModel.selectedSticker.get() ?: return
        val movement = computeTranslation(position, frame.width, frame.height, sticker)
        // A refused move still arrives here as (0, 0), so the undo trigger and refresh run even
        // when the sticker stays put.
        sticker.translate(movement.first, movement.second)
        creatorViewModel.triggerUndoEvent()
        commitChanges()
    }

    // Only vertical moves are checked against the visible area; a rejected move becomes (0, 0)
    private fun computeTranslation(position: PositionConst, width: Int, height: Int, sticker: Sticker): Pair<Float, Float> {
        val minSize = 50F
        val progress = view!!.findViewById<ISeekBar>(R.id.P0).progress
        val diff = progress.toFloat().toStep()
        val bound = sticker.mappedBound
        val t = bound.top
        val r = bound.right
        val b = bound.bottom
        val ( x, y) = when(position) {
            PositionConst.LEFT -> return -diff to 0F
            PositionConst.RIGHT -> return diff to 0F
            PositionConst.TOP -> 0F to -diff
            PositionConst.BOTTOM -> 0F to diff
            else -> return 0F to 0F
        }
        // Moving up is refused if the bottom edge would end above minSize, and moving down is
        // refused if the top edge would pass height - minSize. Example: bottom 52 and step 5
        // upward gives 47 < 50, so the move is refused.
        val yOutOfBounds = (y < 0 && b + y < minSize) || (y > 0 && t + y > height - minSize)
        // x is always 0 here, so this tests the current right edge against minSize.
        if (
            r + x < minSize
            || yOutOfBounds
        ) {
            if (activity?.isFinishing == false)
                ToastUtils.showToast(getString(R.string.error_translate_out_view))
            return 0F to 0F
        }
        return x to y
    }

    private fun commitChanges() {
        creatorViewModel.requestRefresh()
    }

    // The stored progress is one less than the move step
    private fun Int.toStepValue() = this - 1

    private fun Float.toStep() = this + 1F

}
