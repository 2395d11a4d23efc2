/*
 * Bottom sheet dialog whose content is a data-binding layout inflated at construction, so the
 * binding exists before the dialog is shown. Each constructor hands the layout and optional model
 * to initBinding. onCreate then drops the title, clears the window background and installs the
 * bound root as content.
 */
package com.base.p047ui.mvvm.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.base.listener.OnDialogListener
import com.google.android.material.bottomsheet.BottomSheetDialog

open class BindBottomDialog<T> : BottomSheetDialog {
    /**
     * Every constructor sets this through initBinding, so callers can read it or give it variables
     * right after construction, before onCreate.
     */
    lateinit var binding: ViewDataBinding

    constructor(context: Context, @LayoutRes layout: Int, o: T? = null) : super(context) {
        initBinding(o, layout)
    }

    constructor(context: Context, themeResId: Int, @LayoutRes layout: Int, o: T? = null) : super(context, themeResId) {
        initBinding(o, layout)
    }

    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?, @LayoutRes layout: Int, o: T? = null) : super(context, cancelable, cancelListener) {
        initBinding(o, layout)
    }

    private fun initBinding(o: T?, layout: Int) {
        // Inflated with no parent and attachToParent false; onCreate attaches the root later
        // through setContentView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)
        // A null model leaves variable 3 unset, so the layout keeps its default for it.
        if (o != null) {
            // variable id from the generated BR class
            binding.setVariable(3, o)
        }
    }

    fun addListener(listener: OnDialogListener) {
        // Uses variable id 9, the same id BindDialog uses for its listener; the binding already
        // exists, so this works before or after show.
        binding.setVariable(9, listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
    }
}
