/*
 * Contract for tracking which swipe rows are open, by adapter position and by SwipeLayout, under
 * Single or Multiple mode; initialize binds a view holder to its position, while closeAllExcept
 * and removeShownLayouts act on layouts directly.
 */
package com.base.view.swipelayout;

import com.base.adapter.recyclerview.viewholder.IViewHolder;

import java.util.List;

public interface SwipeItemManager {
    enum Mode {
        Single, Multiple
    }

    Mode getMode();

    void setMode(Mode mode);

    void openItem(int position);

    void closeItem(int position);

    void closeAllExcept(SwipeLayout myLayout);

    void removeShownLayouts(SwipeLayout countLayout);

    boolean isOpen(int position);

    List<SwipeLayout> getOpenLayouts();

    List<Integer> getOpenItems();

    void initialize(IViewHolder<?> viewHolder, int position);
}
