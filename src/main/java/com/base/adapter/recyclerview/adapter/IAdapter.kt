/*
 * RecyclerView adapter that picks a view holder creator from the runtime class of each item.
 * getItemViewType gives each new item class the next index in mListType. onCreateViewHolder turns
 * that index back into the class and looks up a creator: first an exact match, then a matching
 * key, then the default. updatePreviewData replaces the list through DiffUtil, and lifecycle
 * events go to the optional view holder listener.
 */
package com.base.adapter.recyclerview.adapter

import android.os.Bundle
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.base.adapter.recyclerview.entities.ICreator
import com.base.adapter.recyclerview.helper.IDiffCallback
import com.base.adapter.recyclerview.listener.OnViewHolderListener
import com.base.adapter.recyclerview.viewholder.IViewHolder
import com.base.listener.OnItemRecyclerViewListener
import com.base.utils.isTypeMatch

import java.lang.reflect.Type

open class IAdapter<T> : RecyclerView.Adapter<IViewHolder<T>>() {
    var mDefaultCreator: ICreator? = null
    var mOnItemListener: OnItemRecyclerViewListener? = null
    internal var viewHolderListener: OnViewHolderListener? = null

    /**
     * A class's index here is its view type; entries are only appended, so earlier indices stay
     * valid.
     */
    private val mListType: MutableList<Type> = mutableListOf()
    var mListPreview: List<T> = emptyList()
    val mCreator: MutableMap<Type, ICreator> = mutableMapOf()

    fun getItemAtPosition(position: Int): T? {
        return mListPreview.elementAtOrNull(position)
    }

    override fun getItemCount(): Int {
        return mListPreview.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = mListPreview[position]!!
        val indexOf = mListType.indexOf(item!!::class.java)
        // For the first item of a new class, its class is appended and becomes the last index; for
        // example, it gets 2 when two classes are already known.
        if (indexOf == -1) {
            mListType.add(item::class.java)
            return mListType.indexOf(item::class.java)
        }
        return indexOf
    }

    fun setViewHolderListener(viewHolderListener: OnViewHolderListener?) {
        this.viewHolderListener = viewHolderListener
    }

    fun updatePreviewData(newList: List<T>) {
        val oldList: List<T?> = mListPreview
        // toMutableList makes a copy, so later changes to the caller's list do not reach the
        // adapter.
        val dataList = newList.toMutableList()
        // The diff is computed against the old list before mListPreview is replaced, and dispatch
        // comes after, so the adapter reports the new size when notified.
        val diffResult =
            DiffUtil.calculateDiff(IDiffCallback(oldList, dataList))
        mListPreview = dataList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IViewHolder<T> {
        val type = mListType[viewType]
        var creator = mCreator[type]
        if (creator == null) {
            // When the exact class has no creator, the first key that isTypeMatch accepts is used,
            // in map iteration order.
            for (key in mCreator.keys) {
                if (isTypeMatch(key, type)) {
                    creator = mCreator[key]
                    break
                }
            }
        }
        if (creator == null) {
            creator = mDefaultCreator
        }
        // Throws IllegalArgumentException when no creator applies.
        requireNotNull(creator) {
            String.format(
                "Neither the TYPE: %s not The DEFAULT injector found...",
                type
            )
        }
        val holder = creator.create<T>(parent, mOnItemListener)
        viewHolderListener?.onViewHolderCreated(holder)
        return holder
    }

    override fun onViewAttachedToWindow(holder: IViewHolder<T>) {
        super.onViewAttachedToWindow(holder)
        viewHolderListener?.onViewHolderAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: IViewHolder<T>) {
        super.onViewDetachedFromWindow(holder)
        viewHolderListener?.onViewHolderDetached(holder)
    }

    override fun onViewRecycled(holder: IViewHolder<T>) {
        super.onViewRecycled(holder)
        viewHolderListener?.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: IViewHolder<T>, position: Int) {
        viewHolderListener?.onBindViewHolder(holder, position)
        holder.bindData(holder, mListPreview[position])
    }

    override fun onBindViewHolder(
        holder: IViewHolder<T>,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // For a partial rebind, each payload is applied on its own, and non-Bundle payloads bind
        // with a null payload; empty payloads fall through to the full bind.
        if (payloads.isNotEmpty()) {
            viewHolderListener?.onBindViewHolder(holder, position)
            for (payload in payloads) {
                holder.bindData(holder, mListPreview[position], payload = payload as? Bundle)
            }
            return
        }
        super.onBindViewHolder(holder, position, payloads)
    }
}
