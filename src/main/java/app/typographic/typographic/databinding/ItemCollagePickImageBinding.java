/*
 * Abstract binding base for a pick-image tile, holding the view holder and item listener as
 * protected state that the concrete binding's setters write and its click handler reads.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemCollagePickImageBinding extends ViewDataBinding {
    protected IViewHolder viewHolder;
    protected OnItemRecyclerViewListener listener;

    public ItemCollagePickImageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
