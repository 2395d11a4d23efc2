/*
 * Neon brush settings panel with a color list, a brush size seek bar and a blur seek bar. A user
 * change builds a BrushData.Neon, posts it on handDrawViewModel.brushDataEvent and stores it under
 * BrushType.NEON. Startup order matters: onViewReady sets up the list, observes the reset event,
 * binds the seek bars, and only then asks the view model for colors. The view model posts the
 * colors and then resetEvent, which makes restoreBrush reapply the saved or default brush and sync
 * the list selection and the seek bar progress. Seek bar progress is mapped onto
 * minBrushSize..maxBrushSize and onto 1..maxBlurRadius.
 */
package app.typographic.typographic.ui.creator.hand_draw.brush.neon

import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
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
import com.base.extensions.ViewExtensions
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ResourceUtils
import kotlin.math.roundToInt

class BrushNeonFragment : IBrushFragment<BrushNeonViewModel>(R.layout.fragment_brush_neon, BrushNeonViewModel::class.java) {
    companion object Factory {

        fun create(): BrushNeonFragment = BrushNeonFragment()

        private val minBrushSize = ResourceUtils.getDimenResource(R.dimen.neon_min_brush)

        private val maxBrushSize = ResourceUtils.getDimenResource(R.dimen.neon_max_brush)

        private val defaultBrushSize = ResourceUtils.getDimenResource(R.dimen.neon_default_brush)

        /**
         * The blur ceiling is 25 on API 23 and lower, and 100 on later versions. Both blur
         * conversions below depend on it.
         */
        private val maxBlurRadius = if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
            25f
        } else {
            100f
        }
    }

    private var colorAdapter: ISelectionAdapter<ColorUI.Item>? = null

    /**
     * The fallback brush uses the default brush color, the neon default size dimen and a blur
     * radius of 20.
     */
    private val createDefaultBrush: BrushData.Neon
        get() = BrushData.Neon(
            ResourceUtils.getColorResource(R.color.colorDefaultBrush),
            defaultBrushSize,
            20f
        )

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupColorList()

        observeReset()

        bindSeekBars()

        viewModel.loadColors()
    }

    private fun saveBrush(brushColor: Int, brushSize: Float, blurRadius: Float) {
        // 0 is what currentBrushColor returns when no neon brush is stored. In that case nothing
        // is saved or posted.
        if (brushColor == 0) {
            return
        }
        BrushData.Neon(brushColor, brushSize, blurRadius).also {
            handDrawViewModel.brushDataEvent.post(it)
            handDrawViewModel.brushDataByType[BrushType.NEON] = it
        }
    }

    /**
     * Defaults take the color from the stored brush and the size and blur from the current seek
     * bar progress. A caller overrides only what changed; for example, an item click passes just
     * the new color.
     */
    private fun updateBrushFromViews(
        brushColor: Int = currentBrushColor,
        brushSize: Float = requireView().findViewById<ISeekBar>(R.id.brushSizeSeekBar).progress.progressToBrushSize,
        blurRadius: Float = requireView().findViewById<ISeekBar>(R.id.blurSeekBar).progress.progressToBlur
    ) {
        saveBrush(brushColor, brushSize, blurRadius)
    }

    // Restores the saved neon brush (or a default one) and syncs the color list and seek bars
    private fun restoreBrush(ignored: Void?) {
        (handDrawViewModel.brushDataByType.getOrPut(BrushType.NEON) { createDefaultBrush } as? BrushData.Neon)?.also {
            // The brush is re-posted so the drawing side receives the restored brush even when it
            // was already stored.
            saveBrush(it.brushColor, it.brushSize, it.blurRadius)
            // The index stays -1 when the colors are not loaded yet or the brush color is not in
            // the list.
            val index = viewModel.colors.get()?.indexOfFirst { colorItem ->
                colorItem.data.value == it.brushColor
            } ?: -1
            colorAdapter?.changeSelect(index)
            // The stored size and blur are converted back to 0..100 progress for the view model's
            // seek bar data.
            viewModel.brushSize.post(it.brushSize.brushSizeToProgress)
            viewModel.blurRadius.post(it.blurRadius.blurToProgress)
        }
    }

    /**
     * Maps progress through MathUtils.percentToValue onto 1..maxBlurRadius; blurToProgress is the
     * reverse.
     */
    private val Int.progressToBlur: Float get() = MathUtils.percentToValue(this.toFloat(), 1f, maxBlurRadius)

    private val Int.progressToBrushSize: Float get() = MathUtils.percentToValue(this.toFloat(), minBrushSize, maxBrushSize)

    private val Float.brushSizeToProgress: Int get() = MathUtils.valueToPercent(this, minBrushSize, maxBrushSize).roundToInt()

    /**
     * The inverse of the blur mapping. For example, with maxBlurRadius 100 and a radius of 20: (20
     * - 1) * 100 / 99 ≈ 19.19, which rounds to 19.
     */
    private val Float.blurToProgress: Int get() = ((this - 1f) * 100f / (maxBlurRadius - 1f)).roundToInt()

    /**
     * Gives 0 when nothing is stored for NEON or the stored entry is not a Neon brush.
     */
    private val currentBrushColor: Int get() = (handDrawViewModel.brushDataByType[BrushType.NEON] as? BrushData.Neon)?.brushColor ?: 0

    @Suppress("UNCHECKED_CAST")
    private fun setupColorList() {
        val builder = IAdapterBuilder()
            .setModeSelection(ModeSelection.SINGLE)
            .addLayoutManager(IManagerHelper.linear(requireContext(), 0))
            .addItemListener(ItemClickListener())
        // Registers the circle item layout for ColorUI.Item rows.
        builder.creators[ColorUI.Item::class.java] = BindingCreator(R.layout.item_color_item_circle)
        // The adapter shows viewModel.colors, and its list follows the view lifecycle. The cast
        // gives access to changeSelect and getItemAtPosition.
        colorAdapter = builder
            .addPreviewLiveData(viewModel.colors)
            .attachTo<ColorUI.Item>(viewLifecycleOwner, requireView().findViewById<RecyclerView>(R.id.m0)) as ISelectionAdapter<ColorUI.Item>
    }

    private fun bindSeekBars() {
        requireView().findViewById<ISeekBar>(R.id.brushSizeSeekBar).setOnSeekBarChangeListener(SizeSeekListener())
        requireView().findViewById<ISeekBar>(R.id.blurSeekBar).setOnSeekBarChangeListener(BlurSeekListener())
    }

    private fun observeReset() {
        // restoreBrush runs on every reset event while the view lifecycle is active.
        viewModel.resetEvent.observe(viewLifecycleOwner, ::restoreBrush)
    }

    private inner class ItemClickListener : OnItemRecyclerViewListener {
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            // The handler returns early when there is no item at the position or the item has no
            // color value. Otherwise it saves with the clicked color and the current seek bar
            // values, then moves the selection.
            updateBrushFromViews(brushColor = colorAdapter?.getItemAtPosition(position)?.data?.value ?: return)
            colorAdapter?.changeSelect(position)
        }
    }

    private inner class SizeSeekListener : SimpleSeekBarChangeListener() {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // While the user drags, only the size preview is posted. The brush itself is saved on
            // onStopTrackingTouch.
            if (fromUser) {
                handDrawViewModel.brushSizeEvent.post(progress.progressToBrushSize)
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            updateBrushFromViews()
        }
    }

    private inner class BlurSeekListener : SimpleSeekBarChangeListener() {

        /**
         * Blur has no live preview and is saved only when the user releases the bar.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            updateBrushFromViews()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private class BindingCreator(@LayoutRes val layoutId: Int) : ICreator {

        override fun <R : Any> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder(ViewExtensions.createBinding(parent, layoutId), listener)
        }
    }
}
