/*
 * Dialog confirm and cancel callbacks; both default to doing nothing.
 */
package com.base.listener

interface OnDialogListener {

    fun onConfirm() { }

    fun onCancel() { }
}
