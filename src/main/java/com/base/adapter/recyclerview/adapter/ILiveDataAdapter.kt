/*
 * Adapter fed by LiveData: each non-null list emitted while the owner is active goes through
 * updatePreviewData, and a null owner does nothing.
 */
package com.base.adapter.recyclerview.adapter

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

open class ILiveDataAdapter<T> : IAdapter<T>() {

    fun setLiveDataOriginal(
        lifeCycle: LifecycleOwner?,
        newList: LiveData<List<T>>
    ) {
        if (lifeCycle == null) return
        newList.observe(lifeCycle) {
            it ?: return@observe
            updatePreviewData(it)
        }
    }
}
