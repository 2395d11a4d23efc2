/*
 * Lets the user pick a cutout shape for the fit background and set its strength with a seek bar.
 * ShapeBackgroundViewModel supplies the shapes to a single-selection horizontal list. Clicking an
 * Item loads its asset bitmap, and the resulting Success event hands the path, the seek-bar value
 * and the bitmap to fitBackgroundViewModel.showImage. Clicking None clears the image. Whenever the
 * shape list or fitBackgroundViewModel.imageData changes, the list selection and selectedProgress
 * are derived again from imageData.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p233e

import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.ui.ShapeCutoutUI
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.IFitBackgroundFragment
import app.typographic.typographic.utils.MathUtils
import app.typographic.typographic.view.ISeekBar
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.ViewExtensions
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ToastUtils
import kotlin.math.abs
import kotlin.math.roundToInt

class ShapeBackgroundFragment : IFitBackgroundFragment<ShapeBackgroundViewModel>(
    R.layout.fragment_fit_background_shape,
    ShapeBackgroundViewModel::class.java
), OnItemRecyclerViewListener {

    companion object {

        //region Fragment Creator
        fun newInstance(): ShapeBackgroundFragment {
            return ShapeBackgroundFragment()
        }
        //endregion
    }

    //region Selection
    private var selectionAdapter: ISelectionAdapter<BaseEntity>? = null
    //endregion

    private fun observeViewModel() {
        // Both sources trigger the same sync, so the selection comes out right whichever of the
        // shape list or imageData arrives last.
        viewModel.shapeItems.observe(viewLifecycleOwner, Observer { updateSelection() })
        fitBackgroundViewModel.imageData.observe(viewLifecycleOwner, Observer { updateSelection() })
        viewModel.event.observe(viewLifecycleOwner, Observer { event ->
            when (event) {
                is ShapeBackgroundViewModel.ShapeBackgroundEvent.Success -> {
                    // This must run before getCutoutProgress. A seek bar left at 0 is raised to
                    // its max, so a fresh cutout is shown at the value for max progress.
                    setDefaultProgressIfZero()
                    fitBackgroundViewModel.showImage(event.path, getCutoutProgress(), event.bitmap)
                }
                else -> ToastUtils.showToast(getString(R.string.unknown_error_occurred))
            }
        })
    }


    private fun setupSeekBar() {
        view!!.findViewById<ISeekBar>(R.id.Y0).setOnSeekBarChangeListener(CutoutProgressListener())
    }

    private fun setupRecyclerView() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(requireContext(), RecyclerView.HORIZONTAL))
            .setModeSelection(ModeSelection.SINGLE)
            .addItemListener(this)
        // Creators are keyed by entity class, so each list entry is inflated with the layout for
        // its own type.
        builder.creators.put(ShapeCutoutUI.Item::class.java, ShapeItemCreator(R.layout.item_shape_cutout))
        builder.creators.put(ShapeCutoutUI.None::class.java, NoneItemCreator(R.layout.item_shape_cutout_none))
        selectionAdapter = builder
            .addPreviewLiveData(viewModel.shapeItems)
            .attachTo<BaseEntity>(viewLifecycleOwner, view!!.findViewById(R.id.m0)) as ISelectionAdapter<BaseEntity>
    }

    private fun updateSelection() {
        // Nothing is synced while no image is set.
        val fitShape = fitBackgroundViewModel.imageData.get() ?: return
        // Converts the image's size back into seek-bar progress, using the same 0.5 and 1 bounds
        // that getCutoutProgress passes to percentToValue.
        val progress = abs(MathUtils.valueToPercent(fitShape.size, 0.5f, 1f)).roundToInt()
        viewModel.selectedProgress.post(progress)

        // indexOfFirst returns -1 when no Item has the image's asset path. A null shape list stops
        // the sync.
        val selectedIndex = viewModel.shapeItems.get()?.indexOfFirst {
            if (it !is ShapeCutoutUI.Item) return@indexOfFirst false
            return@indexOfFirst it.data.assetFilePath == fitShape.imagePath
        } ?: return
        selectionAdapter?.changeSelect(selectedIndex)
    }

    private fun setDefaultProgressIfZero() {
        val seekBar = view!!.findViewById<ISeekBar>(R.id.Y0)
        if (seekBar.progress == 0) {
            seekBar.progress = seekBar.max
        }
    }

    //region Cutout Progress
    fun getCutoutProgress(): Float {
        // Reads the seek bar on every call, so this needs the view to exist. view!! throws
        // otherwise.
        val seekBar = view!!.findViewById<ISeekBar>(R.id.Y0)
        return MathUtils.percentToValue(
            seekBar.progress.toFloat(),
            0.5f,
            1f
        )
    }
    //endregion


    //region OnItemRecyclerViewListener Implementation
    override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) {
        super.onItemLongClick(holder, position)
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        val item = selectionAdapter?.getItemAtPosition(position)
        if (item is ShapeCutoutUI.None) {
            fitBackgroundViewModel.clearImage()
        } else if (item is ShapeCutoutUI.Item) {
            // Loading is asynchronous. The bitmap comes back through viewModel.event and is shown
            // by the observer in observeViewModel.
            viewModel.loadCutout(item.data.assetFilePath)
        }
    }
    //endregion

    //region ViewInitialize
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The order matters. The adapter must exist before the observers can fire updateSelection,
        // and loadShapes runs last, once the list is ready to receive items.
        setupRecyclerView()
        setupSeekBar()
        observeViewModel()
        viewModel.loadShapes()
    }
    //endregion

    //region Progress Listeners
    private inner class CutoutProgressListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Skips changes made in code, including the max set by setDefaultProgressIfZero, and
            // any change made while no image is loaded.
            if (!fromUser) return
            fitBackgroundViewModel.imageData.get() ?: return
            fitBackgroundViewModel.updateImageAlpha(getCutoutProgress())
        }
    }
    //endregion

    //region Creators
    private class ShapeItemCreator(private val layoutId: Int) : ICreator {
        /**
         * Both creators build the same binding holder and differ only in the layout they are
         * given.
         */
        override fun <R> create(
            group: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(
                ViewExtensions.createBinding(group, layoutId),
                listener
            )
        }
    }


    private class NoneItemCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(
            group: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(
                ViewExtensions.createBinding(group, layoutId),
                listener
            )
        }
    }
    //endregion
}
