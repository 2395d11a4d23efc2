/*
 * Shows a horizontal, single-selection list of preset filter items for the collage piece currently
 * selected in collageViewModel. The user's pick is written back through applyFilter. A piece
 * change triggers viewModel.loadItems with the piece's path. Both the itemsLoaded event and
 * collageConfig changes call syncSelection, which highlights the item whose id matches the piece's
 * AdjustFilter2. The adapter field is shared by these paths and set in setupRecyclerView, which
 * onViewReady runs before the observers are registered, so syncSelection finds it in place.
 */
package app.typographic.typographic.ui.collage.p208u0.p211c.p212k.p213d.p215b

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.ui.FilterUI
import app.typographic.typographic.helpers.CenterItemRecyclerViewHelper
import app.typographic.typographic.ui.collage.CollageFeatureInf
import app.typographic.typographic.ui.collage.p208u0.ICollageFeatureFragment
import app.typographic.typographic.ui.collage.state.CollageSettings
import app.typographic.typographic.ui.collage.state.PieceFilter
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
import p382f.p389c.p391c.CollagePiece

class FilterNormalFragment : ICollageFeatureFragment<FilterNormalViewModel>(
    R.layout.fragment_creator_filter_normal,
    FilterNormalViewModel::class.java
), OnItemRecyclerViewListener, CollageFeatureInf {

    companion object {
        fun newInstance() = FilterNormalFragment()
    }

    /**
     * Stays null until setupRecyclerView runs; every use goes through a safe call, so earlier
     * calls do nothing.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {

        viewModel.itemsLoaded.observe(
            viewLifecycleOwner,
            ::onItemsReady
        )

        collageViewModel.collageConfig.observe(
            viewLifecycleOwner,
            ::onSelectedFilterChanged
        )

        collageViewModel.selectedPiece.observe(
            viewLifecycleOwner,
            ::onPieceChanged
        )
    }

    private fun onItemsReady(unused: Void?) {
        syncSelection()
    }

    /**
     * The passed settings are ignored; syncSelection rereads collageConfig itself.
     */
    private fun onSelectedFilterChanged(settings: CollageSettings?) {
        syncSelection()
    }

    private fun onPieceChanged(piece: CollagePiece?) {
        // A null piece leaves the current list and selection untouched.
        val selectedPiece = piece ?: return
        viewModel.loadItems(selectedPiece.path)
    }

    // Filter of the settings entry whose image path matches the selected piece.
    private fun findSelectedFilter(): PieceFilter? {
        // Yields null if the config or the selected piece is unset, or if no settings piece has
        // the selected path; with duplicate paths the first piece wins.
        return collageViewModel
            .collageConfig
            .get()
            ?.let { settings ->
                collageViewModel
                    .selectedPiece
                    .get()
                    ?.let { selectedPiece ->
                        settings
                            .pieces
                            .firstOrNull { piece ->
                                piece.imagePath == selectedPiece.path
                            }
                            ?.filter
                    }
            }
    }

    private fun setupRecyclerView() {

        val builder = IAdapterBuilder()
            .addLayoutManager(
                IManagerHelper.linear(
                    requireContext(),
                    RecyclerView.HORIZONTAL,
                    false
                )
            )

        // The map is keyed by item class, so each item class shown in the list needs an entry
        // here.
        builder.creators[FilterUI.None::class.java] =
            NoneItemCreator(R.layout.item_filter_none)

        builder.creators[FilterUI.NormalItem::class.java] =
            NormalItemCreator(R.layout.item_filter)

        builder
            .setModeSelection(ModeSelection.SINGLE)
            .addPreviewLiveData(viewModel.items)
            .addItemTouchListener(this)
            .attachTo<BaseEntity>(
                viewLifecycleOwner,
                requireView().findViewById(R.id.m0)
            )
            .also {
                // syncSelection and onItemClick reach the list only through this field.
                adapter = it as ISelectionAdapter<BaseEntity>
            }
    }

    /**
     * Scrolls the view R.id.m0 so that position ends up centered, passing two dimension resources
     * to the helper.
     */
    private fun centerItem(position: Int) {
        CenterItemRecyclerViewHelper.scrollToCenter(
            requireView().findViewById(R.id.m0),
            position,
            R.dimen._51sdp,
            R.dimen._5sdp
        )
    }

    // Selects and centers the item of the piece's current filter, or clears the selection.
    private fun syncSelection() {

        // If no list has been loaded yet, the selection is left as it is.
        val items = viewModel
            .items
            .get() as? List<BaseEntity>
            ?: return

        // A null filter or any filter other than AdjustFilter2 clears the highlight.
        val selectedType = findSelectedFilter() as? PieceFilter.AdjustFilter2
        if (selectedType == null) {
            adapter?.clearAllSelection()
            return
        }

        // For items [None, NormalItem id 7, NormalItem id 12] and filterId 12 this gives 2; None
        // never matches.
        val position = items.indexOfFirst { item ->
            item is FilterUI.NormalItem &&
                    item.data.type.id == selectedType.filterId
        }

        // -1 means the piece's filter id is absent from the loaded list.
        if (position == -1) {
            adapter?.clearAllSelection()
            return
        }

        adapter?.changeSelect(position)
        centerItem(position)
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        // A null adapter or any other item type falls through and does nothing.
        when (val item = adapter?.getItemAtPosition(position)) {
            is FilterUI.None -> {
                // The None item is never highlighted, because syncSelection matches only
                // NormalItem entries.
                collageViewModel.applyFilter(null)
                adapter?.clearAllSelection()
            }
            is FilterUI.NormalItem -> {
                // The item's type id becomes the filterId that syncSelection later matches
                // against.
                collageViewModel.applyFilter(
                    PieceFilter.AdjustFilter2(item.data.type.id)
                )
            }
        }
    }

    /**
     * Both creators build the same binding view holder from their layoutId and differ only in the
     * layout given in setupRecyclerView.
     */
    class NoneItemCreator(
        private val layoutId: Int
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            retryListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(
                parent.createBinding(layoutId),
                retryListener
            )
        }
    }

    class NormalItemCreator(
        private val layoutId: Int
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            retryListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(
                parent.createBinding(layoutId),
                retryListener
            )
        }
    }
}
