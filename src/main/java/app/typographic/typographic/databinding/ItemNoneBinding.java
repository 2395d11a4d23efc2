package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Variables for the "no colour" row of the text colour lists. It binds no data of its own, only a
 * holder and a listener.
 */
public abstract class ItemNoneBinding extends ViewDataBinding {
    protected IViewHolder mViewHolder;
    protected OnItemRecyclerViewListener mListener;

    public ItemNoneBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
