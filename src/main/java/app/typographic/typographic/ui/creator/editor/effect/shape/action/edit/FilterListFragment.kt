/*
 * Shows a horizontal, single-selection list of preset filters for the image whose path arrives in
 * the fragment arguments. The list comes from FilterListViewModel, and the highlighted item
 * mirrors creatorViewModel.transformState. When that state is a StateFilter, the NormalItem with
 * the same type id is selected; any other state clears the selection. A click writes a new
 * transform and updates the highlight, but only when the creator has an image background.
 * Otherwise a snackbar offers to open ReplaceFragment. The onViewReady order is fixed: the
 * adapter, then the observers, then the load.
 */
package app.typographic.typographic.ui.creator.editor.effect.shape.action.edit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.entities.ui.FilterUI
import app.typographic.typographic.helpers.CenterItemRecyclerViewHelper
import app.typographic.typographic.state.entities.StateFilter
import app.typographic.typographic.state.entities.StateTransform
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.p240u1.p268w.p279n.ReplaceFragment

import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.SnackbarExtensions
import com.base.extensions.showSnackBar
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ResourceUtils

class FilterListFragment :
        BindCreatorFeatureFragment<FilterListViewModel>(R.layout.fragment_creator_filter_normal, FilterListViewModel::class.java),
        OnItemRecyclerViewListener {

    private var selectionAdapter: ISelectionAdapter<BaseEntity>? = null
    /**
     * The key must match the one newInstance writes; with no arguments the path falls back to an
     * empty string.
     */
    private val imagePath: String by lazy { arguments?.getString("extrasDataImage") ?: "" }

    /**
     * The list load and transform changes both re-run updateSelection, so the highlight is right
     * whichever arrives last.
     */
    private val onFiltersLoadedEvent = Observer<Void?> { updateSelection() }
    private val onTransformChanged = Observer<StateTransform?> { updateSelection() }

    private fun observeViewModel() {
        viewModel.loadedEvent.observe(viewLifecycleOwner, onFiltersLoadedEvent)
        creatorViewModel.transformState.observe(viewLifecycleOwner, onTransformChanged)
    }

    private fun setupRecycler() {
        val builder = IAdapterBuilder()
                .addLayoutManager(IManagerHelper.linear(requireContext(), RecyclerView.HORIZONTAL, false))
        // Creators are keyed by entity class, so each item's runtime type picks its layout.
        builder.creators.put(FilterUI.None::class.java, NoneItemCreator(R.layout.item_filter_none))
        builder.creators.put(FilterUI.NormalItem::class.java, NormalItemCreator(R.layout.item_filter))

        // The adapter reads viewModel.filterList directly, and the cast exposes changeSelect and
        // clearAllSelection for SINGLE mode.
        selectionAdapter = builder
                .setModeSelection(ModeSelection.SINGLE)
                .addPreviewLiveData(viewModel.filterList)
                .addItemTouchListener(this@FilterListFragment)
                .attachTo<BaseEntity>(viewLifecycleOwner, requireView().findViewById(R.id.m0)) as ISelectionAdapter<BaseEntity>
    }

    private fun updateSelection() {
        // A null transform, or one of any other StateTransform type, counts as no filter chosen.
        val selected: StateFilter? = creatorViewModel.transformState.get() as? StateFilter
        if (selected == null) {
            selectionAdapter?.clearAllSelection()
            return
        }

        // Before the list has loaded this does nothing; loadedEvent calls it again once data
        // arrives.
        viewModel.filterList.get()?.let { entities ->
            val index: Int = entities.indexOfFirst {
                it is FilterUI.NormalItem && it.data.type.id == selected.id
            }
            selectionAdapter?.changeSelect(index)
        }
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, pos: Int) {
        // Filters apply only to an image background, so without one the click changes no state and
        // only shows the snackbar.
        if (!creatorViewModel.isImageBackground()) {
            view?.showSnackBar(
                    message = ResourceUtils.getStringResource(R.string.error_choose_filter),
                    actionName = ResourceUtils.getStringResource(R.string.choose),
                    snackbarExtensions = ReplaceFragmentAction()
            )
            return
        }
        val item = selectionAdapter?.getItemAtPosition(pos)
        // Items of any other type fall through and the click is ignored.
        when (item) {
            is FilterUI.None -> {
                // Setting null also notifies onTransformChanged, which clears the selection again
                // through updateSelection.
                creatorViewModel.setTransform(null)
                selectionAdapter?.clearAllSelection()
            }
            is FilterUI.NormalItem -> {
                // The transform stores only the filter's type id, the same value updateSelection
                // matches against later.
                creatorViewModel.setTransform(StateFilter(item.data.type.id))
                selectionAdapter?.changeSelect(pos)
                // The width and offset are dimension resource ids, not pixel values.
                CenterItemRecyclerViewHelper.scrollToCenter(
                        recyclerView = requireView().findViewById(R.id.m0),
                        position = pos,
                        width = R.dimen._51sdp,
                        decoOffset = R.dimen._5sdp
                )
            }
        }
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupRecycler()
        observeViewModel()
        // This runs after the observers are attached, so the loadedEvent from this load reaches
        // updateSelection.
        viewModel.loadFilters(this.imagePath)
    }

    companion object FilterListFragmentFactory {

        /**
         * The factory passes the path only through arguments, so it can still be read after the
         * fragment is recreated.
         */
        fun newInstance(imageFilePath: String): FilterListFragment {
            return FilterListFragment().apply {
                arguments = Bundle().apply {
                    putString("extrasDataImage", imageFilePath)
                }
            }
        }

    }

    /**
     * The two creators differ only in the layout id passed in; both bind through
     * IBindingViewHolder with the shared click listener.
     */
    class NoneItemCreator(
            @LayoutRes
            private val layoutResId: Int
    ) : ICreator {
        override fun <T> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<T> {
            return IBindingViewHolder(group.createBinding(layoutResId), listener)
        }
    }

    class NormalItemCreator(
            @LayoutRes
            private val layoutResId: Int
    ) : ICreator {
        override fun <T> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<T> {
            return IBindingViewHolder(group.createBinding(layoutResId), listener)
        }
    }

    /**
     * It is an inner class so the snackbar action can reach the fragment's creatorViewModel.
     */
    inner class ReplaceFragmentAction : SnackbarExtensions {
        override fun onViewClicked(v: View) {
            creatorViewModel.showFeature(ReplaceFragment.newInstance())
        }
    }

}
