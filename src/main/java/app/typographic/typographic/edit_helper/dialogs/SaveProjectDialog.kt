/*
 * Asks for a project name and shows the soft keyboard as the dialog opens. The layout calls
 * submitName, which rejects blank input with a toast and keeps the dialog open; any other input
 * goes to the action and closes the dialog.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils

class SaveProjectDialog(context: Context,
                        private val action: (String) -> Unit) : BindDialog<Any>(context, R.layout.dialog_save_project) {

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        // exposes this dialog to the layout's data binding variable
        binding.setVariable(9, this)
        window?.run {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        }
    }

    fun submitName(name: String) {
        // isBlank also catches whitespace-only input, so a name such as three spaces shows the
        // error.
        if (name.isBlank()) {
            ToastUtils.showToast(ResourceUtils.getStringResource(R.string.error_empty_project_name))
        } else {
            // The name is passed exactly as typed, with no trimming.
            action.invoke(name)
            dismiss()
        }
    }
}
