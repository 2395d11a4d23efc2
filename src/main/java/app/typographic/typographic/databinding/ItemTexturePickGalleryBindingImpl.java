/*
 * Binds the gallery pick tile, which shows no item data and only forwards clicks. The click
 * wrapper is attached to the inner click view rather than to the card. clicker passes the current
 * view holder and its adapter position to the item listener. Setters still mark dirty bits and
 * request rebinds, but only the invalidateAll bit makes executeBindings do anything.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.view.FitCardView;

public class ItemTexturePickGalleryBindingImpl extends ItemTexturePickGalleryBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FitCardView mCardView;
    /**
     * Index 1 of the mapped views and the only view that is given the click listener.
     */
    @NonNull
    private final android.view.View mClickView;
    // listeners
    private final View.OnClickListener mClickCallback;

    public ItemTexturePickGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views are mapped: the card at 0 and the click view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTexturePickGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mCardView = (FitCardView) bindings[0];
        this.mCardView.setTag(null);
        this.mClickView = (android.view.View) bindings[1];
        this.mClickView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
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
            // 0x4 is the invalidateAll bit in this two-variable binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 9 and 7 are handled; any other id returns false.
        boolean variableSet = true;
        if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        } else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IBindingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IBindingViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized (this) {
            // executeBindings never tests bit 0x2, yet hasPendingBindings reports true until the
            // scheduled bind clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener itemListener) {
        this.mItemListener = itemListener;
        synchronized (this) {
            // Bit 0x1 likewise changes no view; clicker reads the new listener on the next click.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setViewHolder alone the flags are 0x2, and 0x2 & 0x4 = 0, so the bind
        // only clears the flags.
        if ((dirtyFlags & 0x4L) != 0) {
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
        // Both references must be non-null for the click to be forwarded; otherwise the click is
        // ignored.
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
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
