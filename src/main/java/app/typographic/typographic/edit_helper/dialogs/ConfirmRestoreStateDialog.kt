/*
 * Shows the dialog_confirm_restore_state layout through BindDialog, adding no data, handlers or
 * bindings of its own.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class ConfirmRestoreStateDialog(context: Context) : BindDialog<String>(context, R.layout.dialog_confirm_restore_state)
