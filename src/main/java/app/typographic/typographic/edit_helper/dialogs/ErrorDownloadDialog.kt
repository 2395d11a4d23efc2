/*
 * Reports a download error. The message defaults to the unknown-error string resource and is
 * passed to BindDialog as its data.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog
import com.base.utils.ResourceUtils

class ErrorDownloadDialog(
    context: Context,
    message: String = ResourceUtils.getStringResource(R.string.unknown_error_occurred)
) : BindDialog<String>(context, R.layout.dialog_error_download, message) {

    override fun onViewReady(binding: ViewDataBinding) {
        // Exposes this dialog to the binding under variable id 9.
        binding.setVariable(9, this)
    }
}
