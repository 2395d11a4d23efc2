package com.base.view.edittextview

import android.text.InputFilter
import android.text.Spanned

class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Remove the string out of destination that will be replaced and add the resulting string
        //in case the given string is supposed to replace the destination
        val input = dest.toString().substring(0, dstart) + dest.toString().substring(dend, dest.toString().length)

        // The whole source is put in at dstart and the result parsed. With bounds 1 and 100,
        // typing 3 after "12" gives 123, which is rejected.
        val newValue = (input.substring(0, dstart) + source.toString() + input.substring(dstart, input.length)).toIntOrNull()
        // null keeps the edit and "" drops it. A result that is not an integer, such as an emptied
        // field or a lone minus sign, is dropped.
        return if (newValue != null && isInRange(min, max, newValue)) {
            null
        } else {
            ""
        }
    }

    // The bounds may be given in either order
    private fun isInRange(first: Int, second: Int, value: Int): Boolean {
        return if (second > first) value in first..second else value in second..first
    }

}
