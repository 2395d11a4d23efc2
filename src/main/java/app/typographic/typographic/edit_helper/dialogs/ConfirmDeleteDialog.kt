/*
 * Shows the given message and asks for confirmation. confirm runs the delete action and cancel
 * runs the optional cancel action, and each then dismisses.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class ConfirmDeleteDialog(
  context: Context,
  message: String,
  private val actionDelete: () -> Unit,
  private val actionCancel: (() -> Unit)? = null
) : BindDialog<String>(context, R.layout.dialog_confirm_delete, message) {
  override fun onViewReady(binding: ViewDataBinding) {
    super.onViewReady(binding)
    binding.setVariable(9, this)
  }

  fun confirm() {
    actionDelete.invoke()
    dismiss()
  }

  /**
   * Dialog routes back presses and outside taps to cancel(), so those also run actionCancel.
   */
  override fun cancel() {
    actionCancel?.invoke()
    dismiss()
  }

}
