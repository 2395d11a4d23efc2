/*
 * TextWatcher with empty default bodies, so implementers override only the text-change callbacks
 * they need.
 */
package com.base.listener

import android.text.Editable
import android.text.TextWatcher

interface OnEditTextListener : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
}
