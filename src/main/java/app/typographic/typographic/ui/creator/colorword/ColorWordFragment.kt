package app.typographic.typographic.ui.creator.colorword

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.SelectColorDialog
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.ext.createColoredTextDefault
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.ColorWordText
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.ui.creator.feature.FeatureLifecycle
import com.base.adapter.recyclerview.adapter.IAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.createBinding
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ResourceUtils
import com.base.view.textview.ITextView
import p382f.p444f.p445a.OnSelectedListener
import p382f.p444f.p445a.SelectableTextHelper
import p382f.p448g.p449a.p452j.Sticker

class ColorWordFragment :
    BindCreatorFeatureFragment<ColorWordViewModel>(
        R.layout.fragment_text_color_word,
        ColorWordViewModel::class.java
    ),
    EditorObserver,
    FeatureLifecycle {

    private var textHelper: SelectableTextHelper? = null

    private var adapter: IAdapter<BaseEntity>? = null

    override fun onViewReady(binding: ViewDataBinding, bundle: Bundle?) {
        // setupColorList builds textHelper, so it must run before setupTextSelection; otherwise
        // the selection listener is set on null and never attached.
        setupColorList()
        setupTextSelection()
        observeViewModel()
        viewModel.loadColorWords()
    }

    private fun observeViewModel() {
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner) {
            onStickerChanged(it as Sticker?)
        }
        viewModel.textEvent.observe(viewLifecycleOwner) { newText ->
            applyTextCursor(newText as ColorWordText)
        }
    }

    private fun applyTextCursor(text: ColorWordText) {
        val sticker = creatorViewModel.selectedSticker.get()
        // Non-text stickers are ignored; the change is committed before the editor state is
        // refreshed.
        if (sticker is ITextSticker) {
            sticker.setTextColor(text)
            creatorViewModel.requestRefresh()
            refreshTextState()
        }
    }

    private fun onStickerChanged(sticker: Sticker?) {
        val textSticker = sticker as? ITextSticker ?: return

        val text = textSticker.stateSticker.textOrDefault()
        // Curved text gets no per-word coloring: it is shown plain, loading is set and selection
        // is turned off.
        if (textSticker.isCurved) {
            viewModel.loading.post(true)
            requireView().findViewById<ITextView>(R.id.k1)
                .setText(text)
            textHelper?.disableSelection()
        } else {
            textHelper?.enableSelection()
            viewModel.loading.post(false)
            viewModel.applyState(text.length, textSticker.stateSticker.stateTextColor)
            requireView().findViewById<ITextView>(R.id.k1)
                .setText(createColoredTextDefault(textSticker.stateSticker.stateTextColor, text))

            val cursor = textSticker.stateSticker.stateTextColor as? ColorWordText
            // Stored indices are clamped to 0..length-1; with no stored cursor the whole text is
            // selected, e.g. 0..4 for "hello". A stored cursor needs non-empty text, as
            // coerceIn(0, -1) throws.
            val start = cursor?.cursorStartIndex?.coerceIn(0, text.length - 1) ?: 0
            val end = cursor?.cursorEndIndex?.coerceIn(0, text.length - 1) ?: (text.length - 1)
            textHelper?.selectText(start, end)
        }
    }

    private fun setupTextSelection() {
        textHelper?.setOnSelectedListener(object : OnSelectedListener {
            override fun onSelected(startOffset: Int, endOffset: Int) {
                updateCursorRange(startOffset, endOffset)
            }
        })
    }

    private fun updateCursorRange(start: Int, end: Int) {
        val textSticker = creatorViewModel.selectedSticker.get() as? ITextSticker
        val cursor = textSticker?.stateSticker?.stateTextColor as? ColorWordText
        cursor?.cursorStartIndex = start
        // The helper reports an exclusive end offset, but the stored end is inclusive: selecting
        // "bc" in "abcd" gives 1 and 3, stored as 1 and 2.
        cursor?.cursorEndIndex = end - 1
    }

    /**
     * Selection is off while the feature is prepared; onStickerChanged turns it back on for
     * straight text.
     */
    override fun prepare() {
        textHelper?.disableSelection()
    }

    /**
     * Nulling the helper makes later calls such as applyColor return early once the view is gone.
     */
    override fun onDestroyView() {
        textHelper?.destroy()
        textHelper = null
        super.onDestroyView()
    }

    fun showColorPicker() {
        SelectColorDialog(requireContext(), ColorPickedListener()).show()
    }

    fun applyColor(color: Int) {
        // Without a selection range no color is applied.
        val cursor = textHelper?.selectionRange ?: return

        val stickerText = requireView().findViewById<ITextView>(R.id.k1)
            .text as? SpannableString
        val textLength = stickerText?.length ?: 0

        val start = cursor.first?.coerceIn(0, textLength) ?: 0
        // Turns the inclusive stored end back into an exclusive one: a stored end of 2 becomes 3,
        // capped at the text length.
        val end = ((cursor.second ?: 0) + 1).coerceIn(0, textLength)

        // The span is set on the shown text so the color appears at once; exclusive flags keep
        // text inserted at its edges uncolored. If the text is not a SpannableString nothing is
        // drawn, but the ViewModel still gets the 0..0 range.
        stickerText?.setSpan(ForegroundColorSpan(color), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
        viewModel.applyColorRange(start, end, color)
    }

    private fun refreshTextState() {
        creatorViewModel.requestRefresh()
    }

    private fun setupColorList() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(requireContext(), 0))
            .addItemListener(ItemClickListener())
        builder.creators[ColorUI.Item::class.java] = ItemCreator(R.layout.item_color_item_circle)
        builder.creators[ColorUI.Title::class.java] = TitleCreator(R.layout.item_color_title_circle)
        builder.creators[ColorUI.Custom::class.java] = CustomCreator(R.layout.item_color_custom_circle)
        adapter = builder
            .addPreviewLiveData(viewModel.items)
            .attachTo(viewLifecycleOwner, requireView().findViewById(R.id.recyclerView))

        textHelper = SelectableTextHelper.Builder(requireView().findViewById(R.id.k1) as TextView)
            .setSelectionColor(ResourceUtils.getColorResource(R.color.colorCreateTint))
            .setHighlightColor(ResourceUtils.getColorResource(R.color.colorHighLight))
            .setHandleSize(24F)
            .build()
    }

    fun onFeatureStarted() {

    }

    private inner class ItemClickListener : OnItemRecyclerViewListener {

        override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
            // Title items do nothing on click.
            val item = adapter?.getItemAtPosition(position)
            if (item is ColorUI.Item)
                applyColor(item.data.value)
            else if (item is ColorUI.Custom)
                showColorPicker()
        }

    }

    private inner class ColorPickedListener : (Int) -> Unit {
        override fun invoke(color: Int) {
            applyColor(color)
        }
    }

    class ItemCreator(
        @LayoutRes private val layoutRes: Int
    ) : ICreator {

        override fun <R> create(
            group: ViewGroup,
            listener: OnItemRecyclerViewListener
        ): IViewHolder<R> {
            return IBindingViewHolder(group.createBinding(layoutRes), listener)
        }
    }

    class TitleCreator(
        @LayoutRes private val layoutRes: Int
    ) : ICreator {

        override fun <R> create(
            group: ViewGroup,
            listener: OnItemRecyclerViewListener
        ): IViewHolder<R> {
            return IBindingViewHolder(group.createBinding(layoutRes), listener)
        }
    }

    class CustomCreator(
        @LayoutRes private val layoutRes: Int
    ) : ICreator {
        override fun <R> create(
            group: ViewGroup,
            listener: OnItemRecyclerViewListener
        ): IViewHolder<R> {
            return IBindingViewHolder(group.createBinding(layoutRes), listener)
        }

    }

    companion object {

        fun create(): ColorWordFragment {
            return ColorWordFragment()
        }

        fun createProvider(): FragmentProvider {
            return FragmentProviderImpl()
        }
    }

    private class FragmentProviderImpl : FragmentProvider {

        override fun createFragment(): Fragment {
            return create()
        }

    }

}
