/*
 * Abstract base for the gallery pick tile, holding only a click listener and the view holder
 * passed to it, with no item data.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemTexturePickGalleryBinding extends ViewDataBinding {

    public ItemTexturePickGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Read at click time; a null listener drops the click.
     */
    @Nullable
    protected OnItemRecyclerViewListener mItemListener;
    @Nullable
    protected IBindingViewHolder mViewHolder;
}
