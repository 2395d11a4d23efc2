/*
 * Lets the user pick a border color from a list and set the border width with a seek bar, posting
 * both to the shared fit-background view model through postAdjust. Seek-bar progress maps to a
 * width between 0 and 35. Whenever the color list or the shared border state changes, that state
 * is mapped back to a progress value and to the selected list row. Picking a color while the width
 * is 0 first raises the seek bar to 50 so the border shows. The none row sets width and color to
 * 0, and the custom row opens a color dialog.
 */
package app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p231c

import android.os.Bundle
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.dialogs.SelectColorDialog
import app.typographic.typographic.entities.ui.ColorUI
import app.typographic.typographic.statelisteners.SimpleSeekBarChangeListener
import app.typographic.typographic.ui.creator.feature.background.fit.FitBorder
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.IFitBackgroundFragment
import app.typographic.typographic.utils.MathUtils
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
import kotlin.math.abs
import kotlin.math.roundToInt

class BorderBackgroundFragment : IFitBackgroundFragment<BorderBackgroundViewModel>(
        R.layout.fragment_fit_background_border,
        BorderBackgroundViewModel::class.java
), OnItemRecyclerViewListener {

    companion object {

        fun newInstance() = BorderBackgroundFragment()
    }

    inner class SeekBarListener : SimpleSeekBarChangeListener() {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                // Keeps the current border color and changes only the width; if no border state
                // exists yet, the drag posts nothing.
                val border = fitBackgroundViewModel.adjustData.get()
                if (border != null) {
                    fitBackgroundViewModel.postAdjust(
                        value = border.borderColor,
                        borderWidth = MathUtils.percentToValue(
                            progress.toFloat(),
                            0f,
                            35f
                        )
                    )
                }
            }
        }
    }

    /**
     * Set in setupRecyclerView and null until then, so selection updates that come earlier do
     * nothing.
     */
    private var adapter: ISelectionAdapter<BaseEntity>? = null

    /**
     * Implements Function1 so it can be passed as the dialog's color-selected callback.
     */
    inner class ColorPickerCallback : Function1<Int, Unit> {
        override fun invoke(color: Int) {
            applyPickedColor(color)
        }

        fun applyPickedColor(color: Int) {
            // Raises the width first, because applyColor reads the width from the seek bar's
            // progress.
            ensureVisibleProgress()
            applyColor(color)
        }
    }

    fun applyColor(color: Int) {
        // Uses the seek bar's current position, so the width posted with a new color matches what
        // the user sees.
        fitBackgroundViewModel.postAdjust(
            value = color,
            borderWidth = MathUtils.percentToValue(
                requireView().findViewById<ISeekBar>(R.id.G0).progress.toFloat(),
                0f,
                35f
            )
        )
    }

    /* ==== if the border width is 0, raise it so a picked color can be seen ==== */
    fun ensureVisibleProgress() {
        // Setting progress from code reaches SeekBarListener with fromUser false, so this change
        // alone posts nothing; callers follow it with applyColor.
        if (requireView().findViewById<ISeekBar>(R.id.G0).progress == 0) {
            requireView().findViewById<ISeekBar>(R.id.G0).progress = 50
        }
    }

    private fun observeLiveData() {
        // Both sources feed updateSelection, so the selection is correct whichever of the color
        // list and border state arrives last.
        viewModel.colorsData.observe(
                viewLifecycleOwner,
                this::onColorsChanged
        )
        fitBackgroundViewModel.adjustData.observe(
                viewLifecycleOwner,
                this::onBorderStateChanged
        )
    }

    private fun onColorsChanged(
            list: List<BaseEntity>?
    ) {
        updateSelection()
    }

    private fun onBorderStateChanged(
            state: FitBorder?
    ) {
        updateSelection()
    }

    private fun setupSeekBar() {
        requireView().findViewById<ISeekBar>(R.id.G0).setOnSeekBarChangeListener(
                SeekBarListener()
        )
    }

    private fun setupRecyclerView() {
        // Single selection lets changeSelect mark one row at a time; the fragment itself receives
        // the item clicks.
        val builder = IAdapterBuilder()
                .addLayoutManager(
                        IManagerHelper.linear(requireContext(), 0)
                )
                .setModeSelection(
                        ModeSelection.SINGLE
                )
                .addItemListener(this)
        // Each ColorUI subtype gets its own creator and row layout; a row type without an entry
        // here has no creator.
        builder.creators[ColorUI.Title::class.java] = ColorTitleCreator(R.layout.item_color_title_circle)
        builder.creators[ColorUI.None::class.java] = ColorNoneCreator(R.layout.item_color_none_circle)
        builder.creators[ColorUI.Item::class.java] = ColorItemCreator(R.layout.item_color_item_circle)
        builder.creators[ColorUI.Custom::class.java] = ColorCustomCreator(R.layout.item_color_custom_circle)
        // The list is fed from colorsData; the result is cast to ISelectionAdapter so changeSelect
        // can be called on it.
        adapter = builder
                .addPreviewLiveData(viewModel.colorsData)
                .attachTo<BaseEntity>(
                        lifecycleOwner = viewLifecycleOwner,
                        recyclerView = arrayOf(requireView().findViewById<RecyclerView>(R.id.m0))
                ) as ISelectionAdapter<BaseEntity>
    }

    private fun openColorPicker() {
        SelectColorDialog(
            context = requireContext(),
            actionColorSelected = ColorPickerCallback()
        ).show()
    }

    private fun updateSelection() {
        // Returns before touching the seek bar or list when there is no border state yet.
        val state = fitBackgroundViewModel.adjustData.get() ?: return
        // abs keeps the percent non-negative, and roundToInt picks the nearest whole progress.
        val intBorder = abs(MathUtils.valueToPercent(
                state.borderWidth,
                0f,
                35f
        )).roundToInt()
        // Posts the width even when the colors are not loaded yet, since the list check comes
        // after.
        viewModel.radiusData.post(intBorder)
        val listColor = viewModel.colorsData.get() ?: return

        // Only plain color rows match. If none has the current color, indexOfFirst gives -1, and
        // that value is passed on to changeSelect.
        val index = listColor.indexOfFirst {
            it is ColorUI.Item && it.data.value == state.borderColor
        }
        (adapter ?: return).changeSelect(position = index)
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        // Title rows match no branch but still get selected below.
        when (val entity = adapter?.getItemAtPosition(position)) {
            is ColorUI.None -> {
                /* ==== no border (width = 0) ==== */
                viewModel.setRadius(radius = 0)
                fitBackgroundViewModel.postAdjust(
                        value = 0,
                        borderWidth = 0f
                )
            }
            is ColorUI.Custom -> {
                /* ==== open dialog color picker ==== */
                openColorPicker()
            }
            is ColorUI.Item -> {
                /* ==== make change border ==== */
                ensureVisibleProgress()
                applyColor(color = entity.data.value)
            }
        }
        (adapter ?: return).changeSelect(position = position)
    }

    override fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) {
        // Delegates to the interface's default long-click handling.
        super<OnItemRecyclerViewListener>.onItemLongClick(holder, position)
    }

    override fun onViewReady(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        setupRecyclerView()
        setupSeekBar()
        observeLiveData()
        // Colors load last, after the adapter and observers exist, so the loaded list is both
        // shown and used for selection.
        viewModel.loadColors()
    }

    /**
     * Inflates the given layout through data binding and wraps it with the click listener; the
     * other three creators do the same with their own layouts.
     */
    class ColorTitleCreator(val layoutRes: Int) : ICreator {
        override fun <R> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder(ViewExtensions.createBinding(parent, layoutRes), listener)
        }
    }

    class ColorNoneCreator(val layoutRes: Int) : ICreator {
        override fun <R> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder(ViewExtensions.createBinding(parent, layoutRes), listener)
        }
    }

    class ColorItemCreator(val layoutRes: Int) : ICreator {
        override fun <R> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder(ViewExtensions.createBinding(parent, layoutRes), listener)
        }
    }

    class ColorCustomCreator(val layoutRes: Int) : ICreator {
        override fun <R> create(parent: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            return IBindingViewHolder(ViewExtensions.createBinding(parent, layoutRes), listener)
        }
    }
}
