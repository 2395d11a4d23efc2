package com.base.adapter.recyclerview.entities;

import android.view.ViewGroup;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * T is picked by the caller and matches no argument, so the returned holder's type is never
 * checked against the data bound to it.
 */
public interface ICreator {
    /**
     * Create a view for the recycler item for the specified type.
     * @param parent ViewGroup
     * @param itemListener OnItemRecyclerViewListener
     * @return IViewHolder<T>
     */
    <T> IViewHolder<T> create(ViewGroup parent, OnItemRecyclerViewListener itemListener);
}
