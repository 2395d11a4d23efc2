/*
 * Shows colour palettes in a six-column grid, with full-width title rows and a create-new cell,
 * and applies the tapped palette to the selected text sticker. The palettes come from this
 * feature's view model as live data, which the adapter displays. The shared creator view model
 * supplies the selected sticker, the undo and refresh triggers and navigation to other features.
 * Whenever the palettes, the selected sticker or the update event change, the grid selects the
 * item whose colours equal the sticker's ColorPaletteText palette, or clears the selection
 * otherwise. Taps apply a palette or open the selector or purchase flow, and long taps on
 * deletable palettes ask for confirmation.
 */
package app.typographic.typographic.ui.creator.editor.text.colorPalette.template

import android.os.Bundle
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteDialog
import app.typographic.typographic.entities.data.ColorPalette
import app.typographic.typographic.entities.ui.ColorPaletteUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.repo.ColorPaletteRepository
import app.typographic.typographic.state.entities.ColorPaletteText
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.editor.text.colorPalette.select.SelectColorPaletteFragment
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.utils.PremiumHelperUtils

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

import kotlinx.android.synthetic.main.fragment_text_color_palette_template.*

import p382f.p448g.p449a.p452j.Sticker

/**
 * Listens to its own list items and to editor events, so the same instance handles clicks and
 * observer callbacks.
 */
