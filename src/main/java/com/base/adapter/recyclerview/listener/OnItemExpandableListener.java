/*
 * Click callback for an expandable item, receiving its adapter, view holder and position.
 */
package com.base.adapter.recyclerview.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.base.adapter.recyclerview.adapter.IAdapter;

public interface OnItemExpandableListener {
    void onItemClicked(IAdapter<?> adapter, RecyclerView.ViewHolder source ,int pos);
}
