/*
 * Abstract base for the remote texture tile, declaring the remote item, click listener and view
 * holder that its subclass binds and reads.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.TextureUI;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemTextureRemoteBinding extends ViewDataBinding {

    public ItemTextureRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Source of the image path; when it is null, binding loads the image with a null path.
     */
    @Nullable
    protected TextureUI.RemoteItem mRemoteItem;
    @Nullable
    protected OnItemRecyclerViewListener mItemListener;
    @Nullable
    protected IBindingViewHolder mViewHolder;
}
