/*
 * Shows an error in a layout chosen by the caller. Data and listener are handed to BindDialog, and
 * the dialog, a title and a message are exposed to the binding.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.base.listener.OnDialogListener
import com.base.p047ui.mvvm.dialog.BindDialog

class ErrorDialog(
    context: Context, layoutRes: Int,
    data: Any?,
    listener: OnDialogListener?,
) : BindDialog<Any>(
    context, layoutRes, data, listener
) {

    /**
     * The title and message are bound as they stand when the view becomes ready, so a null value
     * reaches the layout as null.
     */
    private var titleText: String? = null

    private var messageText: String? = null

    fun getTitle(): String? = titleText

    fun getMessage(): String? = messageText

    private var action: (() -> Unit)? = null

    /**
     * Runs the optional action, if one is present, then closes the dialog.
     */
    fun onActionClick() {
        action?.invoke()
        dismiss()
    }

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        binding.setVariable(9, this)
        binding.setVariable(16, getTitle())
        binding.setVariable(10, getMessage())
    }
}
