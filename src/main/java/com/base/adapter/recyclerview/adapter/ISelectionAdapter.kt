/*
 * Tracks selected adapter positions and rebinds only the rows whose selection changes. In SINGLE
 * mode changeSelect replaces the one selected position, and in MULTI mode it toggles positions.
 * The selection list and a shared boolean live value are passed to each view holder when it binds,
 * and showStateSelection and hideStateSelection post to that value. Selections are stored by
 * index, so they refer to whatever item sits at that position.
 */
package com.base.adapter.recyclerview.adapter

import android.os.Bundle
import com.base.adapter.recyclerview.entities.ModeSelection
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.extensions.addNeedClear
import com.base.extensions.container
import com.base.livedata.ILiveData

open class ISelectionAdapter<T> : ILiveDataAdapter<T>() {

    /**
     * Positions in insertion order; isSelected reads it, getSelectedPosition copies it and holders
     * receive it at bind time.
     */
    private val selections = mutableListOf<Int>()
    var modeSelection: ModeSelection = ModeSelection.SINGLE
    var stateSelection: ILiveData<Boolean> = ILiveData(false)

    fun isSelected(position: Int): Boolean {
        return selections.contains(position)
    }

    /*
     * select or un-select position
     * */
    fun changeSelect(position: Int, shouldNotify: Boolean = true) {
        // Any other mode falls into the empty else branch and changes nothing.
        when (modeSelection) {
            ModeSelection.SINGLE -> {
                val oldSelectedItem = selections.firstOrNull()
                // Selecting the current position again returns early, so a second tap never
                // deselects in SINGLE mode; only -1 clears.
                if (oldSelectedItem != null && oldSelectedItem == position) {
                    // Check same item, no need select
                    return
                }
                if (position != -1) {
                    selections.addNeedClear(position)
                } else {
                    selections.clear()
                }
                if (shouldNotify.not()) return
                // The old position is range-checked because the list may have shrunk since it was
                // selected; e.g. with 3 selected, changeSelect(5) rebinds rows 3 and 5.
                if (oldSelectedItem != null && oldSelectedItem in 0 until itemCount) {
                    notifyItemChanged(oldSelectedItem)
                }
                if (position in 0 until itemCount) {
                    notifyItemChanged(position)
                }
            }
            ModeSelection.MULTI -> {
                // A selected position is removed, otherwise it is added; -1 is ignored.
                if (selections.container(position)) {
                    selections.remove(position)
                    if (shouldNotify.not()) return
                    notifyItemChanged(position)
                } else if (position != -1) {
                    selections.add(position)
                    if (shouldNotify.not()) return
                    notifyItemChanged(position)
                }
            }
            else -> {
            }
        }
    }

    fun clearAllSelection() {
        if (selections.isEmpty()) return
        // SINGLE goes through changeSelect(-1) so only the old row rebinds, while MULTI rebinds
        // every row.
        if (modeSelection == ModeSelection.SINGLE) {
            changeSelect(-1)
        } else {
            selections.clear()
            notifyDataSetChanged()
        }
    }

    fun getSelectedPosition(): List<Int> {
        // Returns a copy, so callers cannot change the adapter's list.
        return selections.toList()
    }

    /**
     * Replaces the selection and rebinds only the difference; old [1,2] and new [2,4] notify 4,
     * then 1, and leave 2 alone. The mode is not checked.
     */
    fun setSelectedPosition(listPositionSelected: List<Int>) {
        val listPositionChanged = mutableListOf<Int>()
        listPositionSelected.forEach {
            if (selections.indexOf(it) == -1) {
                listPositionChanged.add(it)
            }
        }
        val listUnSelection = mutableListOf<Int>()
        selections.forEach {
            if (listPositionSelected.indexOf(it) == -1) {
                listUnSelection.add(it)
            }
        }
        selections.clear()
        selections.addAll(listPositionSelected)
        listPositionChanged.forEach {
            notifyItemChanged(it)
        }
        listUnSelection.forEach {
            notifyItemChanged(it)
        }
    }

    fun showStateSelection() {
        stateSelection.post(true)
    }

    fun hideStateSelection() {
        stateSelection.post(false)
    }

    override fun onBindViewHolder(holder: IViewHolder<T>, position: Int) {
        viewHolderListener?.onBindViewHolder(holder, position)
        holder.bindData(holder, mListPreview[position], selections, stateSelection)
    }

    override fun onBindViewHolder(holder: IViewHolder<T>, position: Int, payloads: MutableList<Any?>) {
        // Each payload gets its own bindData call, cast to Bundle or null; an empty payload list
        // falls back to the superclass.
        if (payloads.isNotEmpty()) {
            viewHolderListener?.onBindViewHolder(holder, position)
            payloads.forEach {
                holder.bindData(holder, mListPreview[position], selections, stateSelection, payload = it as? Bundle)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
