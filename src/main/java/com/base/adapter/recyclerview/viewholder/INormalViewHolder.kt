/*
 * Inflates layoutId through the group's inflate extension and wraps the resulting view.
 */
package com.base.adapter.recyclerview.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.base.extensions.inflate

open class INormalViewHolder<T>(group: ViewGroup, @LayoutRes layoutId: Int) : IViewHolder<T>(group.inflate(layoutId))
