/*
 * Warns that a project name already exists and offers to overwrite it. The overwrite callback runs
 * before the dialog closes.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class ExistsProjectDialog(
    context: Context,
    private val actionOverwrite: () -> Unit,
) : BindDialog<String>(context, R.layout.dialog_exists_project_name) {

    fun onOverwriteClick() {
        actionOverwrite.invoke()
        dismiss()
    }

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        // Exposes this dialog to the layout binding under variable id 9.
        binding.setVariable(9, this)
    }
}
