/*
 * Selection adapter that also records expanded state per adapter position and passes that map to
 * every bind. SINGLE mode compares against the first recorded entry and either collapses it or
 * replaces it. MULTI mode toggles each position independently. Each change calls notifyItemChanged
 * for the positions it touched.
 */
package com.base.adapter.recyclerview.adapter

import android.os.Bundle

import com.base.adapter.recyclerview.entities.ModeExpandable
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.addNeedClear
import com.base.extensions.first

class IExpandableAdapter<T> : ISelectionAdapter<T>() {

    private val mExpandable: MutableMap<Int, Boolean> = mutableMapOf()
    var modeExpandable = ModeExpandable.MULTI

    fun collapseAll() {
        // The keys are copied before clear so that the cleared positions can still be refreshed.
        val keyList: List<Int> = mExpandable.keys.toList()
        mExpandable.clear()
        for (index in keyList) {
            notifyItemChanged(index)
        }
    }

    fun expandItem(index: Int) {
        when (modeExpandable) {
            ModeExpandable.SINGLE -> {
                // When first() returns null this gives -1, meaning no expanded position is
                // recorded.
                val currentExpanded = mExpandable.first()?.key ?: -1
                // Expanding the already expanded position again collapses it by clearing the map.
                if (currentExpanded == index) {
                    mExpandable.clear()
                    notifyItemChanged(index)
                    return
                }
                mExpandable.addNeedClear(index, true)
                // The previous position is refreshed so that it redraws as collapsed.
                if (currentExpanded != -1) {
                    notifyItemChanged(currentExpanded)
                }
                notifyItemChanged(index)
            }
            ModeExpandable.MULTI -> {
                if (mExpandable.containsKey(index)) {
                    // An existing key is toggled, so a collapsed position stays in the map as
                    // false instead of being removed.
                    mExpandable[index] = !(mExpandable[index] ?: false)
                    notifyItemChanged(index)
                } else {
                    mExpandable[index] = true
                    notifyItemChanged(index)
                }
            }
            else -> {
            }
        }
    }

    override fun onBindViewHolder(holder: IViewHolder<T>, position: Int) {
        viewHolderListener?.onBindViewHolder(holder, position)
        holder.bindData(holder, mListPreview[position], expandable = mExpandable)
    }

    override fun onBindViewHolder(
        holder: IViewHolder<T>,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        if (payloads.isNotEmpty()) {
            viewHolderListener?.onBindViewHolder(holder, position)
            for (payload in payloads) {
                holder.bindData(holder, mListPreview[position], expandable = mExpandable, payload = payload as? Bundle)
            }
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
