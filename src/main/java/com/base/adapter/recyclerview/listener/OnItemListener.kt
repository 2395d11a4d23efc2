/*
 * Callback contract for item clicks; a long click does nothing unless overridden.
 */
package com.base.adapter.recyclerview.listener

import android.view.View

interface OnItemListener {
    fun <T> onItemClicked(view: View, position: Int, item: T)
    fun <T> onItemLongClicked(v: View, position: Int, item: T){}
}