class TemplateColorPaletteFragment :
    BindCreatorFeatureFragment<TemplateColorPaletteViewModel>(
        R.layout.fragment_text_color_palette_template,
        TemplateColorPaletteViewModel::class.java
    ), OnItemRecyclerViewListener, EditorObserver {

    /**
     * Null until setupRecyclerView runs, so every use goes through a safe call and does nothing
     * before the list is built.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    /**
     * Built on first access because requireContext is only valid once the fragment is attached.
     * Items and the create cell get 10sdp spacing on all sides, while titles get 10sdp on one side
     * and 0 on the other three.
     */
    private val itemDecorationLazy = lazy {
        SpaceItemDecoration(requireContext())
            .withEdge(true)
            .addItemViewType(ColorPaletteUI.Item::class.java, R.dimen._10sdp)
            .addItemViewType(ColorPaletteUI.CreateNewItem::class.java, R.dimen._10sdp)
            .addItemViewType(
                ColorPaletteUI.Title::class.java,
                R.dimen._10sdp,
                R.dimen._0sdp,
                R.dimen._0sdp,
                R.dimen._0sdp
            )
    }

    // ================= LIFECYCLE =================

    override fun onViewReady(binding: ViewDataBinding, saveInstanceState: Bundle?) {
        // The adapter must exist before the observers run, because their callbacks change the
        // selection through it. Palettes are refreshed last so that the observers see the first
        // load.
        setupRecyclerView()
        observeLiveData()
        viewModel.refreshPalettes()
    }

    override fun onResume() {
        super.onResume()
    }

    fun onDestroyViewCleanup() {
        // nothing to clean up
    }

    // ================= UI =================

    private fun refreshStickerState() {
        creatorViewModel.requestRefresh()
    }

    private fun setupRecyclerView() {
        adapter = IAdapterBuilder()
            .addLayoutManager(
                IManagerHelper.grid(
                    requireContext(),
                    6
                ).apply {
                    // Without this lookup every title would take one of the six columns instead of
                    // a full row.
                    spanSizeLookup = TitleSpanSizeLookup()
                }
            )
            .setModeSelection(ModeSelection.SINGLE)
            .addItemListener(this)
            .also { builder ->
                builder.creators[ColorPaletteUI.Item::class.java] =
                    ItemCreator(R.layout.item_color_palette)

                // Each entity class maps to its own creator and layout, and a class with no entry
                // here has no view holder to render it.
                builder.creators[ColorPaletteUI.Title::class.java] =
                    TitleCreator(R.layout.item_color_palette_title)

                builder.creators[ColorPaletteUI.CreateNewItem::class.java] =
                    CreateNewItemCreator(R.layout.item_color_palette_create)
            }
            .addPreviewLiveData(viewModel.palettes)
            .attachTo<BaseEntity>(viewLifecycleOwner, m0) as ISelectionAdapter<BaseEntity>

        // The decoration is lazy, so repeated calls reuse one instance.
        m0.addItemDecoration(getItemDecoration())
    }

    private fun getItemDecoration(): RecyclerView.ItemDecoration =
        itemDecorationLazy.value

    private fun refreshItemDecorations() {
        m0.invalidateItemDecorations()
    }

    // ================= OBSERVERS =================

    private fun observeLiveData() {

        // Premium unlocked
        creatorViewModel.stringListEvent.observe(viewLifecycleOwner) {
            // Only a purchase list containing the premium id reopens the palette selector; other
            // purchase events are ignored.
            if (it.contains("com.textart.textonphoto.premium")) {
                openColorPaletteSelector()
            }
        }

        // Palettes changed
        viewModel.palettes.observe(viewLifecycleOwner) {
            // A reloaded list can move the matching item, so the selection is recomputed from the
            // current sticker.
            applySelectionForSticker(creatorViewModel.selectedSticker.get())
        }

        // Selected sticker changed
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner) {
            applySelectionForSticker(it)
        }

        // Color palette event
        creatorViewModel.colorPaletteEvent.observe(viewLifecycleOwner) {
            // A null event is skipped rather than passed to updatePalette.
            it ?: return@observe
            viewModel.updatePalette(it)
        }

        // Palette list updated
        viewModel.updatedEvent.observe(viewLifecycleOwner) {
            // After the list updates, the selection is reapplied and the decorations are redrawn.
            restoreSelection()
        }
    }

    private fun applySelectionForSticker(sticker: Sticker?) {
        if (sticker is ITextSticker) {

            // Nothing is changed until the palettes have loaded, and non-text stickers are ignored
            // entirely.
            val items = viewModel.palettes.get()?.toList()
                ?: return

            // The loading flag follows whether the sticker is curved.
            viewModel.loading.post(sticker.isCurved)

            val color = sticker.stateSticker.stateTextColor

            // The sticker's palette is compared by colour list, not by identity. If no item
            // matches, indexOfFirst yields -1 and that is what changeSelect receives.
            if (color is ColorPaletteText) {
                items.indexOfFirst {
                    it is ColorPaletteUI.Item &&
                            color.colorPalette == it.data.colors
                }.also { adapter?.changeSelect(it) }
            } else {
                // A plain colour or any other text colour type leaves no palette highlighted.
                adapter?.clearAllSelection()
            }
        }
    }

    private fun restoreSelection() {
        val sticker = creatorViewModel.selectedSticker.get()
                as? ITextSticker

        // With no text sticker selected, nothing should be highlighted.
        if (sticker == null) {
            adapter?.clearAllSelection()
            return
        }

        val selectedPosition = findColorPaletteIndex(sticker)
        adapter?.changeSelect(selectedPosition)

        // Posted so the decorations are recalculated after the selection change has been laid out.
        m0.post { refreshItemDecorations() }
    }

    /**
     * Returns -1 when the sticker has no palette colour, when the palettes have not loaded, or
     * when no item has equal colours. Titles and the create cell never match.
     */
    private fun findColorPaletteIndex(sticker: ITextSticker): Int {
        val colorPaletteText =
            sticker.stateSticker.stateTextColor as? ColorPaletteText
                ?: return -1

        return viewModel.palettes.get()
            ?.indexOfFirst {
                it is ColorPaletteUI.Item &&
                        it.data.colors == colorPaletteText.colorPalette
            } ?: -1
    }

    // ================= ACTIONS =================

    private fun openColorPaletteSelector() {
        creatorViewModel.showFeature(
            SelectColorPaletteFragment.provider()
        )
    }

    // ================= ITEM CLICK =================

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the adapter's data, or a null adapter, end the click here.
        val item = adapter?.getItemAtPosition(position) ?: return

        when (item) {

            is ColorPaletteUI.Item -> {
                // The grid is highlighted even when no text sticker is selected; in that case the
                // sticker is left unchanged.
                adapter?.changeSelect(position)

                val sticker =
                    creatorViewModel.selectedSticker.get()
                            as? ITextSticker
                        ?: return

                // A new ColorPaletteText is built from the item's colours, so later matching works
                // by colour equality.
                sticker.setTextColor(
                    ColorPaletteText(item.data.colors)
                )

                // The undo point is recorded before the refresh request.
                creatorViewModel.triggerUndoEvent()
                refreshStickerState()
            }

            is ColorPaletteUI.CreateNewItem -> {
                // Up to four custom palettes can be added freely. For example, a count of 4 opens
                // the selector, while a count of 5 opens the purchase screen.
                if (ColorPaletteRepository.getCustomPaletteCount() < 5) {
                    openColorPaletteSelector()
                } else {
                    PremiumHelperUtils.openPurchase(
                        requireActivity(),
                        "unlock_color_palette"
                    )
                }
            }
        }
    }

    override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) {
        // A long press does nothing unless a sticker is selected and the position resolves to an
        // item.
        val sticker = creatorViewModel.selectedSticker.get() ?: return
        val item = adapter?.getItemAtPosition(position) ?: return

        // Only palettes flagged as deletable offer the dialog, and only while the selection is a
        // text sticker.
        if (item is ColorPaletteUI.Item &&
            item.data.isEnableDelete &&
            sticker is ITextSticker
        ) {
            ConfirmDeleteDialog(
                requireContext(),
                getString(R.string.mess_confirm_delete_color_palette),
                DeleteConfirmAction(item.data)
            ).show()
        }
    }

    /**
     * Runs when the dialog is confirmed and reads the selected sticker at that moment, not at the
     * time of the long press.
     */
    private inner class DeleteConfirmAction(
        private val palette: ColorPalette
    ) : () -> Unit {

        override fun invoke() {
            val sticker =
                creatorViewModel.selectedSticker.get()

            if (sticker is ITextSticker) {
                val colorText = sticker.stateSticker.stateTextColor

                // If the sticker is using this palette, its text colour falls back to a default
                // ColorText so it no longer refers to the removed palette.
                if (colorText is ColorPaletteText &&
                    colorText.colorPalette == palette.colors
                ) {
                    sticker.setTextColor(ColorText())
                    creatorViewModel.triggerUndoEvent()
                    refreshStickerState()
                }
            }

            viewModel.addPalette(palette)
        }
    }

    // ================= SPAN / CREATOR =================

    private inner class TitleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * With six spans, a title fills a whole row and every other cell takes one column, giving
         * six palettes per row.
         */
        override fun getSpanSize(position: Int): Int =
            if (adapter?.getItemAtPosition(position) is ColorPaletteUI.Title) 6 else 1
    }

    /**
     * Inflates the given layout into a data-binding holder that forwards clicks to the listener.
     */
    private class TitleCreator(@LayoutRes private val layout: Int) : ICreator {
        override fun <R> create(
            p: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> =
            IBindingViewHolder(ViewExtensions.createBinding(p, layout), listener)
    }

    private class ItemCreator(@LayoutRes private val layout: Int) : ICreator {
        override fun <R> create(
            p: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> =
            IBindingViewHolder(ViewExtensions.createBinding(p, layout), listener)
    }

    private class CreateNewItemCreator(@LayoutRes private val layout: Int) : ICreator {
        override fun <R> create(
            p: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> =
            IBindingViewHolder(ViewExtensions.createBinding(p, layout), listener)
    }

    companion object {
        /**
         * Creates the fragment with no arguments, as it reads all of its state from its view
         * models.
         */
        fun createFragment(): TemplateColorPaletteFragment =
            TemplateColorPaletteFragment()

        /**
         * Wraps creation in a FragmentProvider so callers can build the fragment without
         * referencing this class.
         */
        fun createProvider(): FragmentProvider =
            object : FragmentProvider {
                override fun createFragment(): Fragment =
                    TemplateColorPaletteFragment.createFragment()
            }
    }
}
