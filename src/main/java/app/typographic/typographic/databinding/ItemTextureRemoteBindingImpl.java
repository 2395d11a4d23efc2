/*
 * Binds a remote texture tile made of a card, an image loaded from the TextureUI.RemoteItem's path
 * through BindingAdapter.loadImageUrl, and a separate click view. Setters mark bits in mDirtyFlags
 * and request a rebind, and executeBindings consumes those bits. It reloads the image when the
 * item bit or a full invalidation is marked. It attaches the click wrapper to the click view only
 * on full invalidation. Clicks go to clicker, which hands the current view holder and its adapter
 * position to the item listener.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.view.FitCardView;

public class ItemTextureRemoteBindingImpl extends ItemTextureRemoteBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FitCardView mCardView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mImageView;
    /**
     * Receives the click listener instead of the card; it is index 2 of the mapped views.
     */
    @NonNull
    private final android.view.View mClickView;
    // listeners
    private final View.OnClickListener mClickCallback;

    public ItemTextureRemoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: card 0, image 1 and click view 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemTextureRemoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mCardView = (FitCardView) bindings[0];
        this.mCardView.setTag(null);
        this.mImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mImageView.setTag(null);
        this.mClickView = (android.view.View) bindings[2];
        this.mClickView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Leaves only bit 0x8 set, so the first bind loads the image and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 9, 7 and 3 map to the listener, holder and item setters. Any other id returns false
        // and marks nothing dirty.
        boolean variableSet = true;
        if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        } else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IBindingViewHolder) variable);
        } else if (3 == variableId) {
            setRemoteItem((app.typographic.typographic.entities.ui.TextureUI.RemoteItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRemoteItem(@Nullable app.typographic.typographic.entities.ui.TextureUI.RemoteItem RemoteItem) {
        this.mRemoteItem = RemoteItem;
        synchronized (this) {
            // Bit 0x4 is in mask 0xc, so the image reloads on the next bind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IBindingViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized (this) {
            // Bit 0x2 triggers no view change; the holder is read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener itemListener) {
        this.mItemListener = itemListener;
        synchronized (this) {
            // The same holds for bit 0x1 and the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a concurrent setter's bit is kept for the
        // rebind that setter schedules.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.typographic.typographic.entities.ui.TextureUI.RemoteItem remoteItem = mRemoteItem;
        java.lang.String remoteItemPath = null;

        // 0xc is remoteItem 0x4 | invalidateAll 0x8. Example: setting both the item and the
        // listener gives flags 0x5. 0x5 & 0xc = 0x4, so the path is read and the image reloaded,
        // while 0x5 & 0x8 = 0 leaves the listener alone.
        if ((dirtyFlags & 0xcL) != 0) {
            if (remoteItem != null) {
                // read remoteItem.path
                remoteItemPath = remoteItem.getPath();
            }
        }
        // Runs even for a null item, passing a null path to loadImageUrl.
        if ((dirtyFlags & 0xcL) != 0) {
            app.typographic.typographic.bindingadapter.BindingAdapter.loadImageUrl(this.mImageView, remoteItemPath);
        }
        // The same wrapper is reattached, and only on a full invalidation, so the click view keeps
        // one listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mClickView.setOnClickListener(mClickCallback);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // itemListener
        com.base.listener.OnItemRecyclerViewListener itemListener = mItemListener;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IBindingViewHolder viewHolder = mViewHolder;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        itemListenerJavaLangObjectNull = (itemListener) != (null);
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        // The click is forwarded only when the listener and the holder are both non-null, with the
        // position read at click time.
        if (itemListenerJavaLangObjectNull) {


            if (viewHolderJavaLangObjectNull) {
                itemListener.onItemClick((viewHolder), (viewHolder.getAdapterPosition()));
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemListener
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): remoteItem
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
