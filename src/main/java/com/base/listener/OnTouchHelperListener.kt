/*
 * Item move, dismiss, select and clear callbacks on RecyclerView holders, each with an empty
 * default so implementers override only what they need.
 */
package com.base.listener

import androidx.recyclerview.widget.RecyclerView

interface OnTouchHelperListener {

    fun onItemMove(holder: RecyclerView.ViewHolder, fromPosition: Int, toPosition: Int) { }

    fun onItemDismiss(holder: RecyclerView.ViewHolder, position: Int) { }

    fun onItemSelect(target: RecyclerView.ViewHolder) { }

    fun onItemClear(target: RecyclerView.ViewHolder) { }
}
