/*
 * Callbacks for a drag gesture: its start, each move from one position to another, and its
 * cancellation.
 */
package com.base.adapter.recyclerview.listener;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemDragListener {
    void onItemStartDrag(RecyclerView.ViewHolder source, int pos);
    boolean onItemMove(RecyclerView.ViewHolder source, int from, int to);
    void onItemCancelDrag(RecyclerView.ViewHolder source, int pos);
}
