/*
 * Binds one selectable image cell. It loads the item's data URI string into an image view and
 * forwards clicks on the root frame to the item listener, passing the view holder and its adapter
 * position. Each setter stores its variable, sets its own bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the instance lock and updates
 * only the views whose inputs changed. Bit 0x8 is set only by invalidateAll, and it is the only
 * bit that makes the pass attach the click callback.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.R;

public class ItemSelectItemBindingImpl extends ItemSelectItemBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the buttonClose id to slot 2 of the bindings array, so mapBindings places that view
        // where the constructor hands it to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonClose, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Receives the image loaded from item.data.uriString in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ItemSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must have 3 slots, because the private constructor reads indexes 0, 1 and 2:
        // the root frame, the image and buttonClose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view for lookup once the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Associates this binding with the root view so later lookups from the root find it.
        setRootTag(root);
        // listeners
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // mCallback2 must exist before this call, because the first pass attaches it to the root
        // frame. The call also replaces the all-ones initial mDirtyFlags with exactly 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The lone 0x8 bit still forces a full pass, because the
                // item mask 0xc includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since the last executeBindings
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes id 9 to itemListener, 7 to viewHolder and 3 to item. Any other id returns false,
        // meaning this layout has no such variable. A value of the wrong type fails the cast with
        // ClassCastException; null passes the cast.
        if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (3 == variableId) {
            setItem((app.typographic.typographic.entities.ui.SelectImagesUI.SelectItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which no mask in executeBindings checks. The listener drives no view and is
     * read only when clicker runs.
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
     * Sets bit 0x2, which is also unchecked by executeBindings. clicker reads the holder at click
     * time.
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
     * Sets bit 0x4, which falls inside mask 0xc, so the next pass reloads the image.
     */
    public void setItem(@Nullable app.typographic.typographic.entities.ui.SelectImagesUI.SelectItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the local field count is 0).
        // Changes inside an item reach the views only through another setItem call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step. A setter that runs during the pass
        // then sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringItemDataUriString = null;
        app.typographic.typographic.entities.data.UriItem ItemData = null;
        app.typographic.typographic.entities.ui.SelectImagesUI.SelectItem Item = this.item;

        // Mask 0xc means item (0x4) or invalidate (0x8). A null item or null data leaves the
        // string null, and that null is still passed to loadImage.
        if ((dirtyFlags & 0xcL) != 0) {

                if (Item != null) {
                    // read item.data
                    ItemData = Item.getData();
                }


                if (ItemData != null) {
                    // read item.data.uriString
                    javaLangStringItemDataUriString = ItemData.getUriString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The callback object never changes, so it is attached only on a full invalidate. For
            // example, flags 0x4 after setItem gives 0x4 & 0x8 = 0 and skips this step.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs for flags 0x4 (0x4 & 0xc = 4) and for 0x8, but not for 0x1 or 0x2 alone.
            com.base.extensions.ImageExtensions.loadImage(this.mboundView1, javaLangStringItemDataUriString);
        }
    }
    // callback impls
    @Override
    public final void clicker(int id, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemListener != null
        boolean ItemListenerJavaLangObjectNull = false;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = this.viewHolder;
        // itemListener
        com.base.listener.OnItemRecyclerViewListener ItemListener = this.itemListener;



        // The click is dropped unless both the listener and the holder are set. The position is
        // read when the click happens, so it reflects the holder's current adapter position.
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
