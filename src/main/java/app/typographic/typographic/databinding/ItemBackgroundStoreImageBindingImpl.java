/*
 * Shows a store item as a card whose image view loads the item's data file path. setItem stores
 * the item, sets dirty bit 0x4 and requests a rebind. executeBindings then takes and clears the
 * dirty bits under the lock and reloads the image when the item or invalidate-all bit is set. The
 * constructor must collect the views, clear their binding tags and call invalidateAll so that the
 * first pass loads the image.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemBackgroundStoreImageBindingImpl extends ItemBackgroundStoreImageBinding  {

    /**
     * Both are null: there are no included layouts and no views kept only by id, so mapBindings
     * finds every view by its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final app.typographic.typographic.view.FitCardView mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemBackgroundStoreImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a two-slot array with the card at index 0 and the image at index 1,
        // which the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundStoreImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with just the invalidate-all bit 0x8, which
                // the 0xc mask in executeBindings includes, so the next pass loads the image.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through and return false, so the caller learns that the layout has no
        // such variable.
        if (14 == variableId) {
            setIds((java.util.List<java.lang.Integer>) variable);
        }
        else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (3 == variableId) {
            setItem((app.typographic.typographic.entities.ui.BackgroundStoreUI.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(app.typographic.typographic.entities.ui.BackgroundStoreUI.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 marks the item, and 0x4 & 0xc is nonzero, so the next pass reloads the
            // image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setIds(java.util.List<java.lang.Integer> Ids) {
        this.mIds = Ids;
    }
    public void setViewHolder(com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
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
        app.typographic.typographic.entities.ui.BackgroundStoreUI.Item item = mItem;
        java.lang.String dataFilePath = null;
        app.typographic.typographic.entities.data.LocalFile itemData = null;

        // Entered when the item bit or the invalidate-all bit is set. A null item or null data
        // leaves the path null, and that null is still passed to loadImage.
        if ((dirtyFlags & 0xcL) != 0) {

            if(item != null) {
                // read item.data
                itemData = item.getData();
            }
            if(itemData != null) {
                // read item.data.filePath
                dataFilePath = itemData.getFilePath();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.base.extensions.ImageExtensions.loadImage(this.mboundView1, dataFilePath);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): item
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
