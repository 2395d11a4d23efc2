/*
 * Base for a share option cell binding. It holds the item, view holder and item listener that its
 * implementation reads to show an icon and a title and to report clicks.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemShareBinding extends ViewDataBinding {
    @Nullable
    protected app.typographic.typographic.entities.ui.ShareUI.Item item;
    @Nullable
    protected com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder;
    @Nullable
    protected com.base.listener.OnItemRecyclerViewListener itemListener;
    public ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
