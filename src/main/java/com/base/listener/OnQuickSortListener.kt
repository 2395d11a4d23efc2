/*
 * Optional callbacks for a changed list and for selecting or clearing a possibly null holder.
 */
package com.base.listener

import androidx.recyclerview.widget.RecyclerView

interface OnQuickSortListener {

    fun onListChange(newList: MutableList<Any>) {}

    fun onItemSelect(holder: RecyclerView.ViewHolder?) {}

    fun onItemClear(holder: RecyclerView.ViewHolder?) {}
}
