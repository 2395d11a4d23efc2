package app.typographic.typographic.ui.creator.editor.text.colorPalette.select

import android.os.Bundle
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.SelectColorDialog
import app.typographic.typographic.entities.data.Color
import app.typographic.typographic.entities.data.ColorPalette
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.ColorPaletteText
import app.typographic.typographic.state.entities.ColorText
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorObserver

import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.helper.SpaceItemDecoration
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.ViewExtensions
import com.base.extensions.showSnackBar
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener

import kotlinx.android.synthetic.main.fragment_text_color_palette_selection.*

internal class SelectColorPaletteFragment :
    BindCreatorFeatureFragment<SelectColorPaletteViewModel>(
        R.layout.fragment_text_color_palette_selection,
        SelectColorPaletteViewModel::class.java
    ), OnItemRecyclerViewListener, EditorObserver {

    private var adapter: ISelectionAdapter<BaseEntity>? = null


    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupAdapter()
        viewModel.loadPalettes()
        setupPaletteView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.paletteColors.observe(viewLifecycleOwner, ::onPaletteChanged)
        viewModel.finishEvent.observe(viewLifecycleOwner, ::onFinish)
    }

    // This runs on every putColor. It recolors the selected sticker with the whole palette as a
    // live preview. It does nothing when no sticker or a non-text sticker is selected.
    private fun onPaletteChanged(palette: List<Color>) {
        val selectedSticker = creatorViewModel.selectedSticker.get() as? ITextSticker

        selectedSticker?.let { sticker ->
            sticker.setTextColor(ColorPaletteText(palette))

            creatorViewModel.triggerUndoEvent()
        }
    }

    private fun onFinish(aVoid: Void?) {
        activity?.onBackPressed()
    }

    private fun setupAdapter() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.grid(requireContext(), 6).apply {
                spanSizeLookup = TitleSpanLookup()
            }).setModeSelection(ModeSelection.SINGLE)
            .addItemListener(this)
        builder.creators.put(ColorUI.Title::class.java, TitleCreator(R.layout.item_colors_title))
        builder.creators.put(ColorUI.Item::class.java, ColorItemCreator(R.layout.item_colors))
        builder.creators.put(
            ColorUI.Custom::class.java,
            CustomColorCreator(R.layout.item_custom_color)
        )
        adapter = builder
            .addPreviewLiveData(viewModel.getItems())
            .attachTo(viewLifecycleOwner, recyclerViewListColor)

        // Spacing is registered only for Item and Custom, so titles get no extra space.
        recyclerViewListColor.addItemDecoration(
            SpaceItemDecoration(requireContext())
                .withEdge(true)
                .addItemViewType(ColorUI.Item::class.java, R.dimen._10sdp)
                .addItemViewType(ColorUI.Custom::class.java, R.dimen._10sdp),
        )
    }

    private fun setupPaletteView() {
        customColorPaletteView.setOnItemClickListener(PaletteClickListener())

        // The color captured here is what saveColor restores if the palette is never saved.
        val sticker = creatorViewModel.selectedSticker.get() as? ITextSticker

        sticker?.let {
            viewModel.setTextColor(it.stateSticker.stateTextColor)
        }
    }

    private inner class PaletteClickListener : (Int) -> Unit {
        override fun invoke(position: Int) {
            // The index is -1 when the slot has no color or its color is not among the loaded
            // items.
            val index = viewModel.indexOfColor(position)

            adapter?.changeSelect(index)
        }
    }

    private fun closeEditor() {
        creatorViewModel.requestRefresh()
    }

    // Either closes the editor after a successful save, or writes back the color the sticker had
    // when the screen opened, which undoes the palette preview. ColorText() is the default when no
    // original color was captured.
    private fun saveColor() {
        if (viewModel.isSaved) {
            closeEditor()
            return
        }

        val sticker = creatorViewModel.selectedSticker.get() as? ITextSticker ?: return

        sticker.setTextColor(viewModel.getTextColor() ?: ColorText())

        creatorViewModel.triggerUndoEvent()
    }

    private fun showColorDialog() {
        SelectColorDialog(requireContext(), ColorSelectedListener()).show()
    }

    private inner class ColorSelectedListener : (Int) -> Unit {
        override fun invoke(color: Int) {
            applyColor(color)
        }
    }

    // The color goes into the palette view's selected slot and is stored in the view model under
    // that same slot. That store posts paletteColors, which updates the sticker.
    fun applyColor(color: Int) {
        val colorUI = Color(color)

        customColorPaletteView.applyColor(colorUI)
        viewModel.putColor(customColorPaletteView.currentSelectedPosition, colorUI)
    }


    // Leaving the screen always goes through saveColor, so the sticker is either kept with the
    // saved palette or reverted.
    override fun onDestroyView() {
        saveColor()

        super.onDestroyView()
    }


    // A Custom item opens a dialog, and its color arrives later through ColorSelectedListener.
    // Every clicked position becomes selected, whatever the item type.
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        val item: BaseEntity = adapter?.getItemAtPosition(position) ?: return

        when (item) {
            is ColorUI.Item -> {
                applyColor(item.data.value)
            }
            is ColorUI.Custom -> {
                showColorDialog()
            }
        }

        adapter?.changeSelect(position)
    }

    fun savePalette() {
        val colors = viewModel.paletteColors.get() ?: emptyList()

        // A palette needs at least two colors. With fewer, or none yet, a snackbar is shown and
        // nothing is saved.
        if (colors.size < 2) {
            val error = getString(R.string.error_create_color_palette)

            view?.showSnackBar(error)

            return
        }

        // On success the view model sets isSaved and posts finishEvent, which leads to onFinish
        // and a back press.
        viewModel.savePalette(ColorPalette(colors, true))
    }


    private inner class TitleSpanLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val item = adapter?.getItemAtPosition<BaseEntity>(position)

            return if (item is ColorUI.Title) {
                // 6 matches the grid's column count, so a title fills a whole row while every
                // other item takes one cell.
                6
            } else {
                1
            }
        }
    }


    private class CustomColorCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                ViewExtensions.createBinding(parent, layoutId),
                listener
            )
        }
    }

    private class ColorItemCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                ViewExtensions.createBinding(parent, layoutId),
                listener
            )
        }
    }

    private class TitleCreator(private val layoutId: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                ViewExtensions.createBinding(parent, layoutId),
                listener
            )
        }
    }

    companion object {
        fun newInstance(): SelectColorPaletteFragment {
            return SelectColorPaletteFragment()
        }

        fun provider(): FragmentProvider {
            return FragmentProviderImpl()
        }

        private class FragmentProviderImpl : FragmentProvider {
            override fun createFragment(): Fragment {
                return SelectColorPaletteFragment.newInstance()
            }
        }
    }
}
