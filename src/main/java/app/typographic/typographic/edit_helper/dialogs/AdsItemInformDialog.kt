/*
 * Dialog that shows a Drawable, marks the R.id.P item with a lock icon, and dismisses itself
 * before reporting confirm or close to the optional OnDialogListener.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import app.typographic.typographic.view.ItemView
import com.base.listener.OnDialogListener
import com.base.p047ui.mvvm.dialog.BindDialog

class AdsItemInformDialog(
  context: Context,
  layoutResId: Int,
  data: Drawable?,
  private val onDialogListener: OnDialogListener?
) : BindDialog<Drawable>(context, layoutResId, data) {

  /**
   * confirm() invokes this only once it has been assigned.
   */
  private lateinit var onAction: () -> Unit

  override fun onViewReady(binding: ViewDataBinding) {
    super.onViewReady(binding)
    // Exposes this dialog as data-binding variable 9, so layout expressions can reach confirm()
    // and close().
    binding.setVariable(9, this)
    findViewById<ItemView>(R.id.P)!!.setLeftIconResource(R.drawable.ic_lock)
  }

  fun confirm() {
    dismiss()
    if (::onAction.isInitialized) onAction.invoke()
    // The listener is told only after dismiss(), so it sees the dialog already closed.
    onDialogListener?.onConfirm()
  }

  fun close() {
    dismiss()
    onDialogListener?.onCancel()
  }

}
