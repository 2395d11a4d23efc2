/*
 * Provides the bloom brush panel: a horizontal single-selection list of images and two seek bars,
 * one for brush size and one for spacing. Seek bar progress is converted to and from dimension
 * ranges through MathUtils. onViewReady builds the list, registers observers and listeners, then
 * loads images. When the images arrive, the stored bloom from the shared hand-draw view model (or
 * a default) is restored into the selection and progress fields, and its image is loaded. When
 * that image is ready, a new Bloom is saved: it is posted as brushDataEvent and stored under
 * BLOOM. The seek bars save on release, and brush size also streams its live value while dragging.
 */
package app.typographic.typographic.ui.creator.hand_draw.brush.bloom

import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.type.BrushType
import app.typographic.typographic.entities.ui.BrushUI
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

class BrushBloomFragment : IBrushFragment<BrushBloomViewModel>(
    layoutId = R.layout.fragment_brush_bloom,
    clazzViewModel = BrushBloomViewModel::class.java
) {

    companion object {
        fun newInstance() = BrushBloomFragment()

        /**
         * Read once, when the companion object is first initialised; the min and max pairs bound
         * the progress conversions below.
         */
        private val minBrush = ResourceUtils.getDimenResource(R.dimen.bloom_min_brush)
        private val maxBrush = ResourceUtils.getDimenResource(R.dimen.bloom_max_brush)
        private val defaultBrush = ResourceUtils.getDimenResource(R.dimen.bloom_default_brush)

        private val defaultSpace = ResourceUtils.getDimenResource(R.dimen.bloom_default_space)
        private val minSpace = ResourceUtils.getDimenResource(R.dimen.bloom_min_space)
        private val maxSpace = ResourceUtils.getDimenResource(R.dimen.bloom_max_space)
    }

    private var selectionAdapter: ISelectionAdapter<BrushUI.Image>? = null

    /**
     * Every argument defaults to the current state: the stored bloom's image path and the sizes
     * read from the seek bars. Callers pass only the value that changed.
     */
    private fun updateBrush(
        imagePath: String = currentImagePath(),
        brushSize: Float = progressToBrushSize(brushSizeSeekBar.progress),
        space: Float = progressToSpace(spaceSeekBar.progress)
    ) = saveBrush(imagePath, brushSize, space)

    private fun createDefaultBloom(): BrushData {
        // Falls back to an empty path if the image list has not loaded or is empty.
        val defaultImagePath = viewModel.images.get()?.firstOrNull()?.data?.assetFilePath.orEmpty()
        return BrushData.Bloom(defaultImagePath, defaultBrush, defaultSpace)
    }

    private fun saveBrush(imagePath: String, brushSize: Float, space: Float) {
        BrushData.Bloom(imagePath, brushSize, space).also {
            // Posted for live drawing and kept in the map, so a reopened panel restores the same
            // settings.
            handDrawViewModel.brushDataEvent.post(it)
            handDrawViewModel.brushDataByType.put(BrushType.BLOOM, it)
        }
    }

    /**
     * Each access looks the view up again and requires the fragment's view to exist, so use these
     * only while the view is alive.
     */
    private val spaceSeekBar get() = view!!.findViewById<ISeekBar>(R.id.Z0)
    private val brushSizeSeekBar get() = view!!.findViewById<ISeekBar>(R.id.H0)
    private val recyclerViewImages get() = view!!.findViewById<RecyclerView>(R.id.s0)

    private fun setupSeekBars() {
        brushSizeSeekBar.setOnSeekBarChangeListener(BrushSizeSeekListener())
        spaceSeekBar.setOnSeekBarChangeListener(SpaceSeekListener())
    }

    private fun observeViewModel() {
        viewModel.imagesLoaded.observe(viewLifecycleOwner, Observer {
            // getOrPut stores the default, so later updateBrush calls find an image path.
            val loadedBloom = handDrawViewModel.brushDataByType.getOrPut(BrushType.BLOOM) { createDefaultBloom() }
            // A non-Bloom entry under BLOOM skips the whole restore.
            val bloom = loadedBloom as? BrushData.Bloom ?: return@Observer
            val transitionImagePath = bloom.imagePath

            val positionImage =
                viewModel.images.get()?.indexOfFirst { it.data.assetFilePath == transitionImagePath } ?: -1
            selectionAdapter?.changeSelect(positionImage)

            // roundToInt rounds to the nearest step, so a percent of 49.6 becomes progress 50.
            val positionBrushSize = brushSizeToProgress(bloom.brushSize)
            viewModel.position.set(positionBrushSize)

            val brushCount = spaceToProgress(bloom.space)
            viewModel.count.set(brushCount)

            // Loading the image fires imageReady, which saves the restored bloom again through
            // updateBrush.
            viewModel.loadImage(transitionImagePath)
        })

        // Size and space come from the seek bars at the moment the image is ready.
        viewModel.imageReady.observe(viewLifecycleOwner, Observer { imagePath -> updateBrush(imagePath) })
    }

    fun progressToBrushSize(progress: Int): Float {
        return MathUtils.percentToValue(progress.toFloat(), minBrush, maxBrush)
    }

    private fun brushSizeToProgress(brushSize: Float): Int {
        return MathUtils.valueToPercent(brushSize, minBrush, maxBrush).roundToInt()
    }

    /**
     * Empty when no bloom has been stored yet.
     */
    private fun currentImagePath(): String = (handDrawViewModel.brushDataByType[BrushType.BLOOM] as? BrushData.Bloom)?.imagePath.orEmpty()

    private fun progressToSpace(progress: Int): Float {
        return MathUtils.percentToValue(progress.toFloat(), minSpace, maxSpace)
    }

    private fun spaceToProgress(space: Float): Int {
        return MathUtils.valueToPercent(space, minSpace, maxSpace).roundToInt()
    }

    private fun setupImages() {
        IAdapterBuilder()
            .setModeSelection(ModeSelection.SINGLE)
            .addLayoutManager(IManagerHelper.linear(requireContext(), RecyclerView.HORIZONTAL))
            .addItemListener(ItemClickListener())
            .apply { creators[BrushUI.Image::class.java] = ImageCreator(R.layout.item_brush_bloom) }
            .addPreviewLiveData(viewModel.images)
            .attachTo<BrushUI.Image>(viewLifecycleOwner, recyclerViewImages)
            .also { selectionAdapter = it as ISelectionAdapter<BrushUI.Image> }
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The adapter and observers are set up before loadImages runs, so selectionAdapter exists
        // when imagesLoaded fires.
        setupImages()
        observeViewModel()
        setupSeekBars()
        viewModel.loadImages()
    }

    inner class ItemClickListener : OnItemRecyclerViewListener {
        /**
         * A click only starts loading the image; the brush is saved later, when imageReady fires.
         * Nothing happens if the item or its path is null.
         */
        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            selectionAdapter
                ?.getItemAtPosition(position)
                ?.data
                ?.assetFilePath
                ?.also(viewModel::loadImage)
                ?.also { selectionAdapter?.changeSelect(position) }
        }
    }

    inner class SpaceSeekListener : SimpleSeekBarChangeListener() {
        /**
         * Spacing is saved only when the drag ends, with no live preview.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) = updateBrush()
    }

    inner class BrushSizeSeekListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags post a live size, so programmatic progress changes made during the
            // restore send nothing.
            if (fromUser) {
                handDrawViewModel.brushSizeEvent.post(progressToBrushSize(progress))
            }
        }

        /**
         * The final size is saved on release, together with the current image and spacing.
         */
        override fun onStopTrackingTouch(seekBar: SeekBar?) = updateBrush()
    }

    class ImageCreator(private val layoutId: Int) : ICreator {
        override fun <R : Any?> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            // Binds the given item layout into a data-binding view holder that forwards clicks to
            // the listener.
            return IBindingViewHolder<R>(ViewExtensions.createBinding(group, layoutId), listener)
        }
    }
}
