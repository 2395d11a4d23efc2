/*
 * Confirmation dialog bound to its layout as variable 9. confirm() runs the delete action, then
 * dismisses.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class ConfirmDeleteStickerDialog(
  context: Context,
  private val actionDelete: () -> Unit
) : BindDialog<Any>(context, R.layout.dialog_confirm_delete_sticker) {
  override fun onViewReady(binding: ViewDataBinding) {
    super.onViewReady(binding)
    binding.setVariable(9, this)
  }

  fun confirm() {
    // The action runs first, so it executes while the dialog is still showing.
    actionDelete.invoke()
    dismiss()
  }
}
