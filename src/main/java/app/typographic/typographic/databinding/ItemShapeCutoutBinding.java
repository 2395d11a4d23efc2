/*
 * Base for a shape-cutout cell binding. It holds the four variables its implementation binds: a
 * list of integer positions, the item, the item listener and the view holder.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemShapeCutoutBinding extends ViewDataBinding {
    @Nullable
    protected java.util.List<java.lang.Integer> positions;
    @Nullable
    protected app.typographic.typographic.entities.ui.ShapeCutoutUI.Item item;
    @Nullable
    protected com.base.listener.OnItemRecyclerViewListener itemListener;
    @Nullable
    protected com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder;
    /**
     * Forwards the local field count unchanged; the implementation passes 0.
     */
    public ItemShapeCutoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
