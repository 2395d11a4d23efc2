package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Holds the state of the background store cell: an item click listener and its binding view holder. No
 * other variable is declared.
 */
public abstract class ItemBackgroundPickStoreBinding extends ViewDataBinding {

    // variables
    protected OnItemRecyclerViewListener listener;
    protected IBindingViewHolder viewHolder;

    public ItemBackgroundPickStoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
