/*
 * Offers a premium purchase with a purchase callback and an optional cancel callback. Each
 * callback runs before the dialog closes.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class ConfirmUpgradePremiumDialog(
    context: Context,
    private val actionPurchase: () -> Unit,
    private val actionCancel: (() -> Unit)?,
) :
    BindDialog<String>(context, R.layout.dialog_confirm_upgrade_premium) {

    init {
        // Touching outside the window does not close this dialog.
        setCanceledOnTouchOutside(false)
    }

    fun onCancelClick() {
        // With a null cancel callback, this button only closes the dialog.
        actionCancel?.invoke()
        dismiss()
    }

    fun onPurchaseClick() {
        actionPurchase.invoke()
        dismiss()
    }

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        // Exposes this dialog to the layout binding under variable id 9.
        binding.setVariable(9, this)
    }

}
