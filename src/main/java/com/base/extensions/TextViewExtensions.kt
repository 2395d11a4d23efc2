/*
 * Extension helpers that set HTML text on a TextView, choosing the parsing call by SDK level, and
 * turn a view into a single-line marquee that scrolls without end.
 */
@file:JvmName("TextViewExtensions")

package com.base.extensions

import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView

fun makeScroll(v: TextView, isScroll: Boolean) {
    if (isScroll) v.makeScroll()
}

fun TextView.setTextHtml(string: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        text = Html.fromHtml(string)
    }
}

fun TextView.makeScroll() {
    ellipsize = TextUtils.TruncateAt.MARQUEE
    // Marquee scrolling runs only while the view is selected.
    isSelected = true
    marqueeRepeatLimit = Integer.MAX_VALUE
    isSingleLine = true
}
fun View.makeFadeTextView(length:Int){
    this.setFadingEdgeLength(length)
}
