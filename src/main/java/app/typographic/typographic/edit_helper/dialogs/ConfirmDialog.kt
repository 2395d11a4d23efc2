/*
 * Shows a two-button confirmation. The message goes to BindDialog as its data. The button labels
 * and handlers come from the constructor, and onViewReady passes the dialog and both labels to the
 * layout binding.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class ConfirmDialog(
    context: Context,
    message: String,
    private val confirmText: String = context.getString(R.string.d_res_0x7f12016c),
    private val cancelText: String = context.getString(R.string.cancel),
    private val actionConfirm: () -> Unit,
    private val actionCancel: (() -> Unit)? = null,
) :
    BindDialog<String>(context, R.layout.dialog_confirm, message) {

    fun onCancelClick() {
        // The cancel handler is optional; when it is null the button only closes the dialog.
        actionCancel?.invoke()
        dismiss()
    }

    fun onConfirmClick() {
        actionConfirm.invoke()
        dismiss()
    }

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        binding.setVariable(9, this)
        binding.setVariable(2, confirmText)
        binding.setVariable(1, cancelText)
    }
}
