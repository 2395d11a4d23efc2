/*
 * Builds and shows a Snackbar on the receiver view, applying only the colors and action the caller
 * supplies.
 */
package com.base.extensions

import android.view.View
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.R

// A value of -1 leaves the corresponding color unchanged
fun View.showSnackBar(
    message: String,
    textColor: Int = -1,
    actionName: String = "",
    actionTextColor: Int = -1,
    backgroundColor: Int = -1,
    duration: Int = Snackbar.LENGTH_SHORT,
    snackbarExtensions: SnackbarExtensions? = null
) {
    val snackbar = Snackbar.make(this, message, duration)
    if (backgroundColor != -1) snackbar.view.setBackgroundColor(backgroundColor)
    if (textColor != -1) {
        // If no view with this id is found, the cast yields null and the text color is skipped.
        val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView?
        textView?.setTextColor(textColor)
    }
    if (actionTextColor != -1) snackbar.setActionTextColor(actionTextColor)
    // Without a listener no action button is added, even when a name is given.
    if (actionName.isNotEmpty() && snackbarExtensions != null) snackbar.setAction(actionName) {
        snackbarExtensions.onViewClicked(it)
    }
    snackbar.show()
}
