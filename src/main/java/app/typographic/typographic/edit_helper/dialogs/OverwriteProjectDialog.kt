/*
 * Asks whether to overwrite an existing project or create a new one, and runs the chosen callback
 * before closing. When the view is ready, it binds itself, the project and the new thumbnail. It
 * then writes an HTML message naming the project into the text view with id p1.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import app.typographic.typographic.databinding.DialogConfirmOverwriteProjectBinding
import app.typographic.typographic.entities.data.PhotoProject
import com.base.extensions.setTextHtml
import com.base.p047ui.mvvm.dialog.BindDialog
import com.base.view.textview.ITextView

class OverwriteProjectDialog(
    context: Context,
    private val project: PhotoProject,
    private val newThumbnail: String,
    private val actionOverwrite: () -> Unit,
    private val actionCreateNew: () -> Unit
) : BindDialog<String>(context, R.layout.dialog_confirm_overwrite_project) {

    fun onCreateNewClick() {
        actionCreateNew.invoke()
        dismiss()
    }

    fun onOverwriteClick() {
        actionOverwrite.invoke()
        dismiss()
    }

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        binding.setVariable(9, this)
        (binding as? DialogConfirmOverwriteProjectBinding)?.run {
            setProject(this@OverwriteProjectDialog.project)
            setTitle(newThumbnail)
        }
        // The project name is wrapped in a coloured, underlined font tag and formatted into the
        // string resource. The !! throws if the view with id p1 is missing.
        findViewById<ITextView>(R.id.p1)!!.setTextHtml(
            context.getString(
                R.string.mess_confirm_override_project,
                "<font color='#FFCA28'><u>${project.projectName}</u></font>"
            )
        )

    }
}
