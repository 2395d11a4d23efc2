/*
 * Shows a six-column grid of color choices for one target kind and applies the chosen color to the
 * creator's currently selected sticker. The kind travels in the arguments as a StateConst ordinal.
 * onViewReady builds the adapter, registers observers, then asks TextColorViewModel to load colors
 * for that kind. Clicks go through applyColor, which branches on sticker type: text and bitmap
 * stickers change in place, followed by an undo event and a refresh, while template stickers are
 * regenerated instead. Whenever the color list or the selected sticker changes,
 * refreshSelectedColor highlights the entry matching the sticker's current color.
 */
package app.typographic.typographic.ui.creator.textcolor

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.SelectColorDialog
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.state.entities.StateTextColor
import app.typographic.typographic.sysutils.StateConst
import app.typographic.typographic.text_helper.p178c.IBitmapSticker
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.text_helper.text_util.ITextTemplateSticker
import app.typographic.typographic.text_helper.text_util.textdesign_generator.TextDesignGenerators
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorHost
import app.typographic.typographic.ui.creator.feature.EditorMarker
import app.typographic.typographic.ui.creator.feature.EditorObserver

import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.helper.SpaceItemDecoration
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener

import p382f.p448g.p449a.p452j.Sticker

class TextColorFragment :
    BindCreatorFeatureFragment<TextColorViewModel>(R.layout.fragment_text_color, TextColorViewModel::class.java),
    OnItemRecyclerViewListener, EditorObserver, EditorMarker, EditorHost {

    companion object {
        private const val EXTRAS_COLOR_TYPE = "extrasColorType"

        /**
         * Only the ordinal is stored, and colorType maps it back through StateConst.entries, so
         * reordering StateConst changes what saved arguments mean.
         */
        fun newInstance(type: StateConst) = TextColorFragment().apply {
            arguments = Bundle().apply {
                putInt(EXTRAS_COLOR_TYPE, type.ordinal)
            }
        }

        fun createProvider(type: StateConst): FragmentProvider = ColorFragmentProvider(type)

        class ColorFragmentProvider(private val colorType: StateConst) : FragmentProvider {
            // Each call builds a fresh fragment for the same colorType.
            override fun createFragment(): Fragment = newInstance(colorType)
        }
    }

    val colorType: StateConst by lazy {
        // With no arguments the ordinal falls back to 0, the first StateConst entry.
        StateConst.entries[arguments?.getInt(EXTRAS_COLOR_TYPE) ?: 0]
    }

    /**
     * Assigned in setupRecyclerView. refreshSelectedColor and TitleSpanSizeLookup read it, so
     * neither may run before onViewReady.
     */
    lateinit var adapter: ISelectionAdapter<BaseEntity>

    fun applyColor(@ColorInt color: Int) {
        // Does nothing when no sticker is selected.
        val sticker = creatorViewModel.selectedSticker.get() ?: return
        when (sticker) {
            is ITextSticker -> {
                val colorText = ColorText(color)
                // Only TEXT_BACKGROUND changes the background; every other colorType recolors the
                // text.
                if (colorType == StateConst.TEXT_BACKGROUND) {
                    sticker.setBackgroundColor2(colorText)
                } else {
                    sticker.setTextColor(colorText)
                }
            }

            is IBitmapSticker -> {
                sticker.setStateColor(ColorText(color))
            }

            is ITextTemplateSticker -> {
                applyTemplateColor(sticker, ColorText(color))
            }
        }
        // Template stickers return before the undo event and refresh, because their change is the
        // regeneration requested in applyTemplateColor.
        if (sticker is ITextTemplateSticker) return
        creatorViewModel.triggerUndoEvent()
        notifyCreatorChanged()
    }


    /**
     * Regenerates the template with its current text, seed, inversion and line spacing plus the
     * new color. If no generator matches the template's type, the elvis return exits before
     * generateTextBitmap is called and the sticker stays unchanged.
     */
    private fun applyTemplateColor(sticker: ITextTemplateSticker, stateTextColor: StateTextColor) {
        val text = sticker.state.text
        val seed = sticker.state.seed
        creatorViewModel.generateTextBitmap(
            text = text,
            seed = seed,
            stateTextColor = stateTextColor,
            generators = TextDesignGenerators.find(sticker.state.type) ?: return,
            isInvert = sticker.state.invert,
            space = sticker.state.lineSpace
        )
    }

    // region observers
    private fun onColorsChanged(list: List<BaseEntity>?) = refreshSelectedColor(creatorViewModel.selectedSticker.get())
    /**
     * onColorsChanged ignores its list and rereads the selected sticker, so the highlight is
     * recomputed whichever of the two changes.
     */
    private fun onStickerChanged(sticker: Sticker?) = refreshSelectedColor(sticker)

    private fun refreshSelectedColor(sticker: Sticker?) {
        // Skips work until colors are loaded, since there are no indices to select yet.
        if (viewModel.colors.get() == null) {
            return
        }
        // Only a ColorText yields a value. Any other color kind leaves this null, so no Item
        // matches and the grid ends with nothing selected.
        var color: Int? = null
        when (sticker) {
            is ITextSticker -> {
                color = if (colorType == StateConst.TEXT_BACKGROUND) {
                    (sticker.stateSticker.stateBackground.backgroundColor as? ColorText)?.color
                } else {
                    (sticker.stateSticker.stateTextColor as? ColorText)?.color
                }
            }

            is IBitmapSticker -> {
                color = (sticker.state.stateColor as? ColorText)?.color
            }

            is ITextTemplateSticker -> {
                color = (sticker.state.stateColor as? ColorText)?.color
            }
        }
        // Clearing first ensures no stale highlight remains when the new color matches nothing.
        adapter.clearAllSelection()
        // The first entry with an equal value wins. Example: with [Title, Item(red), Item(blue)]
        // and a red sticker, index 1 is selected.
        val index = viewModel.colors.get()?.indexOfFirst { it is ColorUI.Item && it.data.value == color } ?: -1
        if (index >= 0) adapter.changeSelect(index)
    }
    // endregion

    // region setup
    private fun observeData() {
        viewModel.colors.observe(viewLifecycleOwner, ::onColorsChanged)
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, ::onStickerChanged)
    }

    private fun setupRecyclerView() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.grid(requireContext(), 6).apply {
                spanSizeLookup = TitleSpanSizeLookup()
            })
            .setModeSelection(ModeSelection.SINGLE)
            .addItemListener(this)
        // Each ColorUI subtype is registered with its own creator and layout.
        builder.creators.put(ColorUI.Title::class.java, ColorTitleCreator(R.layout.item_colors_title))
        builder.creators.put(ColorUI.Item::class.java, ColorItemCreator(R.layout.item_colors))
        builder.creators.put(ColorUI.None::class.java, NoneColorCreator(R.layout.item_none))
        builder.creators.put(ColorUI.Custom::class.java, CustomColorCreator(R.layout.item_custom_color))
        // The cast exposes clearAllSelection and changeSelect, which refreshSelectedColor and
        // onItemClick rely on.
        adapter = builder
            .addPreviewLiveData(viewModel.colors)
            .attachTo<BaseEntity>(
                viewLifecycleOwner,
                requireView().findViewById(R.id.m0)
            ) as ISelectionAdapter<BaseEntity>

        // Spacing is registered only for Item, None and Custom, so Title rows get none from this
        // decoration.
        requireView().findViewById<RecyclerView>(R.id.m0).addItemDecoration(
            SpaceItemDecoration(requireContext())
                .withEdge(true)
                .addItemViewType(ColorUI.Item::class.java, R.dimen._10sdp)
                .addItemViewType(ColorUI.None::class.java, R.dimen._10sdp)
                .addItemViewType(ColorUI.Custom::class.java, R.dimen._10sdp)
        )
    }

    private fun notifyCreatorChanged() {
        creatorViewModel.requestRefresh()
    }

    private fun showColorDialog() {
        SelectColorDialog(requireContext(), ColorPickerListener()).show()
    }
    // endregion

    // region listeners
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        // Custom opens the picker, and its color arrives later through ColorPickerListener. Every
        // other non-Item entry, None included, applies Color.TRANSPARENT.
        when (val item = adapter.getItemAtPosition(position)) {
            is ColorUI.Item -> applyColor(item.data.value)
            is ColorUI.Custom -> showColorDialog()
            else -> applyColor(Color.TRANSPARENT)
        }
        // The clicked position is selected right away, even for Custom before a color is picked.
        adapter.changeSelect(position)
    }

    inner class ColorPickerListener : (Int) -> Unit {
        /**
         * Inner so the dialog's callback can reach this fragment's applyColor.
         */
        override fun invoke(@ColorInt color: Int) = applyColor(color)
    }

    inner class TitleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        /**
         * The 6 must match the grid's column count set in setupRecyclerView.
         */
        override fun getSpanSize(position: Int): Int = when (adapter.getItemAtPosition(position)) {
            is ColorUI.Title -> 6
            else -> 1
        }
    }
    // endregion

    // region lifecycle
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Order matters: the adapter must exist before observers can call refreshSelectedColor,
        // and loading starts last so the posted list finds both in place.
        setupRecyclerView()
        observeData()
        viewModel.loadColors(colorType)
    }
    // endregion

    // region creators
    class ColorTitleCreator(@LayoutRes private val layoutRes: Int) : ICreator {
        /**
         * The four creators are identical apart from the layout they inflate. Each one builds a
         * binding view holder wired to the click listener.
         */
        override fun <R : Any?> create(
            parentLayout: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> = IBindingViewHolder(
            binding = parentLayout.createBinding(layoutRes),
            listener = listener
        )
    }

    class ColorItemCreator(@LayoutRes private val layoutRes: Int) : ICreator {
        override fun <R : Any?> create(
            parentLayout: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> = IBindingViewHolder(
            binding = parentLayout.createBinding(layoutRes),
            listener = listener
        )
    }

    class NoneColorCreator(@LayoutRes private val layoutRes: Int) : ICreator {
        override fun <R : Any?> create(
            parentLayout: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> = IBindingViewHolder(
            binding = parentLayout.createBinding(layoutRes),
            listener = listener
        )
    }

    class CustomColorCreator(@LayoutRes private val layoutRes: Int) : ICreator {
        override fun <R : Any?> create(
            parentLayout: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> = IBindingViewHolder(
            binding = parentLayout.createBinding(layoutRes),
            listener = listener
        )
    }
    // endregion
}
