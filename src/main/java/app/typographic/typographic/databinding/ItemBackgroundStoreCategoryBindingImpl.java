/*
 * Shows a store category as its section name over a preview of its first background. setItem
 * stores the category and sets bit 0x1. invalidateAll, which the constructor calls, sets 0x2.
 * executeBindings clears the bits under the lock and redraws both views whenever either bit is
 * set. setVariable accepts the view holder and listener ids but stores neither, and no click
 * handler is attached.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A store category: the thumbnail of its first background under the section name.
 */
public class ItemBackgroundStoreCategoryBindingImpl extends ItemBackgroundStoreCategoryBinding  {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra views found only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final app.typographic.typographic.view.FitCardView mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    private final com.base.view.textview.ITextView mboundView2;

    public ItemBackgroundStoreCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: index 0 the root card, 1 the image and 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundStoreCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.base.view.textview.ITextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be found from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending item bit is dropped; 0x2 is in the
                // same 0x3 mask, so the pass still reads the current item.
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
            // A value that is not a BackgroundStore throws ClassCastException here.
            setItem((app.typographic.typographic.entities.data.BackgroundStore) variable);
        }
        else if (7 == variableId || 9 == variableId) {
        }
        else {
            // Any other id is ignored, and false is returned.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(app.typographic.typographic.entities.data.BackgroundStore Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count given to super is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under one lock means a setItem during the pass sets a
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.typographic.typographic.entities.data.BackgroundStore item = mItem;
        java.lang.String itemSection = null;
        app.typographic.typographic.entities.data.BackgroundStore.Item itemDataFirst = null;

        // Mask 0x3 is item (0x1) together with invalidate all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            // A null category leaves both the section and the first item null, and both nulls are
            // still passed to the views.
            if(item != null) {
                // read item.section
                itemSection = item.getSection();
                // read item.data[0], none for an empty category
                itemDataFirst = item.getData().isEmpty() ? null : item.getData().get(0);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadBackgroundItem receives null when the category is missing or has no data.
            app.typographic.typographic.bindingadapter.BindingAdapter.loadBackgroundItem(this.mboundView1, itemDataFirst);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemSection);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
