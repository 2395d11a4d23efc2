/*
 * RecyclerView item callbacks; click must be implemented, while long click defaults to nothing.
 */
package com.base.listener

import androidx.recyclerview.widget.RecyclerView

interface OnItemRecyclerViewListener {

    fun onItemClick(viewHolder: RecyclerView.ViewHolder, position: Int)

    fun onItemLongClick(holder: RecyclerView.ViewHolder, position: Int) {}
}
