/*
 * Confirmation dialog bound to its layout as variable 9. On confirm, it runs the copy action, then
 * dismisses.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class ConfirmCloneStickerDialog(
  context: Context,
  private val actionCopy: () -> Unit
) : BindDialog<Any>(context, R.layout.dialog_confirm_clone_sticker) {
  override fun onViewReady(binding: ViewDataBinding) {
    super.onViewReady(binding)
    binding.setVariable(9, this)
  }

  fun confirm() {
    // The action runs before dismiss(), while the dialog is still showing.
    actionCopy.invoke()
    dismiss()
  }
}
