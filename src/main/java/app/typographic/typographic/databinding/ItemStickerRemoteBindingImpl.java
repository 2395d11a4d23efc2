/*
 * Binds a remote sticker tile made of a card and an image, whose source is the path of the
 * StickerUI.RemoteItem loaded through BindingAdapter.loadImageUrl. Each setter records a bit in
 * mDirtyFlags and requests a rebind, and executeBindings consumes the bits to decide which views
 * to refresh. A card click goes to clicker, which passes the current view holder and its adapter
 * position to the item listener when both are set. There is no lock overlay here, so the item
 * supplies only its path.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.view.FitCardView;

public class ItemStickerRemoteBindingImpl extends ItemStickerRemoteBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FitCardView mCardView;
    /**
     * AppCompat image view that takes the remote path; it is index 1 of the mapped views.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mImageView;
    // listeners
    private final View.OnClickListener mClickCallback;

    public ItemStickerRemoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: the card at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemStickerRemoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mCardView = (FitCardView) bindings[0];
        this.mCardView.setTag(null);
        this.mImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mImageView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Sets the flags to 0x8 only, so the first bind attaches the click listener and loads the
        // item's image.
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
        // Ids 9, 7 and 3 route to the listener, holder and item setters. Any other id returns
        // false and marks nothing dirty.
        boolean variableSet = true;
        if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        } else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IBindingViewHolder) variable);
        } else if (3 == variableId) {
            setRemoteItem((app.typographic.typographic.entities.ui.StickerUI.RemoteItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRemoteItem(@Nullable app.typographic.typographic.entities.ui.StickerUI.RemoteItem RemoteItem) {
        this.mRemoteItem = RemoteItem;
        synchronized (this) {
            // Bit 0x4 falls inside mask 0xc, so the next bind reloads the image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IBindingViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized (this) {
            // Bit 0x2 changes no view; clicker picks up the new holder on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener itemListener) {
        this.mItemListener = itemListener;
        synchronized (this) {
            // Bit 0x1 likewise changes no view; the listener is only read inside clicker.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observed fields are registered (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed together, so a setter running afterwards re-marks its bit
        // and schedules another bind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.typographic.typographic.entities.ui.StickerUI.RemoteItem remoteItem = mRemoteItem;
        java.lang.String remoteItemPath = null;

        // Mask 0xc is remoteItem 0x4 | invalidateAll 0x8. Example: setItemListener alone gives
        // 0x1, and 0x1 & 0xc = 0, so the image is not reloaded.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null item leaves the path null, and that null is still passed to loadImageUrl.
            if (remoteItem != null) {
                // read remoteItem.path
                remoteItemPath = remoteItem.getPath();
            }
        }
        // Only a full invalidation attaches the listener, and it is the same wrapper each time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mCardView.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            app.typographic.typographic.bindingadapter.BindingAdapter.loadImageUrl(this.mImageView, remoteItemPath);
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
        // The click is dropped if either the listener or the holder is null. The adapter position
        // is read at click time.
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
