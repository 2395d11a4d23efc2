/*
 * Asks whether to save a project and reports the choice to an OnDialogListener before closing.
 * When the view is ready, the checked flag and the dialog itself are pushed into the typed layout
 * binding.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import app.typographic.typographic.databinding.DialogConfirmSaveProjectBinding
import com.base.listener.OnDialogListener
import com.base.p047ui.mvvm.dialog.BindDialog

class ConfirmSaveProjectDialog(
    context: Context,
    private val checked: Boolean,
    private val listener: OnDialogListener,
) :
    BindDialog<Any>(context, R.layout.dialog_confirm_save_project) {

    fun onCancelClick() {
        listener.onCancel()
        dismiss()
    }

    fun onConfirmClick() {
        listener.onConfirm()
        dismiss()
    }

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        (binding as? DialogConfirmSaveProjectBinding)?.run {
            setExistsProject(checked)
            setDialog(this@ConfirmSaveProjectDialog)
        }
    }
}
