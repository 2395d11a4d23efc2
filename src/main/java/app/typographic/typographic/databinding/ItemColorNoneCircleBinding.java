/*
 * Abstract binding base for an empty-color circle, holding the view holder and item listener as
 * protected state for a concrete binding to set and read.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemColorNoneCircleBinding extends ViewDataBinding {
    protected IViewHolder viewHolder;
    protected OnItemRecyclerViewListener itemListener;

    public ItemColorNoneCircleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
