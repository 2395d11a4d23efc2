/*
 * Shows a six-column grid of color swatches with full-width title rows, lets the user pick one,
 * and sends the pick to the shared fit-background view model as a preview. On view ready it builds
 * the list, subscribes to the local view model's colors and events, saves the shared state once
 * into the local view model, and then requests colors. When colors arrive, the swatch matching the
 * shared ColorState color is selected. A click selects a swatch and requests its bitmap, and a
 * Success result is posted as a Preview action. sendCurrentState posts Applied with the shared
 * state, and sendSelectedState posts Canceled with the saved state.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundState
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundViewModel.BackgroundAction as FitBackgroundAction
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.IFitBackgroundFragment
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.helper.SpaceItemDecoration
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.ViewExtensions
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ToastUtils

class ColorFragment :
    IFitBackgroundFragment<ColorViewModel>(R.layout.fragment_fit_background_bg_color, ColorViewModel::class.java), OnItemRecyclerViewListener {

    /**
     * Assigned in setupRecyclerView and null before that, so the span lookup and the click handler
     * reach it through safe calls.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    companion object {
        fun newInstance() = ColorFragment()
    }

    override fun onViewReady(binding: ViewDataBinding, arguments: Bundle?) {
        setupRecyclerView()
        observeViewModel()
        // Copies the shared state only when the local view model has none, so the state saved on
        // the first view creation survives later view recreations and stays what Canceled sends
        // back.
        syncViewModelState()
        // Runs on every view creation, so the color list is requested again each time the view is
        // rebuilt.
        viewModel.loadColors()
    }

    private fun syncViewModelState() {
        if (viewModel.state == null) {
            viewModel.state = fitBackgroundViewModel.stateData.get()
        }
    }

    private fun observeViewModel() {
        viewModel.colors.observe(viewLifecycleOwner) {
            selectCurrentColor(it)
        }
        viewModel.events.observe(viewLifecycleOwner, this::handleResult)
    }

    private fun selectCurrentColor(colors: List<BaseEntity>) {
        // Only a ColorState preselects a swatch; any other shared state, or none, leaves the
        // selection untouched.
        val state = fitBackgroundViewModel.stateData.get() as? FitBackgroundState.ColorState ?: return

        // indexOfFirst returns -1 when no swatch matches, and that value is passed to changeSelect
        // as is.
        val position = colors.indexOfFirst { it is ColorUI.Item && state.color == it.data.value }
        adapter?.changeSelect(position)
    }

    private fun handleResult(result: ColorViewModel.ColorResult) {
        when (result) {
            is ColorViewModel.ColorResult.Success -> {
                fitBackgroundViewModel.postBackgroundEvent(
                    FitBackgroundAction.Preview(
                        FitBackgroundState.ColorState(result.bitmap, result.color)
                    )
                )
            }

            else -> {
                // Any result other than Success, which here means Failure, shows a generic error
                // toast.
                ToastUtils.showToast(getString(R.string.unknown_error_occurred))
            }
        }
    }

    private fun setupRecyclerView() {
        // Six spans per row; ColorSpanSizeLookup gives a title all six and a swatch one.
        val layoutParams = IManagerHelper.grid(requireContext(), 6).also {
            it.spanSizeLookup = ColorSpanSizeLookup()
        }
        val builder = IAdapterBuilder()
            .addLayoutManager(layoutParams)
            .setModeSelection(ModeSelection.SINGLE)
        // Each entity class is mapped to its own creator and layout, so an item's class chooses
        // its view holder.
        builder.creators.put(ColorUI.Title::class.java, TitleCreator(R.layout.item_colors_title))
        builder.creators.put(ColorUI.Item::class.java, ItemCreator(R.layout.item_colors))
        adapter = builder
            .addPreviewLiveData(viewModel.colors)
            .addItemListener(this@ColorFragment)
            .attachTo<BaseEntity>(viewLifecycleOwner, requireView().findViewById<RecyclerView>(R.id.o0)) as ISelectionAdapter<BaseEntity>

        // Spacing is added only around swatch items, edges included, so title rows get none.
        requireView().findViewById<RecyclerView>(R.id.o0).addItemDecoration(
            SpaceItemDecoration(requireContext())
                .withEdge(true)
                .addItemViewType(ColorUI.Item::class.java, R.dimen._10sdp)
        )
    }

    class TitleCreator(private val layoutId: Int) : ICreator {

        override fun <R> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            val binding = ViewExtensions.createBinding<ViewDataBinding>(parent, layoutId)
            return IBindingViewHolder(binding, listener)
        }
    }

    class ItemCreator(private val layoutId: Int) : ICreator {

        override fun <R> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            val binding = ViewExtensions.createBinding<ViewDataBinding>(parent, layoutId)
            return IBindingViewHolder(binding, listener)
        }
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        // A click on a title row, or on a position with no item, returns before the selection
        // changes.
        val color = (adapter?.getItemAtPosition(position) as? ColorUI.Item)?.data ?: return
        adapter?.changeSelect(position)
        viewModel.loadColorBitmap(color.value)
    }

    inner class ColorSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = adapter?.getItemAtPosition(position)
            // The 6 must match the span count in setupRecyclerView: a title at position 0 fills
            // its row, and the next six swatches share the row after it.
            return if (item is ColorUI.Title) 6 else 1
        }
    }

    /**
     * Does nothing when the shared state is null; otherwise it posts that state as Applied.
     */
    fun sendCurrentState() {
        val state = fitBackgroundViewModel.stateData.get() ?: return
        fitBackgroundViewModel.postBackgroundEvent(FitBackgroundAction.Applied(state))
    }

    /**
     * Posts the state saved in syncViewModelState, so the state from before any preview on this
     * screen is sent back as Canceled.
     */
    fun sendSelectedState() {
        val state = viewModel.state ?: return
        fitBackgroundViewModel.postBackgroundEvent(FitBackgroundAction.Canceled(state))
    }
}
