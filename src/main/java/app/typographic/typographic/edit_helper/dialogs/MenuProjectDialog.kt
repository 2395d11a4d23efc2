/*
 * Offers three project options and reports the chosen one to a MenuProjectListener, whose three
 * methods match the three click methods one to one.
 */
package app.typographic.typographic.edit_helper.dialogs

import android.content.Context
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.p047ui.mvvm.dialog.BindDialog

class MenuProjectDialog(
    context: Context,
    private val callback: MenuProjectListener
) :
    BindDialog<Any>(context, R.layout.dialog_menu_project) {

    /**
     * Each option calls dismiss first and only then calls the listener, so the callback runs after
     * this dialog has been asked to close.
     */
    fun onFirstOptionClick() {
        dismiss()
        callback.onFirstOption()
    }

    fun onSecondOptionClick() {
        dismiss()
        callback.onSecondOption()
    }

    fun onThirdOptionClick() {
        dismiss()
        callback.onThirdOption()
    }

    override fun onViewReady(binding: ViewDataBinding) {
        super.onViewReady(binding)
        binding.setVariable(9, this)
    }

    /**
     * Implementers must supply all three methods. Each one is called by exactly one of the option
     * click methods above.
     */
    interface MenuProjectListener {

        fun onFirstOption()

        fun onSecondOption()

        fun onThirdOption()
    }
}
