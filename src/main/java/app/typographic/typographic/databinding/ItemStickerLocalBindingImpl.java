/*
 * Binds one local sticker tile made of a card, an image and a lock overlay, with the AssetItem in
 * mItem supplying the image path and the lock state. Each setter stores its value, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, then
 * refreshes only the views whose inputs changed. Clicks on the card reach clicker, which reads the
 * current listener and view holder and forwards the holder with its adapter position. The
 * constructor ends with invalidateAll so that the first bind attaches the click listener and loads
 * the item.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.view.FitCardView;

import com.base.extensions.ImageExtensions;

public class ItemStickerLocalBindingImpl extends ItemStickerLocalBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    /**
     * Null include and id tables are passed to mapBindings, so views are resolved only through the
     * three tagged slots the constructor reads.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FitCardView mCardView;
    @NonNull
    private final android.widget.ImageView mImageView;
    @NonNull
    private final android.widget.FrameLayout mLockLayout;
    // listeners
    private final View.OnClickListener mClickCallback;

    public ItemStickerLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 3 views, which the private constructor indexes from 0 to
        // 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemStickerLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Index 0 is the card, 1 the image and 2 the lock layout. Each cast throws
        // ClassCastException if the layout's view order changes. Each view's tag is reset to null
        // once the view is held in a field.
        this.mCardView = (FitCardView) bindings[0];
        this.mCardView.setTag(null);
        this.mImageView = (android.widget.ImageView) bindings[1];
        this.mImageView.setTag(null);
        this.mLockLayout = (android.widget.FrameLayout) bindings[2];
        this.mLockLayout.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x8 alone and schedules the
        // first executeBindings.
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
            // Replaces the flags instead of ORing into them. 0x8 alone is enough because every
            // update branch in executeBindings also tests bit 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id not handled here. A handled id given an object of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        } else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IBindingViewHolder) variable);
        } else if (3 == variableId) {
            setAssetItem((app.typographic.typographic.entities.ui.StickerUI.AssetItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAssetItem(@Nullable app.typographic.typographic.entities.ui.StickerUI.AssetItem AssetItem) {
        this.mItem = AssetItem;
        synchronized (this) {
            // Bit 0x4 makes the next bind reload the image and the lock state, but it does not
            // reattach the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IBindingViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized (this) {
            // Bit 0x2 triggers no view update, because clicker reads mViewHolder at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener itemListener) {
        this.mItemListener = itemListener;
        synchronized (this) {
            // Bit 0x1 likewise changes no view, because clicker reads mItemListener when a click
            // arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to super is 0), so a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during the bind sets its
        // bit afresh and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.typographic.typographic.entities.ui.StickerUI.AssetItem item = mItem;
        java.lang.String itemPath = null;
        boolean itemIsLock = false;

        // 0xc covers item (0x4) and invalidateAll (0x8). Example: after only setAssetItem,
        // dirtyFlags is 0x4. 0x4 & 0xc is nonzero, so the views refresh, while 0x4 & 0x8 is zero,
        // so the listener is left as is.
        if ((dirtyFlags & 0xcL) != 0) {
            // With a null item the path stays null and itemIsLock stays false, and these defaults
            // are still pushed to both views.
            if (item != null) {
                // read item.path
                itemPath = item.getPath();
                // read item.isLock
                itemIsLock = item.isLock();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mCardView.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ImageExtensions.loadImage(this.mImageView, itemPath);
            com.base.extensions.ViewExtensions.setVisibilityView(this.mLockLayout, itemIsLock, null);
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



        // Nothing happens unless both the listener and the holder are set. The position is read
        // from the holder at click time, not at bind time.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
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
        flag 2 (0x4L): item
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
