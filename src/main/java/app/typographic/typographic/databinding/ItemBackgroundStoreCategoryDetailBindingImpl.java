/*
 * Shows one background of a store category as a single image. setItem stores the item and sets bit
 * 0x1. The constructor's invalidateAll sets 0x2. executeBindings takes and clears the bits under
 * the lock and passes the item, possibly null, to loadBackgroundItem whenever either bit is set.
 * The holder and listener ids are accepted but stored nowhere, so no clicks are handled here.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A store background of a category, shown by its thumbnail.
 */
public class ItemBackgroundStoreCategoryDetailBindingImpl extends ItemBackgroundStoreCategoryDetailBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra views found only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final app.typographic.typographic.view.FitCardView mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemBackgroundStoreCategoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 the root card and 1 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundStoreCategoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping a pending 0x1; both bits share the 0x3
                // mask, so the item is still rebound.
                mDirtyFlags = 0x2L;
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
        // The view holder (7) and listener (9) are accepted; no view here reads them.
        if (3 == variableId) {
            // A value of another type throws ClassCastException here.
            setItem((app.typographic.typographic.entities.data.BackgroundStore.Item) variable);
        }
        else if (7 == variableId || 9 == variableId) {
        }
        else {
            // Any other id is ignored, and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(app.typographic.typographic.entities.data.BackgroundStore.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Clearing under the lock lets a setItem made during the pass queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.typographic.typographic.entities.data.BackgroundStore.Item item = mItem;

        // Mask 0x3 is item (0x1) together with invalidate all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // A null item is still passed on.
            app.typographic.typographic.bindingadapter.BindingAdapter.loadBackgroundItem(this.mboundView1, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
