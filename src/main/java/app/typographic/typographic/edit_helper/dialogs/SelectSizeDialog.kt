/*
 * Lets the user choose an export size and an image format. The user can pick one SizeConst preset
 * from a single-choice list, or type a custom width and height; typing one side fills in the other
 * so the baseSize aspect ratio is kept. The preset list and the custom fields exclude each other
 * through customSizeEnabled, and updateInputState shows that state by dimming or brightening the
 * fields. Focus changes attach only the focused field's watcher. confirmSelection turns the
 * current choice into a Size and reports it, together with the checked format, to the callback.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.typographic.typographic.R
import app.typographic.typographic.edit_helper.p196c.p201w.ExportSizeByHeightCalculator
import app.typographic.typographic.edit_helper.p196c.p201w.ExportSizeByWidthCalculator
import app.typographic.typographic.edit_helper.p196c.p201w.GetExportSizeByHeightUseCase
import app.typographic.typographic.edit_helper.p196c.p201w.GetExportSizeByWidthUseCase
import app.typographic.typographic.monetization.PremiumActivity2
import app.typographic.typographic.statelisteners.SimpleTextWatcher
import app.typographic.typographic.sysutils.ExportMimeType
import app.typographic.typographic.sysutils.SizeConst
import app.typographic.typographic.utils.Preferences
import com.base.adapter.recyclerview.adapter.ISelectionAdapter
import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.helper.IAdapterBuilder
import com.base.adapter.recyclerview.viewholder.IBindingViewHolder
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.createBinding
import com.base.helper.keyboard.KeyboardHelper
import com.base.helper.recyclerview_manager.IManagerHelper
import com.base.listener.OnItemRecyclerViewListener
import com.base.p047ui.mvvm.dialog.BindDialog
import com.base.utils.NumberUtils
import com.base.view.edittextview.InputFilterMinMax
import kotlinx.android.synthetic.main.dialog_select_size.*

class SelectSizeDialog(context: Context,
                       private val baseSize: Size,
                       private val callback: SizeSelectionCallback) : BindDialog<SizeConst>(context, R.layout.dialog_select_size), OnItemRecyclerViewListener {

    // Called once by confirmSelection, just before the dialog dismisses, with the final size and
    // format.
    interface SizeSelectionCallback {
        fun onSizeSelected(size: Size, mimeType: ExportMimeType)
    }

    // The provider is invoked only on first access. This calculator supplies the AUTO hint and
    // fallback and converts every preset.
    val widthUseCase: GetExportSizeByWidthUseCase by lazy(WidthUseCaseProvider.instance)
    val heightUseCase by lazy(HeightUseCaseProvider.instance)
    // HeightWatcherProvider builds a HeightTextWatcher, which reads a width and writes the
    // matching height into editTextOx. For that reason it is attached to editTextView.
    private val widthWatcher by lazy(HeightWatcherProvider())
    // WidthWatcherProvider builds a WidthTextWatcher, which reads a height and writes the matching
    // width into editTextView. For that reason it is attached to editTextOx.
    private val heightWatcher by lazy(WidthWatcherProvider())
    private var selectionAdapter: ISelectionAdapter<SizeConst>? = null
    // True while the custom fields are in use. It starts false, which matches the preset at
    // position 0 that setupRecyclerView selects.
    private var customSizeEnabled = false

    override fun onViewReady(binding: ViewDataBinding) {
        // exposes this dialog to the layout's data binding variable
        binding.setVariable(9, this)
        setupRecyclerView()

        // The hints show the size AUTO gives for baseSize. confirmSelection falls back to this
        // same size when a custom side is empty or zero.
        widthUseCase.getExportSizeByWidth(SizeConst.AUTO.value, baseSize).run {
            editTextView.setHint(width.toString())
            editTextOx.setHint(height.toString())
        }

        // Each field accepts values from 1 to 9999, as set by the InputFilterMinMax bounds.
        editTextView.setFilters(arrayOf(InputFilterMinMax(1, 9999)))
        editTextOx.setFilters(arrayOf(InputFilterMinMax(1, 9999)))
        // Applies the starting preset look: dimmed fields with no focus.
        updateInputState()
    }

    override fun onViewListener(rootView: View) {
        // Touching the dialog outside the fields drops focus and hides the keyboard. Returning
        // false leaves the touch unconsumed.
        rootView.setOnTouchListener { view, motionEvent ->
            clearFocusAndHideKeyboard()
            false
        }

        editTextView.run {
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    // Only the focused field keeps its watcher. If both stayed attached, the
                    // setText on the other field would fire that field's watcher, which would
                    // write back into this field, and so on in a loop.
                    editTextView.addTextChangedListener(widthWatcher)
                    editTextOx.removeTextChangedListener(heightWatcher)
                    // Focusing either field switches to custom mode, which clears the preset
                    // selection.
                    setCustomSizeEnabled(true)
                } else {
                    editTextView.removeTextChangedListener(widthWatcher)
                }
            }
        }

        editTextOx.run {
            onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    editTextOx.addTextChangedListener(heightWatcher)
                    editTextView.removeTextChangedListener(widthWatcher)
                    setCustomSizeEnabled(true)
                } else {
                    editTextOx.removeTextChangedListener(heightWatcher)
                }
            }
        }

        // Tapping the custom area enables custom mode without focusing a field.
        llCustomContainer.setOnClickListener {
            setCustomSizeEnabled(true)
        }
    }

    private fun setupRecyclerView() {
        val builder = IAdapterBuilder().run {
            addLayoutManager(IManagerHelper.linear(context))
            setModeSelection(ModeSelection.SINGLE)
            // There is one row per SizeConst value, in declaration order, so a row's position
            // equals its index in SizeConst.values().
            addPreviewNormalData(SizeConst.values().toList())
            addItemListener(this@SelectSizeDialog)
            creators[SizeConst::class.java] = ItemCreator(R.layout.item_export_size)
            this
        }
        // If the built adapter is not an ISelectionAdapter, the cast gives null, and every later
        // selection call does nothing.
        selectionAdapter = builder.attachTo<SizeConst>(null, recyclerView) as? ISelectionAdapter<SizeConst>
        selectionAdapter?.changeSelect(0)
    }

    override fun onItemClick(holder: RecyclerView.ViewHolder, position: Int) {
        selectionAdapter?.run {
            val sizeConst = getItemAtPosition(position)
            if (sizeConst != null) {
                // the second size preset is reserved for premium users
                if (position == 1 && !Preferences.isPremium(context)) {
                    Toast.makeText(context, "This feature is only for Premium users.", Toast.LENGTH_LONG).show()
                    context.startActivity(Intent(context, PremiumActivity2::class.java))
                    // Returning here leaves the current selection and mode unchanged while the
                    // premium screen opens.
                    return
                }
                selectionAdapter?.changeSelect(position)
                // Choosing a preset leaves custom mode, which dims the fields and hides the
                // keyboard.
                setCustomSizeEnabled(false)
            }
        }
    }

    private fun setCustomSizeEnabled(enabled: Boolean) {
        customSizeEnabled = enabled
        if (enabled) {
            // Entering custom mode clears the list selection. Leaving it selects nothing on its
            // own; onItemClick does that.
            selectionAdapter?.clearAllSelection()
        }
        updateInputState()
    }

    private fun updateInputState() {
        if (customSizeEnabled) {
            llCustomContainer.isActivated = true
            editTextView.alpha = 1f
            editTextOx.alpha = 1f
            return
        }

        llCustomContainer.isActivated = false
        editTextView.alpha = 0.5f
        editTextOx.alpha = 0.5f

        // Dropping focus in preset mode also fires the focus listeners, which detach the field
        // watchers.
        clearFocusAndHideKeyboard()
    }

    fun onCloseClicked() {
        dismiss()
    }

    fun confirmSelection() {
        val size: Size
        if (customSizeEnabled) {
            // Empty or unparsable text falls back to the default of 0.
            val w = NumberUtils.toIntNotNull(editTextView.text.toString(), 0)
            val h = NumberUtils.toIntNotNull(editTextOx.text.toString(), 0)
            // Both sides must be positive. For example, width 800 with an empty height gives the
            // AUTO size for baseSize, not a partial size.
            size = if (w > 0 && h > 0) {
                Size(w, h)
            } else {
                widthUseCase.getExportSizeByWidth(SizeConst.AUTO.value, baseSize)
            }
        } else if (selectionAdapter?.getSelectedPosition().isNullOrEmpty()) {
            return
        } else {
            // The list is in single-selection mode, so the first selected position is the chosen
            // preset.
            val position = selectionAdapter?.getSelectedPosition()?.get(0) ?: run {
                return
            }
            val sizeConst = selectionAdapter?.getItemAtPosition(position) ?: run {
                return
            }
            // The preset's value is passed to the width calculator as the target width, along with
            // baseSize.
            size = widthUseCase.getExportSizeByWidth(sizeConst.value, baseSize)
        }
        callback.onSizeSelected(size, getExportMimeType())
        dismiss()
    }

    private fun getExportMimeType(): ExportMimeType {
        // Any checked id other than rdJpg, including none checked, gives PNG.
        return when (rgExt.checkedRadioButtonId) {
            R.id.rdJpg -> {
                ExportMimeType.JPEG
            }

            else -> {
                ExportMimeType.PNG
            }
        }
    }

    private fun clearFocusAndHideKeyboard() {
        editTextView.clearFocus()
        editTextOx.clearFocus()
        KeyboardHelper.hideKeyboard(llCustomContainer)
    }

    // This is a function object handed to lazy. Each call creates a new calculator, but lazy calls
    // it only once per dialog.
    private class WidthUseCaseProvider : (() -> GetExportSizeByWidthUseCase) {

        companion object {
            val instance = WidthUseCaseProvider()
        }

        override fun invoke(): GetExportSizeByWidthUseCase = ExportSizeByWidthCalculator()
    }

    private class HeightUseCaseProvider : (() -> GetExportSizeByHeightUseCase) {

        companion object {
            val instance = HeightUseCaseProvider()
        }

        override fun invoke(): GetExportSizeByHeightUseCase = ExportSizeByHeightCalculator()
    }

    // Inflates the given layout through data binding and wraps it in a binding view holder, which
    // receives the click listener.
    class ItemCreator(private val layoutResId: Int) : ICreator {

        override fun <R> create(group: ViewGroup, listener: OnItemRecyclerViewListener?): IViewHolder<R> {
            val binding = group.createBinding<ViewDataBinding>(layoutResId)
            return IBindingViewHolder<R>(binding, listener)
        }
    }

    private inner class HeightWatcherProvider : (() -> TextWatcher) {
        override fun invoke(): TextWatcher = HeightTextWatcher(this@SelectSizeDialog)
    }

    private inner class WidthWatcherProvider : (() -> TextWatcher) {
        override fun invoke(): TextWatcher = WidthTextWatcher(this@SelectSizeDialog)
    }

    // fills in the height that keeps the aspect ratio for the typed width
    private class HeightTextWatcher(private val outerDialog: SelectSizeDialog) : SimpleTextWatcher() {
        /**
         * A cleared or non-positive width empties the height field instead of writing 0.
         */
        override fun afterTextChanged(s: Editable?) {
            val w = NumberUtils.toIntNotNull(s.toString(), 0)
            if (w > 0) {
                outerDialog.editTextOx.setText(outerDialog.widthUseCase.getExportSizeByWidth(w, outerDialog.baseSize).height.toString())
            } else {
                outerDialog.editTextOx.setText("")
            }
        }
    }

    // fills in the width that keeps the aspect ratio for the typed height
    private class WidthTextWatcher(private val outerDialog: SelectSizeDialog) : SimpleTextWatcher() {
        /**
         * A cleared or non-positive height empties the width field instead of writing 0.
         */
        override fun afterTextChanged(s: Editable?) {
            val h = NumberUtils.toIntNotNull(s.toString(), 0)
            if (h > 0) {
                outerDialog.editTextView.setText(outerDialog.heightUseCase.getExportSizeByHeight(h, outerDialog.baseSize).width.toString())
            } else {
                outerDialog.editTextView.setText("")
            }
        }
    }
}
