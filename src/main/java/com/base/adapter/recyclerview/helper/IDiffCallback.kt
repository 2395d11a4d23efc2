/*
 * Gives DiffUtil two list snapshots to compare; items count as the same when their BaseEntity
 * idView values match, or else their toString output, and contents match by equals.
 */
package com.base.adapter.recyclerview.helper

import androidx.recyclerview.widget.DiffUtil
import com.base.entities.BaseEntity

/**
 * item call back
 */
open class IDiffCallback<T>(private val oldList: List<T>, private val newList: List<T>): DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean = let {
        val old = oldList[oldPosition]
        val new = newList[newPosition]

        if (old is BaseEntity && new is BaseEntity) {
            old.idView == new.idView
        } else {
            // Without an idView, equal toString text marks two items as the same.
            old.toString() == new.toString()
        }
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean = let {
        oldList[oldPosition] == newList[newPosition]
    }

}
