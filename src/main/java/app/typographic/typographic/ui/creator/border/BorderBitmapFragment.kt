/*
 * Lets the user give the selected bitmap sticker a coloured border. A horizontal single-select
 * list of colour entries picks the colour, a seek bar sets the width, and the view model generates
 * the border bitmap. The generated result comes back through an observed event, which writes it
 * onto the sticker, records an undo step and asks the creator to redraw. Whenever the selected
 * sticker or the colour list changes, the list selection and the width value are resynchronised
 * from the sticker's stored border state. Pending generation is cancelled when the sticker changes
 * or the border is removed.
 */
package app.typographic.typographic.ui.creator.border

import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.SelectColorDialog
import app.typographic.typographic.edit_helper.p196c.GenerateBorderBitmapUseCase
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.text_helper.p178c.IBitmapSticker
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.FeatureConst
import app.typographic.typographic.view.ISeekBar
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.entities.BaseEntity
import com.base.extensions.ViewExtensions
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import p382f.p448g.p449a.p452j.Sticker

class BorderBitmapFragment :
    BindCreatorFeatureFragment<BorderBitmapViewModel>(
        R.layout.fragment_bitmap_border,
        BorderBitmapViewModel::class.java
    ),
    FeatureConst, OnItemRecyclerViewListener {

    /**
     * Null until setupRecycler runs, so every use goes through a safe call; the attached adapter
     * is cast to the selection type so it can change and clear the highlighted entry.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    /**
     * The sticker last delivered by selectedSticker, kept only so onStickerChanged can tell, by
     * identity, a switch to another sticker from a re-delivery of the same one.
     */
    private var currentSticker: Sticker? = null

    /**
     * The recycler is built first because the observers registered next call into the adapter
     * through applyBorderSelection, and loadBorders runs only after those observers exist.
     */
    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupRecycler()
        observeViewModel()
        setupSeekBar()
        viewModel.loadBorders()
    }

    /**
     * Three streams feed the screen: the colour list, the selected sticker from the shared creator
     * view model, and finished border bitmaps from this feature's view model.
     */
    private fun observeViewModel() {
        viewModel.borders.observe(viewLifecycleOwner, ::onColorsChanged)
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, ::onStickerChanged)
        viewModel.generatedBitmapEvent.observe(viewLifecycleOwner, ::onBorderGenerated)

    }

    private fun setupRecycler() {

        // Each ColorUI subtype gets its own creator and circle layout, so titles, the none entry,
        // plain colours and the custom entry inflate different item views in one horizontal list.
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(requireContext(), RecyclerView.HORIZONTAL))
            .setModeSelection(ModeSelection.SINGLE)
            .addItemListener(this)
        builder.creators[ColorUI.Title::class.java] = TitleCreator(R.layout.item_color_title_circle)
        builder.creators[ColorUI.None::class.java] = NoneCreator(R.layout.item_color_none_circle)
        builder.creators[ColorUI.Item::class.java] = ItemCreator(R.layout.item_color_item_circle)
        builder.creators[ColorUI.Custom::class.java] = CustomCreator(R.layout.item_color_custom_circle)
        // The adapter also takes viewModel.borders as preview data.
        adapter = builder
            .addPreviewLiveData(viewModel.borders)
            .attachTo<BaseEntity>(
                viewLifecycleOwner,
                requireView().findViewById<RecyclerView>(R.id.m0)
            ) as ISelectionAdapter<BaseEntity>


    }

    /**
     * Returns early until colours are loaded or when the sticker is not a bitmap sticker. A stored
     * colour of 0 means no border and clears the selection; otherwise the Item whose value equals
     * the colour is selected, e.g. a stored colour matching the entry at index 3 gives
     * changeSelect(3).
     */
    private fun applyBorderSelection(sticker: Sticker?) {
        val colors = viewModel.borders.get() ?: return
        if (sticker !is IBitmapSticker) return
        val width = sticker.state.borderWidth
        val borderColor = sticker.state.borderColor
        if (borderColor != 0) {
            val position = colors.indexOfFirst { model ->
                model is ColorUI.Item && model.data.value == borderColor
            }
            adapter?.changeSelect(position)
        } else {
            adapter?.clearAllSelection()
        }
        // Width is posted in both branches, so a sticker without a border still pushes its stored
        // width.
        viewModel.borderSize.post(width)
    }

    /**
     * Reapplies the sticker's border to the newly loaded list, since a sticker may already be
     * selected before the colours arrive.
     */
    private fun onColorsChanged(colors: List<BaseEntity>) {
        applyBorderSelection(creatorViewModel.selectedSticker.get())
    }


    /**
     * The identity check keeps a re-delivery of the same sticker from cancelling a generation
     * already running for it.
     */
    private fun onStickerChanged(sticker: Sticker?) {
        if (sticker !== currentSticker) viewModel.cancelGeneration()
        currentSticker = sticker
        applyBorderSelection(sticker)
    }

    /**
     * The listener receives the fragment so it can reach both view models and the refresh call.
     */
    private fun setupSeekBar() {
        val progressBar: ISeekBar = requireView().findViewById(R.id.seekBar)
        progressBar.setOnSeekBarChangeListener(BorderSeekBarListener(this))

    }

    /**
     * None removes the border at once: cancel generation, post width 0, clear the sticker's
     * border, record undo, redraw. Item and Custom only start generation; the sticker changes
     * later in onBorderGenerated. The clicked position is selected in every case, including a
     * title.
     */
    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        val item = adapter?.getItemAtPosition(position)
        if (item is ColorUI.None) {
            val sticker = creatorViewModel.selectedSticker.get()
            val bitmapSticker: IBitmapSticker? = sticker as? IBitmapSticker
            if (bitmapSticker != null) {
                viewModel.cancelGeneration()
                viewModel.borderSize.post(0)
                bitmapSticker.setBorder(null, 0, 0)
                creatorViewModel.triggerUndoEvent()
                notifyStickerUpdated()
            }
        } else if (item is ColorUI.Item) {
            applyBorderColor(item.data.value)
        } else if (item is ColorUI.Custom) {
            showCustomColorDialog()
        }
        adapter?.changeSelect(position)

    }

    /**
     * The colour chosen in the dialog goes through the same generation path as a preset colour.
     */
    private fun showCustomColorDialog() {
        SelectColorDialog(requireContext()) { color ->
            applyBorderColor(color)
        }.show()
    }

    /**
     * Does nothing unless a bitmap sticker is selected; width comes from the seek bar, and undo
     * and redraw wait for the generated result.
     */
    fun applyBorderColor(color: Int) {
        val sticker = creatorViewModel.selectedSticker.get()
        val bitmapSticker: IBitmapSticker? = sticker as? IBitmapSticker
        bitmapSticker ?: return
        val borderSize = currentSeekProgress()
        viewModel.generateBorderBitmap(bitmapSticker.bitmap, borderSize, color)
    }

    /**
     * Besides returning the width, a zero position posts 10 into borderSize as a side effect.
     */
    private fun currentSeekProgress(): Int {
        val progressBar: ISeekBar = requireView().findViewById(R.id.seekBar)
        val progress = progressBar.progress
        // A zero width falls back to a border width of 10
        if (progress == 0) {
            viewModel.borderSize.post(10)
            return 10
        }
        return progress
    }


    /**
     * The sticker's current borderBitmap is read before setBorder replaces it, and that previous
     * bitmap is passed to setSourceBitmap; reversing the order would pass the new bitmap instead.
     */
    private fun onBorderGenerated(result: GenerateBorderBitmapUseCase.ResultKt) {
        val sticker = creatorViewModel.selectedSticker.get()
        val bitmapSticker: IBitmapSticker? = sticker as? IBitmapSticker
        bitmapSticker ?: return
        val original = bitmapSticker.borderBitmap
        bitmapSticker.setBorder(result.borderBitmap, result.borderColor, result.borderWidth)
        viewModel.setSourceBitmap(original)
        creatorViewModel.triggerUndoEvent()
        notifyStickerUpdated()

    }

    /**
     * All sticker changes end here so the creator redraws its canvas.
     */
    fun notifyStickerUpdated() {
        creatorViewModel.requestRefresh()
    }


    /**
     * The provider creates a new fragment on every call rather than reusing one.
     */
    companion object {
        fun newInstance(): BorderBitmapFragment = BorderBitmapFragment()
        fun createProvider(): FragmentProvider {
            return FragmentProviderImpl()
        }


        class FragmentProviderImpl : FragmentProvider {
            override fun createFragment(): Fragment {
                return newInstance()
            }

        }
    }

    /**
     * Reacts only to user drags, so progress set from code is ignored. Progress 0 removes the
     * border immediately and records undo; any other value regenerates the border with the
     * sticker's current colour and the new width. The redraw waits for onStopTrackingTouch, once
     * per drag.
     */
    class BorderSeekBarListener(
        private val borderBitmapFragment: BorderBitmapFragment
    ) : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                val sticker = borderBitmapFragment.creatorViewModel.selectedSticker.get()
                val bitmapSticker: IBitmapSticker? = sticker as? IBitmapSticker
                bitmapSticker ?: return
                if (progress == 0) {
                    borderBitmapFragment.viewModel.cancelGeneration()
                    // Only the bitmap and width are passed here; the colour is left to the
                    // method's default.
                    bitmapSticker.setBorder(null, borderWidth = progress)
                    borderBitmapFragment.creatorViewModel.triggerUndoEvent()
                } else {
                    borderBitmapFragment.viewModel.generateBorderBitmap(
                        bitmapSticker.bitmap,
                        progress,
                        bitmapSticker.state.borderColor
                    )
                }

            }
        }


        override fun onStopTrackingTouch(seekBar: SeekBar) {
            super.onStopTrackingTouch(seekBar)
            borderBitmapFragment.notifyStickerUpdated()
        }
    }

    /**
     * The four creators differ only in the layout they inflate; dialogRes holds that layout, and
     * the item listener is forwarded so clicks reach onItemClick.
     */
    class TitleCreator(private val dialogRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            itemListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(
                ViewExtensions.createBinding(parent, dialogRes),
                itemListener
            )
        }
    }

    class NoneCreator(private val dialogRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            itemListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(
                ViewExtensions.createBinding(parent, dialogRes),
                itemListener
            )
        }
    }

    class ItemCreator(private val dialogRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            itemListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(
                ViewExtensions.createBinding(parent, dialogRes),
                itemListener
            )
        }
    }

    class CustomCreator(private val dialogRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            itemListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder<R>(
                ViewExtensions.createBinding(parent, dialogRes),
                itemListener
            )
        }
    }


}
