/*
 * Holds the view holder and item listener that ItemColorPaletteCreateBindingImpl reads when its
 * card is tapped; the constructor only forwards to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemColorPaletteCreateBinding extends ViewDataBinding {
    /**
     * Typed as IBindingViewHolder, while the other palette row bindings use IViewHolder.
     */
    protected IBindingViewHolder bindingViewHolder;
    protected OnItemRecyclerViewListener itemListener;

    public ItemColorPaletteCreateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
