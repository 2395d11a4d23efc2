/*
 * Keeps a gallery picker cell in step with its item, holder and listener. The setters store a
 * value, set a dirty bit under the lock and request a rebind. executeBindings then loads the image
 * and refreshes the count badge when the item bit or the initial-pass bit is set, and attaches the
 * click callback only on the initial pass or after invalidateAll. Listener and holder bits trigger
 * a pass that changes no view, since clicker reads both fields at click time.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.entities.ui.SelectImagesUI;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Shows one gallery image from its item's URI with a badge counting how often it was picked, and
 * passes clicks on the root frame to itemListener with the holder's current adapter position.
 */
public class ItemSelectGalleryImageBindingImpl extends ItemSelectGalleryImageBinding implements OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    public ItemSelectGalleryImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root frame, the image and the badge text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelectGalleryImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Field initializers already ran after super, so this replaces the all-ones start value
        // with 0x8, making the first pass load the image, set the badge and attach the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x8 alone reaches every branch of executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 9, 7 and 3 map to listener, holder and item. The casts are unchecked, so a wrong
        // type throws ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (9 == variableId) {
            setItemListener((OnItemRecyclerViewListener) variable);
        }
        else if (7 == variableId) {
            setViewHolder((IViewHolder) variable);
        }
        else if (3 == variableId) {
            setItem((SelectImagesUI.GalleryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemListener(@Nullable OnItemRecyclerViewListener ItemListener) {
        this.itemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewHolder(@Nullable IViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * In this file the item holds bit 0x4, not 0x1 as the data variable does in the quote and font
     * rows, and the masks in executeBindings follow this mapping.
     */
    public void setItem(@Nullable SelectImagesUI.GalleryItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step lets a setter that runs mid-pass queue
        // its own pass. Example: setItemListener plus setViewHolder give 0x3, which matches
        // neither 0xc nor 0x8, so nothing is redrawn.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataUriString = null;
        // These are the values for a null item: a null URI and a count of 0, so the badge ends up
        // hidden.
        int itemCountSelect = 0;
        SelectImagesUI.GalleryItem Item = this.item;

        // 0xc is item (0x4) plus the initial pass (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                if (Item != null) {
                    itemDataUriString = Item.getData().getUriString();
                    itemCountSelect = Item.getCountSelect();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.base.extensions.ImageExtensions.loadImage(this.mboundView1, itemDataUriString);
            // The badge shows how many times this image is in the selection, hidden while it is
            // not picked.
            this.mboundView2.setText(java.lang.String.valueOf(itemCountSelect));
            // Example: a count of 2 shows "2" and the badge is visible; a count of 0 writes "0"
            // but sets GONE, so the badge takes no space. Any count below 1 hides it.
            this.mboundView2.setVisibility(itemCountSelect > 0 ? View.VISIBLE : View.GONE);
        }
    }
    // callback impls
    @Override
    public final void clicker(int id, View callbackArg_0) {
        OnItemRecyclerViewListener ItemListener = this.itemListener;
        IViewHolder viewHolder = this.viewHolder;
        // The click is dropped unless both the listener and the holder are set.
        if (ItemListener != null && viewHolder != null) {
            // The position is read when the click happens and passed on without a range check.
            ItemListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemListener
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
