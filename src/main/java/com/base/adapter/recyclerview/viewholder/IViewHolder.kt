/*
 * Base holder whose bindData does nothing; subclasses override it, and callers may omit the
 * optional state arguments, which default to null.
 */
package com.base.adapter.recyclerview.viewholder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.livedata.ILiveData

open class IViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    open fun bindData(
        holder: IViewHolder<T>,
        obj: T,
        listVisibilePosition: MutableList<Int>? = null,
        ilvTime: ILiveData<Boolean>? = null,
        expandable: MutableMap<Int, Boolean>? = null,
        payload: Bundle? = null
    ) {

    }
}
