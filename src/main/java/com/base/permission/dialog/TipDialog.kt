/*
 * Shows a prompt whose title and message come from the pair and reports the user's choice through
 * CallBack. getLayoutResId and bindData override NormalDialog: the first picks the layout, and the
 * second fills both texts and then wires the listeners. Both buttons dismiss the dialog before
 * calling back. A cancel, such as a back press, reaches onCancelClicked through the cancel
 * listener instead.
 */
package com.base.permission.dialog

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView

import app.typographic.typographic.R

import com.base.p047ui.normal.NormalDialog
import com.base.utils.ResourceUtils

import kotlin.Pair

class TipDialog(
    context: Context,
    private val layoutID: Int,
    private val message: Pair<String, String>,
    private val callback: CallBack
) : NormalDialog(context, R.style.style_dialog_95) {

    interface CallBack {
        fun onOkClicked()
        fun onCancelClicked()
    }

    private fun onListener() {
        this.setOnCancelListener {
            callback.onCancelClicked()
        }
        findViewById<FrameLayout>(R.id.fr_request)?.setOnClickListener {
            dismiss()
            callback.onOkClicked()
        }
        findViewById<FrameLayout>(R.id.fr_cancel)?.setOnClickListener {
            dismiss()
            callback.onCancelClicked()
        }
    }

    override fun getLayoutResId(): Int {
        // Falls back to the default tip layout when layoutID names no resource. Any of the four
        // views a layout lacks is skipped by the safe calls rather than failing.
        return if (ResourceUtils.hasResource(layoutID)) {
            layoutID
        } else {
            R.layout.permission_default_layout_tip
        }
    }

    override fun bindData() {
        findViewById<TextView>(R.id.tv_title)?.text = message.first
        findViewById<TextView>(R.id.tv_mess)?.text = message.second
        onListener()
    }
}
