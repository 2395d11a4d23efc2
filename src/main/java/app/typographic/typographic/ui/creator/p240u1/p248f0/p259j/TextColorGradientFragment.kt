/*
 * Shows a six-column grid of gradient swatches and applies the tapped one to the sticker selected
 * in the editor. A swatch can be a color gradient, an image gradient or a "none" entry. A tap goes
 * through onItemClick, which spends one chance for non-premium users, then calls applyColor or
 * applyNone. An image gradient whose bitmap is not yet in CreatorBitmapPool is loaded by the view
 * model first, and is applied when its path event arrives. The StateConst in the arguments picks
 * text or background color, and syncSelection keeps the grid's selection matched to the sticker's
 * current color.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p259j

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.dialog.NoPointsDialog
import app.typographic.typographic.entities.ui.GradientUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.ColorGradientCode
import app.typographic.typographic.state.entities.ColorGradientText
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
import app.typographic.typographic.utils.Preferences

import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.ViewExtensions
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.ToastUtils

import p382f.p448g.p449a.p452j.Sticker

class TextColorGradientFragment : BindCreatorFeatureFragment<TextColorGradientViewModel>(R.layout.fragment_text_color_gradient, TextColorGradientViewModel::class.java),
    OnItemRecyclerViewListener, EditorObserver, EditorMarker, EditorHost {

    companion object GradientFragmentFactory {
        /**
         * Argument key under which newInstance stores the StateConst ordinal; stateConst reads it
         * back.
         */
        const val extrasColorType = "extrasColorType"

        /**
         * Only the ordinal is stored, so the StateConst constant order must stay the same between
         * writing and reading the arguments.
         */
        fun newInstance(colorType: StateConst) = TextColorGradientFragment().apply {
            val bundle = Bundle()
            bundle.putInt(extrasColorType, colorType.ordinal)
            arguments = bundle
        }

        /**
         * With no argument the provider builds a text-color fragment, because type defaults to
         * TEXT.
         */
        fun provider(type: StateConst = StateConst.TEXT) = object : FragmentProvider {
            override fun createFragment(): Fragment = newInstance(type)
        }
    }

    /**
     * Set in setupAdapter from onViewReady; while it is null, clicks return early and selection
     * sync selects nothing.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    /**
     * Read lazily on first use; if no arguments exist the ordinal falls back to 0, the first
     * StateConst constant.
     */
    private val stateConst by lazy {
        StateConst.values()[arguments?.getInt(extrasColorType) ?: 0]
    }

    private fun onGradientListChanged(it: List<BaseEntity>?) {
        // Re-sync selection when the gradient list loads after a sticker is already selected
        onStickerChanged(creatorViewModel.selectedSticker.get())
    }

    private fun onStickerChanged(it: Sticker?) {
        syncSelection(it)
    }

    /**
     * The view model posts an empty path when an image fails to load, so a blank value shows an
     * error toast and leaves the sticker unchanged.
     */
    private fun onImagePathReady(it: String) {
        if (it.isBlank()) {
            ToastUtils.showToast(getString(R.string.unknown_error_occurred))
            return
        }
        applyColor(ColorGradientText(it))
    }

    /**
     * Text stickers get a background or a text color depending on stateConst, and bitmap stickers
     * take the color as their state color. Template stickers are re-rendered instead. A sticker of
     * any other type gets no color but still reaches the undo and refresh calls.
     */
    private fun applyColor(stateColor: StateTextColor) {
        val sticker = creatorViewModel.selectedSticker.get() ?: return
        when (sticker) {
            is app.typographic.typographic.text_helper.text_background.ITextSticker -> {
                if (stateConst == StateConst.TEXT_BACKGROUND) sticker.setBackgroundColor2(stateColor)
                else sticker.setTextColor(stateColor)
            }
            is app.typographic.typographic.text_helper.p178c.IBitmapSticker -> sticker.setStateColor(stateColor)
            is app.typographic.typographic.text_helper.text_util.ITextTemplateSticker -> applyTemplateColor(sticker, stateColor)
        }
        // Template stickers stop here, because their change comes back through generateTextBitmap
        // rather than being applied in place.
        if (sticker is app.typographic.typographic.text_helper.text_util.ITextTemplateSticker) return
        creatorViewModel.triggerUndoEvent()
        refreshBitmap()
    }

    /**
     * Resets rather than clears: text turns black, a text background turns transparent, a bitmap
     * sticker turns transparent and a template turns white. A text sticker whose stateConst is
     * neither TEXT nor TEXT_BACKGROUND is left unchanged but still records an undo step and
     * refreshes.
     */
    private fun applyNone() {
        val sticker = creatorViewModel.selectedSticker.get() ?: return
        when (sticker) {
            is app.typographic.typographic.text_helper.text_background.ITextSticker -> {
                when (stateConst) {
                    StateConst.TEXT -> sticker.setTextColor(ColorText(Color.BLACK))
                    StateConst.TEXT_BACKGROUND -> sticker.setBackgroundColor2(ColorText(Color.TRANSPARENT))
                    else -> Unit
                }
            }
            is app.typographic.typographic.text_helper.p178c.IBitmapSticker -> sticker.setStateColor(ColorText(Color.TRANSPARENT))
            is app.typographic.typographic.text_helper.text_util.ITextTemplateSticker ->
                applyTemplateColor(sticker, ColorText(Color.WHITE))
        }
        if (sticker is app.typographic.typographic.text_helper.text_util.ITextTemplateSticker) return
        creatorViewModel.triggerUndoEvent()
        refreshBitmap()
    }

    private fun applyTemplateColor(
        sticker: app.typographic.typographic.text_helper.text_util.ITextTemplateSticker,
        stateColor: StateTextColor
    ) {
        // Text, seed, type, invert and line spacing are passed on from the sticker's state, so
        // only the color differs. The `?: return` inside the argument list leaves the method
        // without generating anything when no generator matches the type.
        creatorViewModel.generateTextBitmap(
            sticker.state.text, sticker.state.seed, stateColor,
            TextDesignGenerators.find(sticker.state.type) ?: return,
            sticker.state.invert, sticker.state.lineSpace
        )
    }

    /**
     * Runs after setupAdapter because the observers call syncSelection, which needs the adapter.
     * The path event completes image taps that had to wait for a bitmap load.
     */
    private fun observeData() {
        getViewModel().getGradients().observe(viewLifecycleOwner) {
            onGradientListChanged(it)
        }
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner) {
            onStickerChanged(it)
        }
        getViewModel().getPathEvent().observe(viewLifecycleOwner) {
            onImagePathReady(it)
        }
    }

    /**
     * The three creators share the same code; they differ only in the layout given to each where
     * it is registered.
     */
    class GradientColorCreator(private val layout: Int) : ICreator {
        override fun <R> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> =
            IBindingViewHolder<R>(ViewExtensions.createBinding(group, layout), listener)
    }

    class GradientImageCreator(private val layout: Int) : ICreator {
        override fun <R> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> =
            IBindingViewHolder<R>(ViewExtensions.createBinding(group, layout), listener)
    }

    class GradientNoneCreator(private val layout: Int) : ICreator {
        override fun <R> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> =
            IBindingViewHolder<R>(ViewExtensions.createBinding(group, layout), listener)
    }

    private fun setupAdapter() {
        adapter = com.base.adapter.recyclerview.helper.IAdapterBuilder()
            .addLayoutManager(com.base.helper.recyclerview_manager.IManagerHelper.grid(requireContext(), 6))
            .setModeSelection(com.base.adapter.recyclerview.entities.ModeSelection.SINGLE)
            .addItemListener(this)
            .apply {
                // Creators are keyed by entity class, so each GradientUI subtype is inflated with
                // its own layout.
                creators[GradientUI.ColorItem::class.java] = GradientColorCreator(R.layout.item_gradient_color)
                creators[GradientUI.ImageItem::class.java] = GradientImageCreator(R.layout.item_gradient_image)
                creators[GradientUI.None::class.java] = GradientNoneCreator(R.layout.item_gradient_none)
            }
            .addPreviewLiveData(getViewModel().getGradients())
            .attachTo<BaseEntity>(viewLifecycleOwner, getView()?.findViewById<RecyclerView>(R.id.m0)!!) as ISelectionAdapter<BaseEntity>
    }

    private fun refreshBitmap() {
        creatorViewModel.requestRefresh()
    }

    /**
     * For example, a non-premium user with 3 chances who taps a color item gets it applied and
     * selected, and is left with 2 chances. With 0 chances, a dialog and a toast are shown and
     * nothing is applied. Premium users take the same apply path without spending chances.
     */
    override fun onItemClick(pViewHolder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (!Preferences.isPremium(context)) {
            val chances = Preferences.getChancesAvailable(context)
            if (chances > 0) {
                val entity = adapter?.getItemAtPosition(position) ?: return
                when (entity) {
                    is GradientUI.None -> applyNone()
                    is GradientUI.ImageItem -> {
                        val path = entity.data.assetFilePath
                        // A bitmap not yet pooled is loaded asynchronously, and the gradient is
                        // applied later in onImagePathReady; the selection and the chance change
                        // right away.
                        if (app.typographic.typographic.transformation.CreatorBitmapPool.getBitmap(path) == null) {
                            getViewModel().loadGradientImage(path)
                        } else {
                            applyColor(ColorGradientText(path))
                        }
                    }
                    is GradientUI.ColorItem -> {
                        val g = entity.data
                        applyColor(ColorGradientCode(g.angle, g.colors))
                    }
                }
                // If the adapter is gone the method returns here, and no chance is taken.
                adapter?.changeSelect(position) ?: return
                Preferences.decreaseChancesAvailable(context, 1)
            } else {
                NoPointsDialog(activity).show()
                Toast.makeText(context, "Premium feature", Toast.LENGTH_SHORT).show()
            }
        } else {
            val entity = adapter?.getItemAtPosition(position) ?: return
            when (entity) {
                is GradientUI.None -> applyNone()
                is GradientUI.ImageItem -> {
                    val path = entity.data.assetFilePath
                    if (app.typographic.typographic.transformation.CreatorBitmapPool.getBitmap(path) == null) {
                        getViewModel().loadGradientImage(path)
                    } else {
                        applyColor(ColorGradientText(path))
                    }
                }
                is GradientUI.ColorItem -> {
                    val g = entity.data
                    applyColor(ColorGradientCode(g.angle, g.colors))
                }
            }
            adapter?.changeSelect(position) ?: return
        }
    }

    private fun syncSelection(sticker: Sticker?) {
        val gradients = getViewModel().getGradients().get() ?: return
        // Reads the same color slot that applyColor writes, chosen by sticker type and, for text
        // stickers, by stateConst.
        val current = when (sticker) {
            is ITextSticker -> if (stateConst == StateConst.TEXT_BACKGROUND)
                sticker.stateSticker.stateBackground.backgroundColor
            else sticker.stateSticker.stateTextColor
            is IBitmapSticker -> sticker.state.stateColor
            is ITextTemplateSticker -> sticker.state.stateColor
            else -> null
        }
        when (current) {
            is ColorGradientText -> {
                // Image gradients are matched by asset path, so the first item with the sticker's
                // path is selected.
                gradients.indexOfFirst {
                    it is GradientUI.ImageItem && it.data.assetFilePath == current.gradientPath
                }.let { adapter?.changeSelect(it) ?: return }
            }
            is ColorGradientCode -> {
                // The first color item whose colors match the sticker's gradient is selected.
                for (entity in gradients) {
                    if (entity is GradientUI.ColorItem) {
                        // Only colors are compared, element by element in order; the angle is
                        // ignored. So [A, B] does not match [B, A], and two items with equal
                        // colors but different angles both match, the earlier one winning.
                        if (entity.data.colors.toIntArray().contentEquals(current.colors.toIntArray())) {
                            adapter?.changeSelect(gradients.indexOf(entity))
                            break
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Observers are attached before loadGradients starts, so the posted list reaches
     * onGradientListChanged and selection is synced once it arrives.
     */
    override fun onViewReady(parent: ViewDataBinding, savedInstanceState: Bundle?) {
        setupAdapter()
        observeData()
        getViewModel().loadGradients()
    }
}
