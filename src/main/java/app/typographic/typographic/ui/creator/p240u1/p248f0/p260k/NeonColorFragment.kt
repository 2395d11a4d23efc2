package app.typographic.typographic.ui.creator.p240u1.p248f0.p260k

import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.SelectColorDialog
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.NeonTextEffect
import app.typographic.typographic.state.entities.NoneEffect
import app.typographic.typographic.state.entities.StateTextEffect
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.text_helper.text_background.ITextSticker
import app.typographic.typographic.ui.creator.feature.BindCreatorFeatureFragment
import app.typographic.typographic.ui.creator.feature.EditorObserver
import app.typographic.typographic.view.ISeekBar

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

import kotlin.math.roundToInt

import p382f.p448g.p449a.p452j.Sticker

class NeonColorFragment
    :
    BindCreatorFeatureFragment<NeonColorViewModel>(
        R.layout.fragment_text_neon_color,
        NeonColorViewModel::class.java
    ),
    OnItemRecyclerViewListener, EditorObserver {
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    // Same steps as clicking a preset colour, but with the colour picked in the dialog.
    inner class ColorSelectListener : Function1<Int, Unit> {
        override fun invoke(color: Int) {
            requireView().findViewById<AppCompatSeekBar>(R.id.U0)
                .setRadiusProgress(16F)
            applyEffect(
                NeonTextEffect(
                    color,
                    requireView().findViewById<ISeekBar>(
                        R.id.U0
                    ).progress.progressToRadius()
                )
            )
        }

    }

    inner class RadiusSeekBarListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags are written back, so progress set in code does not change the
            // sticker.
            if (fromUser) {
                val sticker = creatorViewModel.selectedSticker.get()
                if (sticker is ITextSticker) {
                    // Changes the current neon effect in place and only refreshes the preview.
                    // Saving waits for onStopTrackingTouch, so one drag is saved once.
                    sticker.stateSticker.stateTextEffect?.let { stateTextEffect ->
                        if (stateTextEffect is NeonTextEffect) {
                            stateTextEffect.radius = progress.progressToRadius()
                            sticker.setTextEffect(stateTextEffect)
                            creatorViewModel.triggerUndoEvent()
                        }
                    }
                }
            }
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            super.onStopTrackingTouch(seekBar)
            commitChanges()
        }
    }

    companion object {

        fun provider(): FragmentProvider = NeonColorProvider()

        class NeonColorProvider : FragmentProvider {
            override fun createFragment(): Fragment {
                return newInstance()
            }
        }


        fun newInstance() = NeonColorFragment()

    }

    fun commitChanges() {
        creatorViewModel.requestRefresh()
    }

    private fun showColorDialog() {
        SelectColorDialog(requireContext(), ColorSelectListener()).show()
    }

    private fun applyStickerEffect(sticker: Sticker?) {
        if (sticker is ITextSticker) {
            val stateTextEffect = sticker.stateSticker.stateTextEffect
            if (stateTextEffect is NeonTextEffect) {
                val stateColor = stateTextEffect
                // The radius is posted as seek bar progress, so it needs the conversion back.
                viewModel.radiusLiveData.post(stateColor.radius.radiusToProgress())
                // Position of the first color item matching the neon color, or -1
                val selection = viewModel.colorsLiveData.value?.indexOfFirst { value ->
                    value is ColorUI.Item && value.data.value == stateColor.color
                } ?: -1
                // A neon colour that matches no preset item gives -1 here.
                adapter?.changeSelect(selection)
                return
            }

            // Only text stickers without a neon effect clear the selection. Other stickers leave
            // it as it is.
            adapter?.clearAllSelection()
        }
    }

    // Does nothing when the selected sticker is not a text sticker. Otherwise the preview is
    // refreshed before the change is saved.
    fun applyEffect(effect: StateTextEffect) {
        (creatorViewModel.selectedSticker.get() as? ITextSticker)?.let { sticker ->
            sticker.setTextEffect(effect)
            creatorViewModel.triggerUndoEvent()
            commitChanges()
        }
    }

    // Seek bar progress 0..100 maps to a neon radius of 1..25
    fun Int.progressToRadius() = this * 0.24F + 1F


    // Moves the bar to the default radius only when it sits at 0 or the sticker has no neon effect
    // yet. Picking another colour on a neon sticker keeps the radius the user chose.
    fun AppCompatSeekBar.setRadiusProgress(radius: Float) {
        val sticker = creatorViewModel.selectedSticker.get()
        if (sticker is ITextSticker) {
            if (progress == 0 || !(sticker.stateSticker.stateTextEffect is NeonTextEffect)) {
                progress = radius.radiusToProgress()
            }
        }
    }

    // Inverse of progressToRadius, rounded. The default radius 16 gives (15 / 24 * 100) = 62.5,
    // which rounds to 63, and that maps back to 16.12, so a round trip is not exact.
    private fun Float.radiusToProgress() = ((this - 1F) / 24F * 100F).roundToInt()

    private fun observeData() {
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer {
            applyStickerEffect(it)
        })
        // The colours may arrive after the sticker. Matching the selection needs the list, so it
        // runs again once the list is present.
        viewModel.colorsLiveData.observe(viewLifecycleOwner, Observer { _ ->
            applyStickerEffect(creatorViewModel.selectedSticker.get())
        })
    }

    private fun setupRecycler() {
        adapter = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.grid(requireContext(), 6).apply {
                spanSizeLookup = TitleSpanSizeLookup()
            })
            .setModeSelection(ModeSelection.SINGLE)
            .addItemListener(this)
            .apply {
                creators[ColorUI.Title::class.java] = TitleColorCreator(R.layout.item_colors_title)
                creators[ColorUI.None::class.java] = NoneColorCreator(R.layout.item_none)
                creators[ColorUI.Item::class.java] = ItemColorCreator(R.layout.item_colors)
                creators[ColorUI.Custom::class.java] = CustomColorCreator(R.layout.item_custom_color)
            }
            .addPreviewLiveData(viewModel.colorsLiveData)
            .attachTo(viewLifecycleOwner, requireView().findViewById(R.id.m0))

        // Only Item, None and Custom are registered for spacing. Title rows are not.
        requireView().findViewById<RecyclerView>(R.id.m0).addItemDecoration(
            SpaceItemDecoration(requireContext())
                .withEdge(true)
                .addItemViewType(
                    ColorUI.Item::class.java, R.dimen._10sdp
                )
                .addItemViewType(
                    ColorUI.None::class.java, R.dimen._10sdp
                )
                .addItemViewType(
                    ColorUI.Custom::class.java, R.dimen._10sdp
                )
        )
    }

    private fun setupSeekBar() {
        requireView().findViewById<ISeekBar>(R.id.U0)
            .setOnSeekBarChangeListener(
            RadiusSeekBarListener()
        )
    }

    override fun onItemClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val entity = adapter?.getItemAtPosition(position)
        if (entity is ColorUI.None) {
            // Resetting to 0 makes the next colour pick start again from the default radius of 16.
            requireView().findViewById<ISeekBar>(R.id.U0).setProgress(0)
            applyEffect(NoneEffect.INSTANCE)
        } else if (entity is ColorUI.Item) {
            requireView().findViewById<AppCompatSeekBar>(R.id.U0).setRadiusProgress(16F)
            applyEffect(
                NeonTextEffect(
                    entity.data.value, requireView().findViewById<ISeekBar>(R.id.U0)
                        .progress.progressToRadius()
                )
            )
        } else if (entity is ColorUI.Custom) {
            showColorDialog()
        }

        // Runs for every clicked entity, including Custom before the dialog returns a colour.
        adapter?.changeSelect(position)
    }


    override fun onViewReady(dataBinding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The adapter is built first, so selection changes from the observers can reach it.
        setupRecycler()
        observeData()
        setupSeekBar()
        viewModel.loadColors()
    }

    // All four creators differ only in their layout. Each binds it and passes clicks to the
    // listener.
    class CustomColorCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            onItemRecyclerViewListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                parent.createBinding(layoutRes),
                onItemRecyclerViewListener
            )
        }
    }

    class ItemColorCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            onItemRecyclerViewListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                parent.createBinding(layoutRes),
                onItemRecyclerViewListener
            )
        }
    }

    class NoneColorCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            onItemRecyclerViewListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                parent.createBinding(layoutRes),
                onItemRecyclerViewListener
            )
        }
    }

    class TitleColorCreator(private val layoutRes: Int) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            onItemRecyclerViewListener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(
                parent.createBinding(layoutRes),
                onItemRecyclerViewListener
            )
        }
    }

    // Title rows fill all 6 grid columns and every other item takes one. This must match the span
    // count passed to grid().
    inner class TitleSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            val isTitle = adapter?.getItemAtPosition(position) is ColorUI.Title
            return if (isTitle) 6 else 1
        }
    }
}
