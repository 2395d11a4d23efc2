/*
 * Base for a collage background list item binding. It keeps only a click listener and a binding
 * view holder, which the Impl subclass reads when a click arrives.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemBackgroundCollageBinding extends ViewDataBinding {

    // variables
    protected OnItemRecyclerViewListener listener;
    protected IBindingViewHolder viewHolder;

    public ItemBackgroundCollageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
