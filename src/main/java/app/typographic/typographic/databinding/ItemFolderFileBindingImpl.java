/*
 * Binds one file row in a folder list: a root card, an image loaded from the item's URI string
 * with a placeholder, and an inner card. Setters store a variable, set its dirty bit under the
 * lock and request a rebind. executeBindings takes and clears the bits and reloads the image only
 * when the item bit or the 0x8 bit is set. Two click wrappers route taps through the image
 * listener: the root card leads to onItemClick and the inner card to lognClickListener. Both
 * receive the holder and its current position.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFolderFileBindingImpl extends ItemFolderFileBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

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
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView2;
    /**
     * Built once in the constructor and attached only in a pass carrying the 0x8 bit.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemFolderFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 view slots, read as bindings[0] to bindings[2].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFolderFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        // The wrapper ids match the cases in clicker: mCallback4 has id 2, which selects the
        // lognClickListener branch, and mCallback5 has id 1, which selects onItemClick.
        mCallback5 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Runs last, after the views and callbacks exist, and replaces the all-ones field
        // initializer with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x8 is the catch-all bit; it matches both the 0x8 and the 0xc masks.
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
        // Id 9 is the image listener here and id 3 the item. Bit order differs from the sibling
        // rows: imageListener is 0x1 and viewHolder is 0x2.
        if (9 == variableId) {
            setImageListener((app.typographic.typographic.statelisteners.OnImageListener) variable);
        }
        else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (3 == variableId) {
            setItem((app.typographic.typographic.entities.ui.FolderUI.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // 0x2 is in no mask; clicker reads the holder at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setImageListener(@Nullable app.typographic.typographic.statelisteners.OnImageListener ImageListener) {
        this.mImageListener = ImageListener;
        synchronized(this) {
            // 0x1 is in no mask either, so a new image listener changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setItem(@Nullable app.typographic.typographic.entities.ui.FolderUI.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x4 is in the 0xc mask and reloads the image.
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
        // Snapshot and clear under the setters' lock so that a bit set meanwhile is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataGetUriString = null;
        app.typographic.typographic.entities.data.UriItem itemData = null;
        app.typographic.typographic.entities.ui.FolderUI.Item item = mItem;

        // 0xc is item (0x4) plus 0x8. Example: if the item or its data is null,
        // itemDataGetUriString stays null, and that null is still passed to
        // loadImageWithPlaceholder.
        if ((dirtyFlags & 0xcL) != 0) {
            if (item != null) {
                itemData = item.getData();
            }
            if (itemData != null) {
                itemDataGetUriString = itemData.getUriString();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The root card gets the id 1 wrapper and mboundView2 the id 2 wrapper.
            this.mboundView0.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            app.typographic.typographic.bindingadapter.BindingAdapter.loadImageWithPlaceholder(this.mboundView1, itemDataGetUriString);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void clicker(int callbackId, android.view.View viewItemClick) {
        // Branches on the wrapper's id, and any other id does nothing. In both branches the tap is
        // dropped when the image listener or holder is null, and the position is read at tap time.
        switch(callbackId) {
            case 1 : {
                // localize variables for thread safety
                // imageListener
                app.typographic.typographic.statelisteners.OnImageListener imageListener = mImageListener;
                // viewHolder.getAdapterPosition()
                int viewHolderAdapterPosition = 0;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                // viewHolder
                com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
                // imageListener != null
                boolean imageListenerJavaLangObjectNull = false;



                imageListenerJavaLangObjectNull = (imageListener) != (null);
                if (imageListenerJavaLangObjectNull) {


                    viewHolderJavaLangObjectNull = (viewHolder) != (null);
                    if (viewHolderJavaLangObjectNull) {

                        viewHolderAdapterPosition = viewHolder.getAdapterPosition();
                        // Case 1 handles a tap on the root card.
                        imageListener.onItemClick(viewHolder, viewHolderAdapterPosition);
                    }
                }
                break;
            }
            case 2 : {
                // localize variables for thread safety
                // imageListener
                app.typographic.typographic.statelisteners.OnImageListener imageListener = mImageListener;
                // viewHolder.getAdapterPosition()
                int viewHolderAdapterPosition = 0;
                // viewHolder != null
                boolean viewHolderJavaLangObjectNull = false;
                // viewHolder
                com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
                // imageListener != null
                boolean imageListenerJavaLangObjectNull = false;



                imageListenerJavaLangObjectNull = (imageListener) != (null);
                if (imageListenerJavaLangObjectNull) {


                    viewHolderJavaLangObjectNull = (viewHolder) != (null);
                    if (viewHolderJavaLangObjectNull) {

                        viewHolderAdapterPosition = viewHolder.getAdapterPosition();
                        // Case 2 handles a tap on mboundView2 and passes the same holder and
                        // position that onItemClick would receive.
                        imageListener.lognClickListener(viewHolder, viewHolderAdapterPosition);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageListener
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
