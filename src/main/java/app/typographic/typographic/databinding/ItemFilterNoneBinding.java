package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Holds the variables of the "no filter" cell: its view holder and the item listener. Both may be
 * null.
 */
public abstract class ItemFilterNoneBinding extends ViewDataBinding {

    @Nullable
    protected IViewHolder mViewHolder;
    @Nullable
    protected OnItemRecyclerViewListener mItemListener;

    public ItemFilterNoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
