/*
 * Shows the dialog_confirm_save layout through BindDialog, adding nothing beyond the base dialog.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class ConfirmSaveDialog(context: Context) : BindDialog<String>(context, R.layout.dialog_confirm_save)
