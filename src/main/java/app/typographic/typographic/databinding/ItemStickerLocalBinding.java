/*
 * Base for a local sticker cell binding. It holds an asset item, an item listener and a view
 * holder in fields with an m prefix; here the holder's type is IBindingViewHolder rather than
 * IViewHolder.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStickerLocalBinding extends ViewDataBinding {
    @Nullable
    protected app.typographic.typographic.entities.ui.StickerUI.AssetItem mItem;
    @Nullable
    protected com.base.listener.OnItemRecyclerViewListener mItemListener;
    @Nullable
    protected com.base.adapter.recyclerview.viewholder.IBindingViewHolder mViewHolder;
    public ItemStickerLocalBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
