/*
 * Binds items through a data binding layout: the listener is set once at construction, then
 * bindData pushes the holder, the item and any given optional state into layout variables.
 */
package com.base.adapter.recyclerview.viewholder

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.base.listener.OnItemRecyclerViewListener
import com.base.livedata.ILiveData

// Variable ids below are the generated data binding ids of the item layouts
open class IBindingViewHolder<T>(val binding: ViewDataBinding, listener: OnItemRecyclerViewListener? = null) :
    IViewHolder<T>(binding.root) {
    init {
        // Set only here, so rebinding the holder to other items keeps this listener.
        binding.setVariable(9, listener)
    }

    override fun bindData(
        holder: IViewHolder<T>,
        obj: T,
        listVisibilePosition: MutableList<Int>?,
        ilvTime: ILiveData<Boolean>?,
        listToggle: MutableMap<Int, Boolean>?,
        bundle: Bundle?
    ) {
        binding.setVariable(7, holder)
        binding.setVariable(3, obj)
        // A null argument skips its variable, leaving whatever value the binding held before.
        listVisibilePosition?.run {
            binding.setVariable(14, this)
        }
        ilvTime?.run {
            binding.setVariable(15, this)
        }
        listToggle?.run {
            binding.setVariable(4, this)
        }
    }
}
