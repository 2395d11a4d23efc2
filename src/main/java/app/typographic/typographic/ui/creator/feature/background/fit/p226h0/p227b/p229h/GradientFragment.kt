/*
 * Shows a six-column grid of gradient swatches, with both color and image items, and turns taps
 * into background previews. A tap selects the item in the adapter and asks GradientViewModel to
 * render a bitmap. A Success event is forwarded to the shared fitBackgroundViewModel as a Preview,
 * and an Error event shows a toast. When the gradient list arrives, the item matching the shared
 * state is selected again. onViewReady sets up the recycler before observing, records the entry
 * state for onCancel, and then starts the load.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p229h

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.ui.GradientUI
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundState
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundViewModel
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.IFitBackgroundFragment
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ToastUtils

class GradientFragment : IFitBackgroundFragment<GradientViewModel>(
    R.layout.fragment_fit_background_bg_gradient, GradientViewModel::class.java
), OnItemRecyclerViewListener {
    companion object {
        fun newInstance() = GradientFragment()
    }

    /**
     * Set by setupRecycler and null before onViewReady, so every safe call on it does nothing
     * until then.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    private fun onGradientsLoaded(gradients: List<BaseEntity>) {
        when (val state = fitBackgroundViewModel.stateData.get()) {
            is FitBackgroundState.GradientColorsState -> {
                // Color items match by their data id; with no match indexOfFirst gives -1, which
                // is passed to changeSelect unchanged.
                val index = gradients.indexOfFirst {
                    it is GradientUI.ColorItem && it.data.id == state.gradientColors.id
                }
                adapter?.changeSelect(index)
            }

            is FitBackgroundState.GradientImageState -> {
                // Image items match by asset file path instead of by id.
                val index = gradients.indexOfFirst {
                    it is GradientUI.ImageItem && it.data.assetFilePath == state.gradientPath
                }
                adapter?.changeSelect(index)
            }

            else -> Unit
        }
    }

    private fun onGradientAction(action: GradientViewModel.GradientAction) {
        when (action) {
            is GradientViewModel.GradientAction.Success -> {
                // selectColor sets only dataGradient and selectImage sets only imageGradient, so
                // one branch runs; the color check comes first, and if both were null nothing
                // would be posted.
                when {
                    action.dataGradient != null -> {
                        fitBackgroundViewModel.postBackgroundEvent(
                            FitBackgroundViewModel.BackgroundAction.Preview(
                                FitBackgroundState.GradientColorsState(
                                    action.bitmap, action.dataGradient
                                )
                            )
                        )
                    }

                    action.imageGradient != null -> {
                        fitBackgroundViewModel.postBackgroundEvent(
                            FitBackgroundViewModel.BackgroundAction.Preview(
                                FitBackgroundState.GradientImageState(
                                    action.bitmap, action.imageGradient
                                )
                            )
                        )
                    }
                }
            }

            GradientViewModel.GradientAction.Error ->{
                ToastUtils.showToast(getString(R.string.unknown_error_occurred))
            }
        }
    }

    private fun observeViewModel() {
        // Both observers are tied to viewLifecycleOwner, so they stop receiving when the view is
        // destroyed.
        viewModel.gradients.observe(viewLifecycleOwner, ::onGradientsLoaded)
        viewModel.event.observe(viewLifecycleOwner, ::onGradientAction)
    }

    private fun setupRecycler() {
        // Each GradientUI subclass is mapped to its own creator and layout, and the adapter is fed
        // from viewModel.gradients. The RecyclerView lookup uses !!, so the view must already
        // exist, which holds when this runs from onViewReady.
        adapter = IAdapterBuilder().addLayoutManager(IManagerHelper.grid(requireContext(), 6))
            .setModeSelection(ModeSelection.SINGLE).addItemListener(this).apply {
                creators[GradientUI.ColorItem::class.java] =
                    ColorCreator(R.layout.item_gradient_color)
                creators[GradientUI.ImageItem::class.java] =
                    ImageCreator(R.layout.item_gradient_image)
            }.addPreviewLiveData(viewModel.gradients).attachTo<BaseEntity>(viewLifecycleOwner,
                view?.findViewById<RecyclerView>(R.id.recyclerViewGradient)!!
            ) as ISelectionAdapter<BaseEntity>
    }

    // Remembers the background state on entry so that cancelling can return to it
    private fun restoreSelection() {
        // Only the first entry stores the state, because the view model outlives the view; a
        // recreated view keeps the original snapshot, not a preview chosen since.
        if (viewModel.state == null) {
            viewModel.state = fitBackgroundViewModel.stateData.get()
        }
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        // Returns early if the adapter is unset or has no item at this position.
        val item = adapter?.getItemAtPosition(position) ?: return
        adapter?.changeSelect(position)
        if (item is GradientUI.ImageItem) {
            viewModel.selectImage(item.data.assetFilePath)
        } else if (item is GradientUI.ColorItem) {
            viewModel.selectColor(item.data)
        }
    }

    override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) {
        super.onItemLongClick(holder, position)
    }

    /**
     * Order matters: the adapter must exist before onGradientsLoaded can select in it, and
     * restoreSelection must capture the state before a tap posts a preview.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupRecycler()
        observeViewModel()
        restoreSelection()
        viewModel.loadGradients()
    }

    /**
     * Commits whatever the shared state holds now, normally the latest preview; nothing is posted
     * when it is null.
     */
    fun onApply() {
        val state = fitBackgroundViewModel.stateData.get() ?: return
        fitBackgroundViewModel.postBackgroundEvent(FitBackgroundViewModel.BackgroundAction.Applied(state))
    }

    fun onCancel() {
        // Posts the snapshot taken by restoreSelection; without one, cancelling posts nothing.
        val state = viewModel.state ?: return
        fitBackgroundViewModel.postBackgroundEvent(FitBackgroundViewModel.BackgroundAction.Canceled(state))
    }

    /**
     * ColorCreator and ImageCreator build the same binding view holder and differ only in the
     * layout id passed in.
     */
    class ColorCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            onItemClick: OnItemRecyclerViewListener
        ): IViewHolder<R> {
            val binding = parent.createBinding<ViewDataBinding>(layoutId)
            return IBindingViewHolder(binding, onItemClick)
        }
    }

    class ImageCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            onItemClick: OnItemRecyclerViewListener
        ): IViewHolder<R> {
            val binding = parent.createBinding<ViewDataBinding>(layoutId)
            return IBindingViewHolder(binding, onItemClick)
        }
    }
}
