/*
 * Binds a share option cell: it shows the item's icon in an image view and its title in a text
 * view, and forwards clicks on the root layout to the item listener with the holder and its
 * current adapter position. Setters set bit 0x1 (itemListener), 0x2 (viewHolder) or 0x4 (item) and
 * request a rebind. executeBindings snapshots and clears the bits under the lock. Item or
 * invalidate (mask 0xc) refreshes the icon and title together; only invalidate (0x8) attaches the
 * click callback.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemShareBindingImpl extends ItemShareBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    /**
     * Receives the item's title in executeBindings.
     */
    @NonNull
    private final com.base.view.textview.ITextView mboundView2;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    public ItemShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root layout 0, icon 1, title 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.base.view.textview.ITextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Creates the callback before this call because the first pass attaches it. This call sets
        // the flags to exactly 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 lies inside mask 0xc, so the icon and title are
                // still refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes id 9 to itemListener, 7 to viewHolder and 3 to item; any other id returns false.
        if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (3 == variableId) {
            setItem((app.typographic.typographic.entities.ui.ShareUI.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 appears in no mask, so only clicker reads the listener.
     */
    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener ItemListener) {
        this.itemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is also unchecked; the holder is read only at click time.
     */
    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside mask 0xc, so the icon and title both refresh.
     */
    public void setItem(@Nullable app.typographic.typographic.entities.ui.ShareUI.Item Item) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The icon defaults to 0 and the title to null when the item or its data is null. The
        // defaults are still passed to the views.
        int ItemDataIcon = 0;
        java.lang.String ItemDataTitle = null;
        app.typographic.typographic.entities.ui.ShareUI.Item Item = this.item;
        app.typographic.typographic.entities.type.Share ItemData = null;

        if ((dirtyFlags & 0xcL) != 0) {

                if (Item != null) {
                    // read item.data
                    ItemData = Item.getData();
                }


                // The icon and title come from the same data object, so they always refresh
                // together.
                if (ItemData != null) {
                    // read item.data.icon
                    ItemDataIcon = ItemData.getIcon();
                    // read item.data.title
                    ItemDataTitle = ItemData.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidate, because mCallback6 is final.
            this.mboundView0.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // For example, flags 0x4 after setItem gives 0x4 & 0xc = 4, so both views refresh,
            // while 0x4 & 0x8 = 0 leaves the click callback alone. Here loadImage receives an int,
            // unlike the string paths in the other cells.
            com.base.extensions.ImageExtensions.loadImage(this.mboundView1, ItemDataIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ItemDataTitle);
        }
    }
    // callback impls
    @Override
    public final void clicker(int id, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // itemListener != null
        boolean ItemListenerJavaLangObjectNull = false;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = this.viewHolder;
        // itemListener
        com.base.listener.OnItemRecyclerViewListener ItemListener = this.itemListener;



        // Forwards the click only when both the listener and the holder are set, using the
        // holder's position at click time.
        ItemListenerJavaLangObjectNull = (ItemListener) != (null);
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (ItemListenerJavaLangObjectNull) {
            if (viewHolderJavaLangObjectNull) {

                ItemListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
            }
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
