/*
 * Shows a progress dialog using style_dialog_100 that the user cannot cancel. Callers close it
 * through dismissIfShowing.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import android.os.Bundle
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class LoadingDialog(context: Context) :
    BindDialog<String>(context, R.style.style_dialog_100, R.layout.dialog_progress) {

    /**
     * Checks isShowing first, so calling this while the dialog is hidden does nothing.
     */
    fun dismissIfShowing() {
        if (isShowing) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }
}
