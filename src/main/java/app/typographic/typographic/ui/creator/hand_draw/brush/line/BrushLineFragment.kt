/*
 * Lets the user configure the hand-draw line brush as either a solid color or an asset image, and
 * set its stroke size. Two single-selection horizontal lists feed choices into applyColorBrush
 * directly. Image choices go through viewModel.loadImage and the imageLoaded observer into
 * applyImageBrush. Each apply posts a BrushData on handDrawViewModel.brushDataEvent and stores it
 * under BrushType.LINE. When viewModel.loaded fires, the stored brush (or a default color brush)
 * is restored into the list selection, mode and seek bar position.
 */
package app.typographic.typographic.ui.creator.hand_draw.brush.line

import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.type.BrushType
import app.typographic.typographic.entities.ui.BrushUI
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.state.entities.BrushData
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.ui.creator.hand_draw.p234r.IBrushFragment
import app.typographic.typographic.utils.MathUtils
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
import kotlinx.android.synthetic.main.fragment_brush_line.*
import kotlin.math.roundToInt

class BrushLineFragment : IBrushFragment<BrushLineViewModel>(R.layout.fragment_brush_line, BrushLineViewModel::class.java) {

    companion object {
        fun createFragment() = BrushLineFragment()

        /**
         * Size bounds and default come from dimension resources, read once when the companion
         * object is first initialized; both conversions below scale between MIN_BRUSH and
         * MAX_BRUSH.
         */
        private val MIN_BRUSH = ResourceUtils.getDimenResource(R.dimen.line_min_brush)
        private val MAX_BRUSH = ResourceUtils.getDimenResource(R.dimen.line_max_brush)
        private val DEFAULT_BRUSH = ResourceUtils.getDimenResource(R.dimen.line_default_brush)
    }

    /**
     * Assigned in setupAdapters; the click listeners and the reset observer use them null-safely,
     * so calls made before assignment do nothing.
     */
    private var colorAdapter: ISelectionAdapter<ColorUI.Item>? = null
    private var imageAdapter: ISelectionAdapter<BrushUI.Image>? = null

    /**
     * The default size is read from the seek bar at call time, so picking a color keeps the
     * current size. The brush is posted for drawing and also stored under BrushType.LINE, which is
     * what reset and onStopTrackingTouch read back.
     */
    private fun applyColorBrush(color: Int, size: Float = progressToSize(seekBarSize.progress)) {
        BrushData.LineColor(color, size).let {
            handDrawViewModel.brushDataEvent.post(it)
            handDrawViewModel.brushDataByType[BrushType.LINE] = it
        }
    }

    private fun applyImageBrush(path: String, size: Float = progressToSize(seekBarSize.progress)) {
        BrushData.LineImage(path, size).let {
            handDrawViewModel.brushDataEvent.post(it)
            handDrawViewModel.brushDataByType[BrushType.LINE] = it
        }
    }

    /**
     * Runs when viewModel.loaded emits. getOrPut stores a default color brush on first use, so
     * later reads of the LINE entry find that same default.
     */
    private val onResetEvent: (Void?) -> Unit = {
        (handDrawViewModel.brushDataByType.getOrPut(BrushType.LINE) {
            defaultColorBrush()
        }).run {
            when (this) {
                is BrushData.LineColor -> {
                    // idx is -1 when the colors list is null or no item matches the stored color.
                    val idx = (viewModel.colors.get() as List<ColorUI.Item>?)
                            ?.indexOfFirst { item -> item.data.value == brushColor } ?: -1
                    colorAdapter?.changeSelect(idx)
                    // Reposts the stored color and size so the drawing side matches the restored
                    // selection.
                    applyColorBrush(brushColor, brushSize)
                    viewModel.mode.set(BrushPattern.COLOR)
                    viewModel.position.set(sizeToProgress(brushSize))
                }
                is BrushData.LineImage -> {
                    // Image restore does not apply the brush here. loadImage leads to imageLoaded
                    // and then applyImageBrush, which takes its size from the seek bar at that
                    // moment.
                    val idx = (viewModel.images.get() as List<BrushUI.Image>?)
                            ?.indexOfFirst { image -> image.data.assetFilePath == imagePath } ?: -1
                    imageAdapter?.changeSelect(idx)
                    viewModel.mode.set(BrushPattern.IMAGE)
                    viewModel.position.set(sizeToProgress(brushSize))
                    viewModel.loadImage(imagePath)
                }
                else -> {}
            }
        }
    }

    private fun defaultColorBrush(): BrushData.LineColor =
            BrushData.LineColor(ResourceUtils.getColorResource(R.color.colorDefaultBrush), DEFAULT_BRUSH)

    /**
     * Completes an image choice by applying the loaded path with the current seek bar size.
     */
    private val onImagePathEvent: (String) -> Unit = { path ->
        applyImageBrush(path)
    }

    private fun setupSeekBar() =
            seekBarSize.setOnSeekBarChangeListener(LineSizeListener())

