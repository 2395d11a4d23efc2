/*
 * Shows a blocking dialog offering to retry a failed image save. Outside touches and the back key
 * cannot close it, so the user must press retry or cancel, and each button runs its action before
 * the dialog dismisses itself.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class RetrySaveImageDialog(context: Context,
                           private val actionRetry: () -> Unit,
                           private val cancelAction: (() -> Unit)?) : BindDialog<String>(context, R.layout.dialog_retry_save_image) {

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        // exposes this dialog to the layout's data binding variable
        binding.setVariable(9, this)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun onCancelClicked() {
        // The cancel action may be null, in which case cancelling only dismisses the dialog.
        cancelAction?.invoke()
        dismiss()
    }

    fun onRetryClicked() {
        actionRetry()
        dismiss()
    }
}
