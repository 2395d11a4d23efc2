/*
 * Shows a horizontal, single-selection list of glitch filters for the selected collage piece and
 * applies the tapped glitch to that piece. Each newly selected piece makes the view model load
 * items for its image path. Whenever the items or the collage config change, the highlighted row
 * is worked out again from the filter stored on the piece. Tapping a new glitch applies it at
 * once. Tapping the glitch already applied renders it and opens the adjust screen, whose answer
 * comes back through onActivityResult, is applied to the collage, and reloads the list with the
 * new value.
 */
package app.typographic.typographic.ui.collage.filter.glitch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.entities.data.Filter
import app.typographic.typographic.entities.ui.FilterUI
import app.typographic.typographic.helpers.CenterItemRecyclerViewHelper
import app.typographic.typographic.ui.collage.CollageFeatureInf
import app.typographic.typographic.ui.collage.p208u0.ICollageFeatureFragment
import app.typographic.typographic.ui.collage.state.PieceFilter
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchAdjustActivity
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchFilterTransitionData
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

class FilterGlitchFragment :
    ICollageFeatureFragment<FilterGlitchViewModel>(
        layoutId = R.layout.fragment_creator_filter_glitch,
        classOfViewModel = FilterGlitchViewModel::class.java
    ),
    OnItemRecyclerViewListener,
    CollageFeatureInf {

    /**
     * Set in setupAdapter and null before that, so every use goes through a safe call.
     */
    private var selectionAdapter: ISelectionAdapter<BaseEntity>? = null

    companion object {
        fun newInstance(): FilterGlitchFragment {
            return FilterGlitchFragment()
        }
    }

    private fun observeViewModel() {
        viewModel.itemsLoaded.observe(
            viewLifecycleOwner
        ) { updateSelection() }

        collageViewModel.collageConfig.observe(
            viewLifecycleOwner
        ) { updateSelection() }

        // A null selection is ignored and the current list stays as it is; a real piece starts a
        // fresh item load for its image path.
        collageViewModel.selectedPiece.observe(
            viewLifecycleOwner
        ) {
            if (it == null) {
                return@observe
            }

            viewModel.loadItems(
                imageFilePath = it.getPath()
            )
        }

        viewModel.glitchResult.observe(
            viewLifecycleOwner
        ) {
            when (it) {
                is FilterGlitchViewModel.GlitchResult.Success -> {
                    // Only an AdjustFilter2 on the selected piece can be adjusted; if the piece
                    // holds any other filter or none, the rendered bitmap is dropped. The adjust
                    // screen gets the rendered bitmap, the glitch type and the progress stored on
                    // the piece, and it answers under request code 116.
                    val filter = findSelectedFilter() as? PieceFilter.AdjustFilter2 ?: return@observe
                    GlitchAdjustActivity.start(
                        target = this,
                        originalBitmap = it.data,
                        filterData = GlitchFilterTransitionData(
                            filter = Filter.Glitch(
                                type = it.type,
                                adjustProgress = filter.adjustProgress
                            )
                        ),
                        requestCode = 116
                    )
                }

                else -> {
                    // Any result other than Success only shows a generic error toast.
                    ToastUtils.showToast(getString(R.string.unknown_error_occurred))
                }
            }
        }
    }

    /**
     * Matches the selected piece to its entry in the collage config by image path and returns that
     * entry's filter. It returns null when there is no config, no selection, no entry with that
     * path, or no filter. If two entries share a path, the first one wins.
     */
    private fun findSelectedFilter(): PieceFilter? {
        val settings = collageViewModel.collageConfig.get() ?: return null
        val piece = collageViewModel.selectedPiece.get() ?: return null

        val find = settings.pieces.find {
            it.imagePath == piece.getPath()
        }

        return find?.filter
    }

    private fun setupAdapter() {
        val builder = IAdapterBuilder()
            .addLayoutManager(
                manager = IManagerHelper.linear(
                    context = requireContext(),
                    orientation = RecyclerView.HORIZONTAL,
                    from = false
                )
            )
        // Each entity class maps to the creator that inflates its row, so the list can mix the
        // None row with glitch rows.
        builder.creators[FilterUI.None::class.java] = NoneItemCreator(R.layout.item_filter_none)
        builder.creators[FilterUI.GlitchItem::class.java] = GlitchItemCreator(R.layout.item_filter_glitch)
        // Single selection means changeSelect in updateSelection replaces any earlier highlight;
        // rows come from viewModel.items, and taps reach this fragment as the listener.
        selectionAdapter = builder.setModeSelection(
                mode = ModeSelection.SINGLE
            ).addPreviewLiveData(
                liveData = viewModel.items
            ).addItemTouchListener(
                listener = this
            ).attachTo<BaseEntity>(
                lifecycleOwner = viewLifecycleOwner,
                recyclerView = *arrayOf(view?.findViewById<RecyclerView>(R.id.m0)!!)
            ) as ISelectionAdapter<BaseEntity>
    }

    private fun centerItem(
        position: Int
    ) {
        // width and decoOffset are passed as dimension resource ids, not pixel sizes.
        CenterItemRecyclerViewHelper.scrollToCenter(
            recyclerView = view?.findViewById<RecyclerView>(R.id.m0)!!,
            position = position,
            width = R.dimen._51sdp,
            decoOffset = R.dimen._5sdp
        )
    }

    /**
     * Highlights the row whose glitch type id equals the filterId stored on the selected piece,
     * then scrolls that row to the centre. For example, items [None, Glitch a, Glitch b] with a
     * stored filterId of b give index 2. It does nothing while the items are not loaded. It clears
     * all selection when the piece has no AdjustFilter2 or when no glitch row matches.
     */
    private fun updateSelection() {
        val items = viewModel.items.get() as? List<BaseEntity> ?: return
        val filter = findSelectedFilter() as? PieceFilter.AdjustFilter2 ?: kotlin.run {
            selectionAdapter?.clearAllSelection()
            return
        }

        val index = items.indexOfFirst {
            it is FilterUI.GlitchItem && it.data.type.id == filter.filterId
        }

        if (index == -1) {
            selectionAdapter?.clearAllSelection()
            return
        }

        selectionAdapter?.changeSelect(index)
        centerItem(index)
    }

    /**
     * Handles the adjust screen's answer. It acts only on RESULT_OK with non-null data and request
     * code 116. The adjust id extra is required, while a missing progress extra falls back to 70.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (data == null) {
            return
        }

        when (requestCode) {
            116 -> {
                val adjustId = data.getStringExtra("extrasAdjustId") ?: return
                val progress = data.getIntExtra("extrasAdjustProgress", 70)
                collageViewModel.applyFilter(
                    f = PieceFilter.AdjustFilter2(
                        filterId = adjustId,
                        adjustProgress = progress
                    )
                )

                // The filter is applied first, and the list reload runs only if a piece is still
                // selected, so the rows reflect the adjusted id and value.
                val piece = collageViewModel.selectedPiece.get() ?: return
                viewModel.reloadItems(
                    id = adjustId,
                    value = progress,
                    imageFilePath = piece.getPath()
                )
            }
        }
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = selectionAdapter?.getItemAtPosition(position)) {
            is FilterUI.None -> {
                // The None row removes any filter from the selected piece.
                collageViewModel.applyFilter(
                    f = null
                )
            }

            is FilterUI.GlitchItem -> {
                // This is null when the piece has no filter or a non-glitch one, and in that case
                // the tap is handled as applying a new glitch.
                val filter = findSelectedFilter() as? PieceFilter.AdjustFilter2

                // Tapping the glitch that is already applied opens its adjust screen
                if (item.data.type.id == filter?.filterId) {
                    val piece = collageViewModel.selectedPiece.get() ?: return
                    // The adjust screen opens only after this render posts Success to
                    // glitchResult; it uses the collage's current adjust progress, not the row's
                    // own.
                    viewModel.applyGlitch(
                        imagePath = piece.getPath(),
                        glitchFilter = item.data.type,
                        value = collageViewModel.getCurrentAdjustProgress()
                    )
                    return
                }


                // A different glitch is applied with the progress carried by its list item.
                collageViewModel.applyFilter(
                    f = PieceFilter.AdjustFilter2(
                        filterId = item.data.type.id, adjustProgress = item.data.adjustProgress
                    )
                )
            }
        }
    }

    override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) {
        super.onItemLongClick(holder, position)
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The adapter is built before the observers are attached, so their first callbacks can
        // already reach it.
        setupAdapter()
        observeViewModel()
    }

    /**
     * Inflates the no-filter row from the given layout and passes the click listener on to the
     * binding view holder.
     */
    class NoneItemCreator(
        private val layoutRes: Int
    ) : ICreator {
        override fun <R> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder(
                binding = group.createBinding(layoutRes),
                listener = listener
            )
        }
    }

    /**
     * Works the same way as NoneItemCreator; only the layout passed in differs.
     */
    class GlitchItemCreator(
        private val layoutRes: Int
    ) : ICreator {

        override fun <R> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder<R>(
                binding = group.createBinding(layoutRes),
                listener = listener
            )
        }
    }
}
