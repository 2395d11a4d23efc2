/*
 * Shows a tip dialog built entirely from its layout. It adds no behavior beyond the base dialog
 * and the binding variable set in onViewReady.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class TipUseNewColorListDialog(context: Context) : BindDialog<Any>(context, R.layout.dialog_tip_use_new_color_list) {

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        // exposes this dialog to the layout's data binding variable
        binding.setVariable(9, this)
    }
}
