/*
 * Abstract base holding the three bindable values of the remote sticker tile; its subclass assigns
 * them through setters and reads them when binding and on click.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.StickerUI;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemStickerRemoteBinding extends ViewDataBinding {

    public ItemStickerRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Nullable
    protected OnItemRecyclerViewListener mItemListener;
    /**
     * Null until set, in which case binding loads a null path.
     */
    @Nullable
    protected StickerUI.RemoteItem mRemoteItem;
    @Nullable
    protected IBindingViewHolder mViewHolder;
}
