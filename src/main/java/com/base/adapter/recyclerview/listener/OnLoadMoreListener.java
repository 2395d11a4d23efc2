/*
 * Callback asking for more items, given item counts and the top position.
 */
package com.base.adapter.recyclerview.listener;

public interface OnLoadMoreListener {
    void onMoreAsk(int itemCount,int topPosition, int totalItemCount);
}
