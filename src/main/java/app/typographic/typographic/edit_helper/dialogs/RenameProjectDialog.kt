/*
 * Asks for a new project name, using the given project as the binding data, and hands a valid name
 * to the action callback. The soft keyboard is requested as soon as the view is ready.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import app.typographic.typographic.entities.data.PhotoProject
import com.base.p047ui.mvvm.dialog.BindDialog
import com.base.utils.ResourceUtils
import com.base.utils.ToastUtils

class RenameProjectDialog(
    context: Context,
    private val photoProject: PhotoProject,
    private val action: (name: String) -> Unit,
) : BindDialog<PhotoProject>(context, R.layout.dialog_rename_project, photoProject) {

    @Suppress("unused")
    fun submitRename(name: String) {
        if (name.isBlank()) {
            ToastUtils.showToast(ResourceUtils.getStringResource(R.string.error_empty_project_name))
        } else if (name == photoProject.projectName) {
            ToastUtils.showToast(ResourceUtils.getStringResource(R.string.error_same_project_name))
        } else {
            action.invoke(name)
            dismiss()
        }
    }

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        binding.setVariable(9, this)
        // Without a window there is nothing to adjust, so the keyboard request is skipped.
        val window = window ?: return
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }
}
