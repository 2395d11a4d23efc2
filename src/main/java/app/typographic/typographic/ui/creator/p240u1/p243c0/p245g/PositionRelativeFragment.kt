/*
 * Moves the selected sticker so that one of its edges, or its center, lines up with the matching
 * edge or center of a container view, then records an undo step and requests a redraw. alignTo is
 * the entry point, and calculateOffset turns the requested position into a translation based on
 * the sticker's mapped bounds. The fragment's own view setup does nothing.
 */
package app.typographic.typographic.ui.creator.p240u1.p243c0.p245g

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import app.typographic.typographic.sysutils.PositionConst
import app.typographic.typographic.ui.creator.CreatorActivity
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import p382f.p448g.p449a.p452j.Sticker

class PositionRelativeFragment: BindCreatorFeatureFragment<PositionRelativeViewModel>(R.layout.fragment_position_relative,
    PositionRelativeViewModel::class.java) {

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        //no-op
    }

    /**
     * Returns the distance to move along one axis and zero on the other. For example,
     * CENTER_HORIZONTAL with width 1080 and a bound centerX of 300 gives 540 - 300 = 240. Any
     * position other than the six handled here gives no movement.
     */
    private fun calculateOffset(position: PositionConst, width: Int, height: Int, sticker: Sticker): Pair<Float, Float> {
        val bound = sticker.mappedBound
        val offsetX: Float
        val offsetY: Float
        when (position) {
            PositionConst.LEFT -> {
                offsetX = 0 - bound.left
                offsetY = 0f
            }
            PositionConst.RIGHT -> {
                offsetX = width - bound.right
                offsetY = 0f
            }
            PositionConst.CENTER_HORIZONTAL -> {
                offsetX = width / 2f - bound.centerX()
                offsetY = 0f
            }
            PositionConst.TOP -> {
                offsetX = 0f
                offsetY = 0 - bound.top
            }
            PositionConst.BOTTOM -> {
                offsetX = 0f
                offsetY = height - bound.bottom
            }
            PositionConst.CENTER_VERTICAL -> {
                offsetX = 0f
                offsetY = height / 2f - bound.centerY()
            }
            else -> {
                offsetX = 0f
                offsetY = 0f
            }
        }
        return offsetX to offsetY
    }

    /**
     * Does nothing if the activity is not a CreatorActivity, the container view is not found or no
     * sticker is selected. The undo event is triggered after the translation and before the
     * refresh.
     */
    fun alignTo(position: PositionConst) {
        val custom = requireActivity() as? CreatorActivity
        custom?.findViewById<View>(R.id.d1)?.let {
            val sticker = creatorViewModel.selectedSticker.get() ?: return
            val (offsetX, offsetY) = calculateOffset(position,  it.width, it.height, sticker)
            sticker.translate(offsetX, offsetY)
            creatorViewModel.triggerUndoEvent()
            updateSticker()
        }
    }

    private fun updateSticker() {
        creatorViewModel.requestRefresh()
    }


    companion object {
        fun create(): PositionRelativeFragment {
            return PositionRelativeFragment()
        }
    }

}
