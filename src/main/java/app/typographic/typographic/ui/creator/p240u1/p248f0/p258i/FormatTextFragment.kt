package app.typographic.typographic.ui.creator.p240u1.p248f0.p258i

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.typographic.typographic.R
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.StateTextAlignment
import app.typographic.typographic.state.entities.StateTextStyle
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.view.ItemView
import p382f.p448g.p449a.p452j.Sticker

class FormatTextFragment : BindCreatorFeatureFragment<FormatTextViewModel>(
    R.layout.fragmet_text_format,
    FormatTextViewModel::class.java
), EditorObserver {

    companion object Factory {

        val provider: FragmentProvider
            get() = FragmentFactory()

        fun create(): FormatTextFragment = FormatTextFragment()

        class FragmentFactory : FragmentProvider {
            override fun createFragment(): Fragment = FormatTextFragment.create()
        }
    }

    /**
     * Null or non-text stickers return early, leaving the style items as they were.
     */
    private fun onStickerChanged(sticker: Sticker?) {
        if (sticker !is ITextSticker) return

        val styles = sticker.getTextFormat().styles

        val item1 = requireView().findViewById<ItemView>(R.id.itemBold)
        updateItemState(item1, StateTextStyle.BoldStyle, styles)

        val item2 = requireView().findViewById<ItemView>(R.id.itemItalic)
        updateItemState(item2, StateTextStyle.ItalicStyle, styles)

        val item3 = requireView().findViewById<ItemView>(R.id.itemUnderscore)
        updateItemState(item3, StateTextStyle.UnderScoreStyle, styles)

        val item4 = requireView().findViewById<ItemView>(R.id.itemStrike)
        updateItemState(item4, StateTextStyle.StrikeStyle, styles)
    }

    private fun updateItemState(
        itemView: ItemView,
        state: StateTextStyle,
        list : List<StateTextStyle>
    ) {
        // An item is activated only when its style is in the sticker's list.
        itemView.isActivated = list.any { it == state }
    }

    private fun observeSticker() {
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer { sticker ->
            onStickerChanged(sticker)
        })
    }

    private fun commitChange() {
        creatorViewModel.requestRefresh()
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        observeSticker()
    }

    fun setAlignment(align: StateTextAlignment) {
        // A missing sticker or a non-text sticker leaves alignment unchanged and commits nothing.
        val sticker = creatorViewModel.selectedSticker.get() ?: return
        if (sticker !is ITextSticker) return
        sticker.setAlignment(align)
        creatorViewModel.triggerUndoEvent()
        commitChange()
    }

    /**
     * The new state comes from the view's activation, not from the sticker's styles. The view and
     * the sticker must therefore agree before a toggle.
     */
    fun toggleStyle(v: View, style: StateTextStyle) {
        val sticker = creatorViewModel.selectedSticker.get() ?: return
        if (sticker !is ITextSticker) return
        // The set drops duplicate styles. The list passed to setStyles need not keep the original
        // order.
        val currentStyles = sticker.getTextFormat().styles.toHashSet()
        val newValue = !v.isActivated
        if (newValue) {
            currentStyles.add(style)
        } else {
            currentStyles.remove(style)
        }
        sticker.setStyles(currentStyles.toList())
        // Activation is flipped only after the sticker holds the new styles. Each toggle is
        // committed on its own.
        v.isActivated = newValue
        creatorViewModel.triggerUndoEvent()
        commitChange()
    }
}
