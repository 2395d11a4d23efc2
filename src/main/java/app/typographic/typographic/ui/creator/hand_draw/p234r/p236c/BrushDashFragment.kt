/*
 * Shows the dash brush settings: a horizontal single-choice list of colors and three seek bars for
 * brush size, dash width and dash space. When the view is ready, it builds the color list,
 * observes colorsLoaded, wires the seek bars and asks BrushDashViewModel for colors. When the
 * colors arrive, restoreBrushState takes the saved dash brush from
 * handDrawViewModel.brushDataByType, or a default, reapplies it, selects its color and turns its
 * values back into seek bar progress. Each change goes through applyBrush, which posts a new
 * BrushData.Dash and stores it under BrushType.DASH.
 */
package app.typographic.typographic.ui.creator.hand_draw.p234r.p236c

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.type.BrushType
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.ui.creator.hand_draw.p234r.IBrushFragment
import app.typographic.typographic.utils.MathUtils
import app.typographic.typographic.view.ISeekBar
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ResourceUtils
import kotlin.math.roundToInt

class BrushDashFragment : IBrushFragment<BrushDashViewModel>(
    R.layout.fragment_brush_dash,
    BrushDashViewModel::class.java
) {

    /**
     * Null until setupColorList runs; the click handler and restoreBrushState reach it through ?.,
     * so they skip the adapter work when it is absent.
     */
    private var colorAdapter: ISelectionAdapter<ColorUI.Item>? = null

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The adapter, the observer and the listeners are set up before loadColors starts the
        // load, so the later colorsLoaded event has a receiver.
        setupColorList()
        observeEvents()
        setupSeekBars()

        viewModel.loadColors()
    }

    private fun setupColorList() {
        val builder = IAdapterBuilder()
            .setModeSelection(ModeSelection.SINGLE)
            .addLayoutManager(IManagerHelper.linear(requireContext(), LinearLayoutManager.HORIZONTAL))
            .addItemListener(ItemClickListener())
        // Rows of type ColorUI.Item are inflated from the circle color layout through
        // ColorItemCreator.
        builder.creators[ColorUI.Item::class.java] = ColorItemCreator(R.layout.item_color_item_circle)

        colorAdapter = builder
            .addPreviewLiveData(viewModel.colors)
            .attachTo<ColorUI.Item>(viewLifecycleOwner, requireView().findViewById<RecyclerView>(R.id.m0)) as ISelectionAdapter<ColorUI.Item>
    }

    private fun observeEvents() {
        viewModel.colorsLoaded.observe(viewLifecycleOwner, ::restoreBrushState)
    }

    private fun restoreBrushState(event: Void?) {
        // getOrPut stores a default dash brush on first use, so the entry exists afterwards; if
        // the stored entry is another BrushData type, the restore stops here.
        val brush = handDrawViewModel.brushDataByType.getOrPut(BrushType.DASH, ::createDefaultBrush) as? BrushData.Dash ?: return

        // Reapplying posts the restored brush on brushDataEvent again, even when nothing changed.
        applyBrush(brush.brushColor, brush.brushSize, brush.dashWidth, brush.dashSpace)

        val items = viewModel.colors.get()
        // Stays -1 when colors is null or no item matches the brush color, and is passed to
        // changeSelect as it is; with colors [red, blue] and a blue brush it becomes 1.
        var selectedItemIndex = -1
        if (items != null) {
            for (item in items.withIndex()) {
                if (item.value.data.value == brush.brushColor) {
                    selectedItemIndex = item.index
                    break
                }
            }
        }

        colorAdapter?.changeSelect(selectedItemIndex)
        // Each stored value is turned back into a progress value, the inverse of the progressTo
        // functions, rounded to the nearest int, and posted to the view model.
        viewModel.sizeProgress.post(brushSizeToProgress(brush.brushSize))
        viewModel.widthProgress.post(widthToProgress(brush.dashWidth))
        viewModel.spaceProgress.post(spaceToProgress(brush.dashSpace))
    }

    private fun setupSeekBars() {
        // H0 controls brush size, J0 dash space and K0 dash width, which matches the seek bar each
        // default in applyBrush reads.
        requireView().findViewById<ISeekBar>(R.id.H0)
            .setOnSeekBarChangeListener(BrushSizeSeekListener())

        requireView().findViewById<ISeekBar>(R.id.J0)
            .setOnSeekBarChangeListener(SpaceSeekListener())

        requireView().findViewById<ISeekBar>(R.id.K0)
            .setOnSeekBarChangeListener(WidthSeekListener())
    }

    private fun createDefaultBrush(): BrushData.Dash {
        return BrushData.Dash(
            ResourceUtils.getColorResource(R.color.colorDefaultBrush),
            defaultBrush,
            defaultWidth,
            defaultSpace
        )
    }

    /**
     * Any parameter left out is read from the current state: the color from the stored dash brush,
     * and size, width and space from their seek bars. So applyBrush(color.value) changes only the
     * color.
     */
    private fun applyBrush(
        color: Int = currentColor(),
        size: Float = progressToBrushSize(requireView().findViewById<ISeekBar>(R.id.H0).progress),
        width: Float = progressToWidth(requireView().findViewById<ISeekBar>(R.id.K0).progress),
        space: Float = progressToSpace(requireView().findViewById<ISeekBar>(R.id.J0).progress)
    ) {
        val brush = BrushData.Dash(color, size, width, space)
        // The brush is stored as well as posted, because currentColor and a later restore read it
        // back from handDrawViewModel.brushDataByType.
        handDrawViewModel.brushDataEvent.post(brush)
        handDrawViewModel.brushDataByType[BrushType.DASH] = brush
    }

    /**
     * Falls back to Color.TRANSPARENT when no dash brush is stored yet or the entry has another
     * type.
     */
    private fun currentColor() = (handDrawViewModel.brushDataByType[BrushType.DASH] as? BrushData.Dash)?.brushColor ?: Color.TRANSPARENT


    /**
     * Width and space are applied only when the finger lifts, not while dragging.
     */
    inner class WidthSeekListener : SimpleSeekBarChangeListener() {

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            applyBrush()
        }
    }

    inner class SpaceSeekListener : SimpleSeekBarChangeListener() {

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            applyBrush()
        }
    }

    inner class BrushSizeSeekListener : SimpleSeekBarChangeListener() {

        /**
         * While dragging, only the size is previewed through brushSizeEvent, and only for changes
         * made by the user, so progress set from code does not post it.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                handDrawViewModel.brushSizeEvent.post(progressToBrushSize(progress))
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            applyBrush()
        }
    }

    inner class ItemClickListener() : OnItemRecyclerViewListener {
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            // Returns early if the adapter or the item is missing; otherwise the selection and the
            // brush color both follow the tapped item.
            val color = colorAdapter?.getItemAtPosition(position)?.data ?: return

            colorAdapter?.changeSelect(position)
            applyBrush(color.value)
        }
    }

    class ColorItemCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(viewGroup: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder(viewGroup.createBinding(layoutId), listener)
        }
    }

    fun progressToBrushSize(progress: Int): Float {
        // Progress is treated as a percent between minBrush and maxBrush; brushSizeToProgress does
        // the reverse.
        return MathUtils.percentToValue(progress.toFloat(), minBrush, maxBrush)
    }

    private fun brushSizeToProgress(size: Float): Int {
        return MathUtils.valueToPercent(size, minBrush, maxBrush).roundToInt()
    }

    private fun progressToSpace(progress: Int): Float {
        return MathUtils.percentToValue(progress.toFloat(), minSpace, maxSpace)
    }

    private fun spaceToProgress(space: Float): Int {
        return MathUtils.valueToPercent(space, minSpace, maxSpace).roundToInt()
    }

    private fun progressToWidth(progress: Int): Float {
        return MathUtils.percentToValue(progress.toFloat(), minWidth, maxWidth)
    }

    private fun widthToProgress(size: Float): Int {
        return MathUtils.valueToPercent(size, minWidth, maxWidth).roundToInt()
    }

    companion object {

        /**
         * The bounds and defaults are read once from dimension resources when the companion object
         * is first used, and all instances share them.
         */
        private val minWidth = ResourceUtils.getDimenResource(R.dimen.dash_min_width)
        private val maxWidth = ResourceUtils.getDimenResource(R.dimen.dash_max_width)
        private val defaultWidth = ResourceUtils.getDimenResource(R.dimen.dash_default_width)

        private val minSpace = ResourceUtils.getDimenResource(R.dimen.dash_min_space)
        private val maxSpace = ResourceUtils.getDimenResource(R.dimen.dash_max_space)
        private val defaultSpace = ResourceUtils.getDimenResource(R.dimen.dash_default_space)

        private val minBrush = ResourceUtils.getDimenResource(R.dimen.dash_min_brush)
        private val maxBrush = ResourceUtils.getDimenResource(R.dimen.dash_max_brush)
        private val defaultBrush = ResourceUtils.getDimenResource(R.dimen.dash_default_brush)

        fun newInstance(): BrushDashFragment {
            return BrushDashFragment()
        }
    }

}
