/*
 * Base for a cell binding that shows no item data. It holds only the item listener and view
 * holder, which its implementation uses to wire click and long-click.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemShapeCutoutNoneBinding extends ViewDataBinding {
    @Nullable
    protected com.base.listener.OnItemRecyclerViewListener itemListener;
    @Nullable
    protected com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder;
    public ItemShapeCutoutNoneBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
