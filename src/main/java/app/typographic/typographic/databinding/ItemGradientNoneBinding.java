/*
 * Holds the view holder, positions list and click listener for a gradient list entry that carries
 * no item field; unlike the sibling classes, these fields have no m prefix.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemGradientNoneBinding extends ViewDataBinding {
    protected IViewHolder viewHolder;
    protected List<Integer> positions;
    protected OnItemRecyclerViewListener listener;

    public ItemGradientNoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
