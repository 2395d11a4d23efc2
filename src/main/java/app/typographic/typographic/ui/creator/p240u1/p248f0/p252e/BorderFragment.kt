/*
 * Edits the border of the selected text sticker: either the text outline or the background box
 * border, chosen by a StateConst kept in the fragment arguments. A horizontal single-selection
 * list of color entries comes from viewModel.getBorders(). Tapping an entry sets the color, and
 * the seek bar gives the size as a percent of a maximum, 20 for TEXT and 35 for TEXT_BACKGROUND.
 * Size drags and the fill-inner switch write to the sticker and record undo events, while color
 * picks, switch toggles and seek-bar release request a refresh. Whenever the color list or the
 * selected sticker changes, applySticker copies the sticker's stored values back into the list
 * selection and the view model.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p252e

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.SeekBar
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.SelectColorDialog
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.sysutils.StateConst
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.view.ISeekBar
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
import kotlin.math.roundToInt
import p382f.p448g.p449a.p452j.Sticker

class BorderFragment :
    BindCreatorFeatureFragment<BorderViewModel>(
        R.layout.fragment_text_border,
        BorderViewModel::class.java
    ),
    OnItemRecyclerViewListener,
    EditorObserver {

    companion object Factory {
        fun newInstance(colorType: StateConst): BorderFragment {
            val fragment = BorderFragment()
            // Only the ordinal is stored. colorType maps it back with values()[ordinal], so
            // reordering the StateConst constants changes which type a restored fragment edits.
            val bundle = Bundle().apply { putInt("extrasColorType", colorType.ordinal) }
            fragment.arguments = bundle
            return fragment
        }

        /**
         * With no argument, the provider edits the text outline (TEXT).
         */
        fun provider(colorType: StateConst = StateConst.TEXT): FragmentProvider =
            BorderProvider(colorType)

        class BorderProvider(private val colorType: StateConst) : FragmentProvider {
            override fun createFragment(): Fragment {
                return newInstance(colorType)
            }
        }

        private fun onFillToggled(
            fragment: BorderFragment,
            button: CompoundButton,
            z: Boolean
        ) {
            fragment.setFillInner(z)
        }

        /**
         * The list argument is ignored and the current sticker is re-applied. This restores the
         * selection once colors arrive, since applySticker returns early while the list is null.
         */
        private fun onColorsChanged(
            fragment: BorderFragment,
            list: List<*>?
        ) {
            fragment.applySticker(fragment.creatorViewModel.selectedSticker.get())
        }

        private fun onStickerUpdated(
            fragment: BorderFragment,
            sticker: Sticker?
        ) {
            fragment.applySticker(sticker)
        }
    }


    /**
     * Assigned in setupColorAdapter and null before that, which is why every use goes through ?.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The adapter is created before the observers are registered, so applySticker's selection
        // calls have an adapter to act on. Loading the colors comes last.
        setupColorAdapter()
        observeData()
        bindListeners()
        viewModel.loadBorders()
    }

    fun commitChanges() {
        creatorViewModel.requestRefresh()
    }

    /**
     * Item ensures a nonzero size before setting its color. None sets color 0, which applySticker
     * treats as no border. Custom only opens the picker, and the color is applied later in its
     * callback. In every case the tapped position becomes selected, including Custom before any
     * color is chosen.
     */
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        when (val entity = adapter?.getItemAtPosition(position)) {
            is ColorUI.Item -> {
                ensureSeekBarProgress()
                setBorderColor(entity.data.value)
            }

            is ColorUI.None -> {
                setBorderColor(0)
            }

            is ColorUI.Custom -> {
                showColorPicker()
            }
            else -> Unit
        }
        adapter?.changeSelect(position)
    }

    override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) {
        super.onItemLongClick(holder, position)
    }

    val colorType by lazy {
        // Missing arguments fall back to index 0, the first StateConst constant.
        StateConst.values()[arguments?.getInt("extrasColorType") ?: 0]
    }

    private fun setupColorAdapter() {
        val linearManagerHelper = IManagerHelper.linear(requireContext(), RecyclerView.HORIZONTAL)

        val builder = IAdapterBuilder().addLayoutManager(linearManagerHelper)
            .setModeSelection(ModeSelection.SINGLE)
            .addItemListener(this)
        // Creators are keyed by entity class, so each ColorUI subtype inflates its own layout.
        // Clicks reach onItemClick through the listener added to the builder.
        builder.creators.put(ColorUI.Title::class.java, TitleCreator(R.layout.item_color_title_circle))
        builder.creators.put(ColorUI.None::class.java, NoneCreator(R.layout.item_color_none_circle))
        builder.creators.put(ColorUI.Item::class.java, ItemCreator(R.layout.item_color_item_circle))
        builder.creators.put(ColorUI.Custom::class.java, CustomCreator(R.layout.item_color_custom_circle))
        adapter = builder
            .addPreviewLiveData(viewModel.getBorders())
            .attachTo<BaseEntity>(
                viewLifecycleOwner,
                requireView().findViewById<View>(R.id.m0) as RecyclerView
            ) as ISelectionAdapter<BaseEntity>
    }

    /**
     * Maps seek-bar progress to a border width. For example, progress 50 gives 10 for TEXT and
     * 17.5 for TEXT_BACKGROUND, and any other type gives 0.
     */
    private fun getBorderScale(): Float {
        return when (colorType) {
            StateConst.TEXT -> getScaledProgress(20f)
            StateConst.TEXT_BACKGROUND -> getScaledProgress(35f)
            else -> 0f
        }
    }

    private fun showColorPicker() {
        val dialog = SelectColorDialog(requireContext()) {
            ensureSeekBarProgress()
            setBorderColor(it)
        }
        dialog.show()
    }

    /**
     * Gives a picked color a nonzero width: progress 0 becomes 50, which setBorderColor then
     * reads. Because this is set from code, the seek listener ignores it (fromUser is false).
     */
    fun ensureSeekBarProgress() {
        val seekBar = requireView().findViewById<ISeekBar>(R.id.borderSizeSeekBar)
        if (seekBar.progress == 0) {
            seekBar.progress = 50
        }
    }

    /**
     * Non-ITextSticker selections are ignored. For a colorType other than the two handled, no
     * setter runs, but the undo event and refresh still happen.
     */
    fun setBorderColor(color: Int) {
        val sticker = creatorViewModel.selectedSticker.get()
        if (sticker is ITextSticker) {
            val scaledValue = getBorderScale()
            when {
                colorType == StateConst.TEXT ->
                    sticker.setBorder(color, scaledValue)

                colorType == StateConst.TEXT_BACKGROUND ->
                    sticker.setBackgroundBorder(color, scaledValue)
            }
            creatorViewModel.triggerUndoEvent()
            commitChanges()
        }
    }

    fun getScaledProgress(maxValue: Float): Float {
        val progress = requireView().findViewById<ISeekBar>(R.id.borderSizeSeekBar).progress
        // Linear scale, for example maxValue 20 at progress 75 gives 0.2 × 75 = 15.
        return (maxValue / 100) * progress.toFloat()
    }

    private fun setFillInner(fill: Boolean) {
        val sticker =
            creatorViewModel.selectedSticker.get()
        // Fill-inner exists only for the text outline, so toggles on a background-border fragment
        // change nothing.
        if (sticker is ITextSticker && colorType == StateConst.TEXT) {
            sticker.setBorderFillInnerEnabled(fill)
            creatorViewModel.triggerUndoEvent()
            commitChanges()
        }
    }

    private fun bindListeners() {
        requireView().findViewById<SwitchCompat>(R.id.fillInnerSwitch)
            .setOnCheckedChangeListener { button, z ->
                onFillToggled(this, button, z)
            }

        requireView().findViewById<ISeekBar>(R.id.borderSizeSeekBar)
            .setOnSeekBarChangeListener(BorderSeekListener(this))
    }

    private fun observeData() {
        // Both observers end in applySticker, so a change to either the list or the sticker
        // resyncs the UI.
        viewModel.getBorders().observe(viewLifecycleOwner, Observer {
            onColorsChanged(this, it)
        })
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer {
            onStickerUpdated(this, it)
        })
    }

    /**
     * The inverse of getScaledProgress: the stored size is turned back into a percent of the same
     * maximum. Nothing is posted until the color list is loaded.
     */
    private fun applySticker(sticker: Sticker?) {
        val colors = viewModel.getBorders().get() ?: return

        if (sticker is ITextSticker) {
            when {
                colorType == StateConst.TEXT -> {
                    val color = sticker.stateSticker.borderColor
                    // For example, borderSize 15 with maximum 20 gives position 75.
                    val position = percentOf(
                        sticker.stateSticker.borderSize,
                        20f
                    )

                    val fill = sticker.stateSticker.borderFillInnerEnabled

                    // Color 0 is the none value written by the None entry, so it clears the
                    // selection instead of searching.
                    if (color != 0) {
                        // indexOfFirst returns -1 when the color matches no preset Item, for
                        // example one chosen in the picker, and that -1 is passed to changeSelect.
                        val target = colors.indexOfFirst {
                            it is ColorUI.Item && it.data.value == color
                        }

                        adapter?.changeSelect(target)
                    } else {
                        adapter?.clearAllSelection()
                    }

                    // For TEXT, loading receives true and error receives the fill-inner flag. The
                    // background branch posts false to both.
                    viewModel.position.post(position)
                    viewModel.loading.post(true)
                    viewModel.error.post(fill)
                }

                colorType == StateConst.TEXT_BACKGROUND ->
                    with(sticker.stateSticker.stateBackground) {
                        val color = borderColor
                        // For example, borderSize 17.5 with maximum 35 gives position 50.
                        val position = percentOf(
                            borderSize,
                            35f
                        )

                        if (color != 0) {
                            val target = colors.indexOfFirst {
                                it is ColorUI.Item && it.data.value == color
                            }

                            adapter?.changeSelect(target)
                        } else {
                            adapter?.clearAllSelection()
                        }

                        viewModel.position.post(position)
                        viewModel.loading.post(false)
                        viewModel.error.post(false)
                    }
            }
            return
        }

        // With no text sticker selected, position -1 and false flags are posted.
        viewModel.position.post(-1)
        viewModel.loading.post(false)
        viewModel.error.post(false)
    }

    private fun percentOf(value: Float, max: Float): Int {
        // roundToInt rounds to the nearest integer, so 10.4 of 20 gives 52.
        return (value / max * 100f).roundToInt()
    }

    inner class BorderSeekListener(fragment: BorderFragment) :
        SimpleSeekBarChangeListener() {

        private val owner = fragment

        /**
         * Only user drags write the size, and each progress step records its own undo event. The
         * refresh waits for release.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                val sticker =
                    creatorViewModel.selectedSticker.get()

                if (sticker is ITextSticker) {
                    applyBorder(sticker)
                    owner.creatorViewModel.triggerUndoEvent()
                }
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            super.onStopTrackingTouch(seekBar)
            // A refresh is requested once per gesture, on release.
            owner.commitChanges()
        }

        // Only the size changes here; the color argument is left at its default.
        private fun applyBorder(sticker: ITextSticker) {
            when {
                // The size uses the same maxima as getBorderScale, so dragging and color picks
                // give equal widths at a given progress.
                owner.colorType == StateConst.TEXT ->
                    sticker.setBorder(size = owner.getScaledProgress(20f))

                owner.colorType == StateConst.TEXT_BACKGROUND ->
                    sticker.setBackgroundBorder(borderSize = owner.getScaledProgress(35f))
            }
        }
    }

    /**
     * The four creators differ only in layout id. Each inflates a data binding and wraps it in an
     * IBindingViewHolder with the given listener.
     */
    class TitleCreator(val layoutId: Int) : ICreator {
        override fun <R : Any> create(
            parent: ViewGroup,
            itemRecyclerViewListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> =
            IBindingViewHolder(parent.createBinding<ViewDataBinding>(layoutId), itemRecyclerViewListener)
    }

    class NoneCreator(val layoutId: Int) : ICreator {
        override fun <R : Any> create(
            parent: ViewGroup,
            itemRecyclerViewListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> =
            IBindingViewHolder(parent.createBinding<ViewDataBinding>(layoutId), itemRecyclerViewListener)
    }

    class ItemCreator(val layoutId: Int) : ICreator {
        override fun <R : Any> create(
            parent: ViewGroup,
            itemRecyclerViewListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> =
            IBindingViewHolder(parent.createBinding<ViewDataBinding>(layoutId), itemRecyclerViewListener)
    }

    class CustomCreator(val layoutId: Int) : ICreator {
        override fun <R : Any> create(
            parent: ViewGroup,
            itemRecyclerViewListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> =
            IBindingViewHolder(parent.createBinding<ViewDataBinding>(layoutId), itemRecyclerViewListener)
    }

}
