/*
 * Hooks for view holder lifecycle events; every method has an empty body, so implementers override
 * only the events they need.
 */
package com.base.adapter.recyclerview.listener

import androidx.recyclerview.widget.RecyclerView

interface OnViewHolderListener {
    fun onViewHolderCreated(holder: RecyclerView.ViewHolder) {}

    fun onViewHolderAttached(holder: RecyclerView.ViewHolder) {}

    fun onViewHolderDetached(holder: RecyclerView.ViewHolder) {}

    fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    fun onViewRecycled(holder: RecyclerView.ViewHolder) {

    }
}
