/*
 * Lets the user pick a shadow color and tune its x offset, y offset and blur for the selected text
 * sticker, writing a ShadowTextEffect to either the sticker's background or its text, depending on
 * the colorType argument. Colors from ShadowColorViewModel fill a horizontal single-selection
 * list, where a click applies a color, removes the shadow, or opens a color dialog whose result
 * takes the same path. Three seek bars hold the shadow geometry and are converted to offsets and
 * radius when a shadow is applied or dragged. A sticker change or new color list moves the
 * selection back to the sticker's current shadow color. Every edit triggers an undo event, and a
 * refresh is requested after clicks and at the end of each drag.
 */
package app.typographic.typographic.ui.creator.p240u1.p248f0.p263n

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.SelectColorDialog
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.provider.FragmentProvider
import app.typographic.typographic.state.entities.NoneEffect
import app.typographic.typographic.state.entities.ShadowTextEffect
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

class ShadowColorFragment : BindCreatorFeatureFragment<ShadowColorViewModel>(
    R.layout.fragment_text_shadow,
    ShadowColorViewModel::class.java
), OnItemRecyclerViewListener, EditorObserver {

    companion object {
        /**
         * Upper bound of the blur radius range used by the radius and progress conversions: 25 on
         * API level 23 and below, 30 above.
         */
        private val maxBlurRadius = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) 25f else 30f

        /**
         * The color type is stored as its enum ordinal so the fragment can be recreated from its
         * arguments; colorType reads it back.
         */
        fun newInstance(colorType: StateConst): ShadowColorFragment {
            return ShadowColorFragment().apply {
                arguments = Bundle().apply {
                    putInt("extrasColorType", colorType.ordinal)
                }
            }
        }

        /**
         * Each createFragment call builds a new fragment instance with the same color type.
         */
        fun createProvider(colorType: StateConst): FragmentProvider {
            return object : FragmentProvider {
                override fun createFragment(): Fragment {
                    return newInstance(colorType)
                }
            }
        }
    }

    /**
     * Lazy, so the arguments are read once, on first use; with no arguments it falls back to the
     * StateConst value with ordinal 0.
     */
    val colorType: StateConst by lazy {
        StateConst.values()[arguments?.getInt("extrasColorType") ?: 0]
    }

    /**
     * Null until setupRecyclerView runs; callers use safe calls, so clicks or syncs before that do
     * nothing.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null
    /**
     * One listener is shared by all three seek bars, and it rereads every bar on each change
     * rather than only the one that moved.
     */
    private val seekBarListener = SeekBarListener()

    /**
     * The adapter is created first because the list observer and the sticker sync select rows
     * through it; loadColors delivers its result later on the UI scheduler, which then fires the
     * list observer.
     */
    override fun onViewReady(dataBinding: ViewDataBinding, state: Bundle?) {
        setupRecyclerView()
        viewModel.loadColors()
        observeViewModel()
        bindSeekBarListeners()
    }

    private fun setupRecyclerView() {
        val builder = IAdapterBuilder()
            .addLayoutManager(IManagerHelper.linear(requireContext(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL))
            .setModeSelection(ModeSelection.SINGLE)
            .addItemListener(this)
        // Each ColorUI subtype gets its own layout; Title rows are shown but no branch of
        // onItemClick handles them.
        builder.creators[ColorUI.Title::class.java] = TitleCreator(R.layout.item_color_title_circle)
        builder.creators[ColorUI.None::class.java] = NoneCreator(R.layout.item_color_none_circle)
        builder.creators[ColorUI.Item::class.java] = ItemCreator(R.layout.item_color_item_circle)
        builder.creators[ColorUI.Custom::class.java] = CustomCreator(R.layout.item_color_custom_circle)
        // The preview live data feeds the adapter's items, and the result is cast to
        // ISelectionAdapter so changeSelect and clearAllSelection can be called.
        adapter = builder
            .addPreviewLiveData(viewModel.colorListLiveData)
            .attachTo<BaseEntity>(viewLifecycleOwner, requireView().findViewById<RecyclerView>(R.id.m0)) as ISelectionAdapter<BaseEntity>
    }

    private fun bindSeekBarListeners() {
        requireView().findViewById<ISeekBar>(R.id.skOffsetX).setOnSeekBarChangeListener(seekBarListener)
        requireView().findViewById<ISeekBar>(R.id.skOffsetY).setOnSeekBarChangeListener(seekBarListener)
        requireView().findViewById<ISeekBar>(R.id.skBlurRadius).setOnSeekBarChangeListener(seekBarListener)
    }

    private fun observeViewModel() {
        // Both observers run the same sync, so the selection follows either a newly selected
        // sticker or a newly loaded list.
        creatorViewModel.selectedSticker.observe(viewLifecycleOwner, Observer { onStickerUpdated(it) })
        viewModel.colorListLiveData.observe(viewLifecycleOwner, this::onColorListChanged)
    }

    private fun onStickerUpdated(sticker: Sticker?) {
        syncSelectionWithSticker(sticker)
    }

    /**
     * The list argument is not read; the sync reads the list back from the live data.
     */
    private fun onColorListChanged(list: List<BaseEntity>) {
        val sticker = creatorViewModel.selectedSticker.get()
        syncSelectionWithSticker(sticker)
    }

    override fun onItemClick(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Without a selected text sticker the click is dropped and the selection stays as it was.
        val item = adapter?.getItemAtPosition(position) ?: return
        val sticker = creatorViewModel.selectedSticker.get() as? ITextSticker ?: return

        when (item) {
            is ColorUI.Item -> applyShadowColor(sticker, item.data.value)
            is ColorUI.None -> clearShadow(sticker)
            is ColorUI.Custom -> showColorPicker()
        }
        // This runs for every item type that got this far, so Title and Custom rows become
        // selected too, the Custom one before any color is picked.
        adapter?.changeSelect(position)
    }

    private fun showColorPicker() {
        // The picked color is applied by ColorPickListener, not by this method.
        SelectColorDialog(requireContext(), ColorPickListener()).show()
    }

    // Selects the color of the current shadow effect and moves the seek bars to its values.
    private fun syncSelectionWithSticker(sticker: Sticker?) {
        // A null or non-text sticker leaves the selection untouched.
        val textSticker = sticker as? ITextSticker ?: return
        val effect = if (colorType == StateConst.TEXT_BACKGROUND) textSticker.stateSticker.stateBackground.effect else textSticker.stateSticker.stateTextEffect
        
        if (effect is ShadowTextEffect) {
            // Only preset Item rows are matched, so a custom color or a missing list gives -1.
            val index = viewModel.colorListLiveData.get()?.indexOfFirst {
                it is ColorUI.Item && it.data.value == effect.color
            } ?: -1
            // The values go to the view model as progress; for example, dx 5 becomes 66.
            viewModel.offsetXLiveData.post(mapToProgress(effect.dx))
            viewModel.offsetYLiveData.post(mapToProgress(effect.dy))
            viewModel.blurLiveData.post(radiusToProgress(effect.radius))
            adapter?.changeSelect(index)
        } else {
            // Any non-shadow effect, such as NoneEffect, leaves no row selected.
            adapter?.clearAllSelection()
        }
    }

    /**
     * Looks up the sticker when the color is picked and drops the color if the selection is not a
     * text sticker.
     */
    private inner class ColorPickListener : (Int) -> Unit {
        override fun invoke(color: Int) {
            val textSticker = creatorViewModel.selectedSticker.get() as? ITextSticker ?: return
            applyShadowColor(textSticker, color)
        }
    }

    fun applyShadowColor(textSticker: ITextSticker, color: Int) {
        // Defaults reach only the bars that initSeekBar resets, so switching colors on an existing
        // shadow keeps its geometry; mapToProgress(5) is 50 + round(15.625) = 66.
        val defaultProgress = mapToProgress(5f)
        initSeekBar(textSticker, requireView().findViewById(R.id.skOffsetX), defaultProgress)
        initSeekBar(textSticker, requireView().findViewById(R.id.skOffsetY), defaultProgress)
        initSeekBar(textSticker, requireView().findViewById(R.id.skBlurRadius), radiusToProgress(5f))
        
        // The values are read back from the bars so the effect matches what they show; on a fresh
        // shadow, progress 66 gives dx = dy = 0.32 * 16 = 5.12, and blur progress 14 gives radius
        // 1 + 14 * 29 / 100 = 5.06 when maxBlurRadius is 30.
        val dx = progressToOffset(requireView().findViewById<ISeekBar>(R.id.skOffsetX).progress, 5f)
        val dy = progressToOffset(requireView().findViewById<ISeekBar>(R.id.skOffsetY).progress, 5f)
        val radius = progressToRadius(requireView().findViewById<ISeekBar>(R.id.skBlurRadius).progress)
        
        val effect = ShadowTextEffect(color, radius, dx, dy)
        if (colorType == StateConst.TEXT_BACKGROUND) {
            textSticker.setBackgroundEffect(effect)
        } else {
            textSticker.setTextEffect(effect)
        }
        // The undo event fires after the effect is set, then commitChanges requests the redraw.
        creatorViewModel.triggerUndoEvent()
        commitChanges()
    }

    // Resets the seek bar to the default when it is unset or no shadow is applied yet to the
    // effect this fragment edits.
    private fun initSeekBar(textSticker: ITextSticker, seekBar: AppCompatSeekBar, progress: Int) {
        val effect = if (colorType == StateConst.TEXT_BACKGROUND) textSticker.stateSticker.stateBackground.effect else textSticker.stateSticker.stateTextEffect
        if (seekBar.progress == 0 || effect !is ShadowTextEffect) {
            seekBar.progress = progress
        }
    }

    private fun clearShadow(textSticker: ITextSticker) {
        // Zeroed bars make the next applyShadowColor reset them to the defaults; these progress
        // changes are not from the user, so SeekBarListener ignores them.
        requireView().findViewById<ISeekBar>(R.id.skOffsetX).progress = 0
        requireView().findViewById<ISeekBar>(R.id.skOffsetY).progress = 0
        requireView().findViewById<ISeekBar>(R.id.skBlurRadius).progress = 0
        if (colorType == StateConst.TEXT_BACKGROUND) {
            textSticker.setBackgroundEffect(NoneEffect.INSTANCE)
        } else {
            textSticker.setTextEffect(NoneEffect.INSTANCE)
        }
        creatorViewModel.triggerUndoEvent()
        commitChanges()
    }

    /**
     * Called after clicks, after a dialog color and at the end of each drag; seek bar moves only
     * update the effect until then.
     */
    fun commitChanges() {
        creatorViewModel.requestRefresh()
    }

    // Maps an offset in [-16, 16] to a progress in [0, 100] centred at 50.
    private fun mapToProgress(value: Float): Int {
        // Values outside [-16, 16] give progress outside [0, 100].
        return (50 + (value / 16f * 50f).roundToInt())
    }

    // A progress of exactly 50 yields a zero offset; scale is not used.
    fun progressToOffset(progress: Int, scale: Float): Float {
        // Progress 0 gives -16, 50 gives 0 and 100 gives 16.
        return 0.32f * (progress - 50)
    }

    /**
     * Inverse of progressToRadius: radius 1 maps to 0 and maxBlurRadius maps to 100; radius 5
     * gives round(400 / 29) = 14 above API 23 and round(400 / 24) = 17 otherwise.
     */
    private fun radiusToProgress(value: Float): Int {
        return ((value - 1f) * 100f / (maxBlurRadius - 1f)).roundToInt()
    }

    /**
     * Progress 0 still gives radius 1, and progress 100 gives maxBlurRadius.
     */
    fun progressToRadius(progress: Int): Float {
        return 1f + progress * (maxBlurRadius - 1f) / 100f
    }

    private inner class SeekBarListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress set in code by applyShadowColor and clearShadow is skipped here.
            if (!fromUser) return
            val textSticker = creatorViewModel.selectedSticker.get() as? ITextSticker ?: return
            val offsetDefault = 5f
            val dx = progressToOffset(requireView().findViewById<ISeekBar>(R.id.skOffsetX).progress, offsetDefault)
            val dy = progressToOffset(requireView().findViewById<ISeekBar>(R.id.skOffsetY).progress, offsetDefault)
            val radius = progressToRadius(requireView().findViewById<ISeekBar>(R.id.skBlurRadius).progress)

            // The current effect is changed in place and set again; if it is not a shadow, nothing
            // changes, but the undo event below still fires.
            if (colorType == StateConst.TEXT_BACKGROUND) {
                val effect = textSticker.stateSticker.stateBackground.effect
                if (effect is ShadowTextEffect) {
                    effect.radius = radius
                    effect.dx = dx
                    effect.dy = dy
                    textSticker.setBackgroundEffect(effect)
                }
            } else {
                val effect = textSticker.stateSticker.stateTextEffect
                if (effect is ShadowTextEffect) {
                    effect.radius = radius
                    effect.dx = dx
                    effect.dy = dy
                    textSticker.setTextEffect(effect)
                }
            }
            // Fires on every user progress step of a drag, while the refresh waits for
            // onStopTrackingTouch.
            creatorViewModel.triggerUndoEvent()
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            super.onStopTrackingTouch(seekBar)
            commitChanges()
        }
    }

    /**
     * Inflates the given layout into a binding view holder that forwards clicks to the listener;
     * the other three creators do the same with their own layouts.
     */
    private class TitleCreator(
        private val layoutRes: Int
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(parent.createBinding(layoutRes), listener)
        }
    }

    private class NoneCreator(
        private val layoutRes: Int
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(parent.createBinding(layoutRes), listener)
        }
    }

    private class ItemCreator(
        private val layoutRes: Int
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(parent.createBinding(layoutRes), listener)
        }
    }

    private class CustomCreator(
        private val layoutRes: Int
    ) : ICreator {
        override fun <R> create(
            parent: ViewGroup,
            listener: OnItemRecyclerViewListener?
        ): IViewHolder<R> {
            return IBindingViewHolder(parent.createBinding(layoutRes), listener)
        }
    }
}
