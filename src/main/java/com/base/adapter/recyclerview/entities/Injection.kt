package com.base.adapter.recyclerview.entities

import android.os.Bundle
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.listener.OnItemRecyclerViewListener
import com.base.livedata.ILiveData

/**
 * [Injection] Using for bind data to ViewHolder, support using selection or choose item in adapter
 * [OnViewHolderListener]
 * [IViewHolder]
 */
interface Injection {

    /**
     * The default body does nothing, and every extra argument defaults to null, so implementers
     * override only what they use.
     */
    fun <T> inject(
        holder: IViewHolder<T>,
        data: T,
        listSelected: List<Int>? = null,
        stateSelection: ILiveData<Boolean>? = null,
        map: MutableMap<Int, Boolean>? = null,
        listener: OnItemRecyclerViewListener? = null,
        payload: Bundle? = null,
    ) = Unit

}
