package com.base.p047ui.normal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog

/**
 * A dialog without data binding: the layout from getLayoutResId is set as content in onCreate, and
 * bindData runs right after, when findViewById can reach its views.
 */
abstract class NormalDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId) {

    @LayoutRes
    abstract fun getLayoutResId(): Int

    abstract fun bindData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before setContentView, as window features must be.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(getLayoutResId())
        bindData()
    }
}