    private fun observeEvents() {
        // Reset depends on loaded, and image brushes are only applied once imageLoaded delivers a
        // path.
        viewModel.loaded.observe(viewLifecycleOwner, Observer(onResetEvent))
        viewModel.imageLoaded.observe(viewLifecycleOwner, Observer(onImagePathEvent))
    }

    private fun setupAdapters() {
        // Both lists are single-selection and fed by the view model's lists. The cast to
        // ISelectionAdapter exposes changeSelect and clearAllSelection, which the listeners and
        // reset use.
        colorAdapter = IAdapterBuilder()
                .setModeSelection(ModeSelection.SINGLE)
                .addLayoutManager(IManagerHelper.linear(requireContext(), RecyclerView.HORIZONTAL))
                .addItemListener(ColorItemListener())
                .apply { creators[ColorUI.Item::class.java] = ColorCreator(R.layout.item_color_item_circle) }
                .addPreviewLiveData(viewModel.colors)
                .attachTo<ColorUI.Item>(viewLifecycleOwner, recyclerViewColors) as ISelectionAdapter<ColorUI.Item>

        imageAdapter = IAdapterBuilder()
                .setModeSelection(ModeSelection.SINGLE)
                .addLayoutManager(IManagerHelper.linear(requireContext(), RecyclerView.HORIZONTAL))
                .addItemListener(ImageItemListener())
                .apply { creators[BrushUI.Image::class.java] = ImageCreator(R.layout.item_brush_image) }
                .addPreviewLiveData(viewModel.images)
                .attachTo<BrushUI.Image>(viewLifecycleOwner, recyclerViewImages) as ISelectionAdapter<BrushUI.Image>
    }

    /**
     * this will handle Brush Style (Color, Asset Image)
     */
    enum class BrushPattern {
        COLOR, IMAGE
    }

    inner class ColorItemListener : OnItemRecyclerViewListener {
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            // A color pick applies immediately and clears the image list's selection, so only one
            // of the two lists shows a choice.
            colorAdapter?.getItemAtPosition(position)?.data?.let { item ->
                applyColorBrush(item.value)
                colorAdapter?.changeSelect(position)
                imageAdapter?.clearAllSelection()
            }
        }
    }

    class ColorCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(viewGroup: ViewGroup, onItemRecyclerViewListener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder(viewGroup.createBinding(layoutId), onItemRecyclerViewListener)
        }
    }

    inner class ImageItemListener : OnItemRecyclerViewListener {
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            // An image pick only requests loading; the brush changes when imageLoaded delivers the
            // path. The color list's selection is cleared.
            imageAdapter?.getItemAtPosition(position)?.data?.let { image ->
                viewModel.loadImage(image.assetFilePath)
                imageAdapter?.changeSelect(position)
                colorAdapter?.clearAllSelection()
            }
        }
    }

    class ImageCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(viewGroup: ViewGroup, onItemRecyclerViewListener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder(viewGroup.createBinding(layoutId), onItemRecyclerViewListener)
        }
    }

    /**
     * this will handle Brush Line size
     */
    inner class LineSizeListener : SimpleSeekBarChangeListener() {
        /**
         * While dragging, only the size event is posted, and the stored LINE brush keeps its old
         * size until the touch ends. Programmatic progress changes are ignored.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser)
                handDrawViewModel.brushSizeEvent.post(progressToSize(progress))
        }

        /**
         * On release, the stored brush is rebuilt with the same color or image and the seek bar's
         * current size, which updates brushDataByType. Nothing happens if no LINE brush is stored
         * yet.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            handDrawViewModel.brushDataByType[BrushType.LINE]?.let {
                when (it) {
                    is BrushData.LineColor -> applyColorBrush(it.brushColor)
                    is BrushData.LineImage -> applyImageBrush(it.imagePath)
                    else -> {}
                }
            }
        }
    }

    /**
     * Inverse of progressToSize; the result is rounded to the nearest whole progress step for the
     * seek bar and viewModel.position.
     */
    private fun sizeToProgress(size: Float): Int {
        return MathUtils.valueToPercent(size, MIN_BRUSH, MAX_BRUSH).roundToInt()
    }

    fun progressToSize(progress: Int): Float {
        return MathUtils.percentToValue(progress.toFloat(), MIN_BRUSH, MAX_BRUSH)
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Adapters are built before observers are attached because onResetEvent selects items
        // through them; colors load last.
        setupAdapters()
        observeEvents()
        setupSeekBar()
        viewModel.loadColors()
    }

    /**
     * SelectPattern Accepts The Type Of Pattern Brush Line
     * [BrushPattern.COLOR] For Color
     * [BrushPattern.IMAGE] For Image Asset
     *
     * @param brushPattern the pattern to select
     */
    fun selectPattern(brushPattern: BrushPattern) {
        // Only the view model's mode is changed; the brush itself is not reapplied.
        viewModel.mode.post(brushPattern)
    }
}
