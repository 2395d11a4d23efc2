package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Variables for the custom-colour choice, which opens the colour picker. It binds no data of its own, only a holder and a listener.
 */
public abstract class ItemCollageColorCustomBinding extends ViewDataBinding {
    protected IViewHolder viewHolder;
    protected OnItemRecyclerViewListener listener;

    public ItemCollageColorCustomBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
