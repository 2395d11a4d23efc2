/*
 * Dialog built on a data-binding layout, with an optional model and listener bound at
 * construction. The first constructor fixes the theme to R.style.style_dialog_90, and the second
 * takes any theme. onCreate drops the title, clears the background and installs the bound root. It
 * then calls onViewReady and onViewListener, empty hooks that subclasses override to work with the
 * views once they are the dialog's content.
 */
package com.base.p047ui.mvvm.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.typographic.typographic.R
import com.base.listener.OnDialogListener

open class BindDialog<T> : AppCompatDialog {
    lateinit var binding: ViewDataBinding

    constructor(context: Context?, @LayoutRes layout: Int, o: T? = null, listener: OnDialogListener? = null) : super(context, R.style.style_dialog_90) {
        initConstructor(layout, o, listener)
    }

    constructor(context: Context?, themeResId: Int, @LayoutRes layout: Int, o: T? = null, listener: OnDialogListener? = null) : super(context, themeResId) {
        initConstructor(layout, o, listener)
    }

    private fun initConstructor(@LayoutRes layout: Int, o: T?, listener: OnDialogListener?) {
        // Built in a local and assigned to binding only after its variables are set, so binding
        // never holds a half-configured instance.
        val binderTemp = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, null, false)
        if (o != null) {
            // variable id from the generated BR class
            binderTemp.setVariable(3, o)
        }
        // A listener given here and one passed later to addListener both target variable 9, so the
        // later call replaces the earlier one.
        if (listener != null) {
            binderTemp.setVariable(9, listener)
        }
        binding = binderTemp
    }

    fun addListener(listener: OnDialogListener) {
        binding.setVariable(9, listener)
    }


    /**
     * Passes pixel sizes or LayoutParams.MATCH_PARENT and WRAP_CONTENT straight to the window.
     */
    fun changeSize(width: Int, height: Int) {
        window?.setLayout(width, height)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(binding.root)
        // The hooks run after setContentView, so views reached through binding are already in the
        // window.
        onViewReady(binding)
        onViewListener(binding.root)
    }

    open fun onViewReady(binding: ViewDataBinding) {

    }

    open fun onViewListener(rootView: View) {

    }

}
