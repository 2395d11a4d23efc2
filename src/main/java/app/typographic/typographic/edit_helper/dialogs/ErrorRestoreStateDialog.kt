/*
 * Reports a failed state restore in a dialog that the user cannot cancel.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class ErrorRestoreStateDialog(context: Context) : BindDialog<Any>(context, R.layout.dialog_error_restore_state) {

    override fun onViewReady(binding: ViewDataBinding) {
        // With this set, the back key and outside taps cannot close the dialog; only a dismiss
        // call from code closes it.
        setCancelable(false)
        binding.setVariable(9, this)
    }
}
