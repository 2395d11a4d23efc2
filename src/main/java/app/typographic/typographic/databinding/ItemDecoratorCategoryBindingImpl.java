/*
 * Binds a decoration category row: a layout root with a click wrapper, and an item view that
 * receives the category's icon and name text through the shared binding adapters. Setters store a
 * value, OR in a bit (listener 0x1, viewHolder 0x2, category 0x4), notify and request a rebind.
 * executeBindings takes and clears the flags under the lock and updates the item view only for
 * mask 0xc. Clicks reach clicker, which passes the holder's current adapter position to the
 * listener.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDecoratorCategoryBindingImpl extends ItemDecoratorCategoryBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final app.typographic.typographic.view.ItemView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemDecoratorCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views are mapped: the root layout at index 0 and the item view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }

    private ItemDecoratorCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.typographic.typographic.view.ItemView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    // callback impls
    @Override
    public final void clicker(int source, View view) {
        // localize variables for thread safety
        com.base.listener.OnItemRecyclerViewListener listenerCallback = mlistener;
        com.base.adapter.recyclerview.viewholder.IBindingViewHolder listenerViewHolder = mviewHolder;

        // A tap does nothing unless both the listener and the holder are set; the position is read
        // at tap time.
        if (listenerCallback != null) {
            if (listenerViewHolder == null) {
                return;
            }
            listenerCallback.onItemClick(listenerViewHolder, listenerViewHolder.getAdapterPosition());
        }
    }

    /**
     * Bit 0x4 is the only setter bit in mask 0xc, so only a new category or an invalidation
     * refreshes the icon and title.
     */
    public void setCategory(@Nullable
                                    app.typographic.typographic.entities.ui.DecoratorUI.Category Category) {
        this.mcategory = Category;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bits 0x2 here and 0x1 for the listener match no mask in executeBindings, so these setters
     * change no view.
     */
    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IBindingViewHolder ViewHolder) {
        this.mviewHolder = ViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(@Nullable com.base.listener.OnItemRecyclerViewListener Listener) {
        this.mlistener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local observable fields, no field change can schedule a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together, so bits set by a setter during the bind
        // survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int categoryDataIcon = 0;
        java.lang.String categoryDataNameToString = null;
        app.typographic.typographic.entities.type.DecorationType categoryData = null;
        int categoryDataName = 0;
        app.typographic.typographic.entities.ui.DecoratorUI.Category category = null;

        category = mcategory;
        if ((dirtyFlags & 0xcL) != 0) {
            if (category != null)
                categoryData = category.getData();
            // A null category or null data leaves both the icon and the name at 0.
            if (categoryData != null) {
                categoryDataIcon = categoryData.getIcon();
                categoryDataName = categoryData.getName();
            }
            // The string lookup runs even when the name is 0, so a missing category still passes 0
            // to ResourceUtils.
            categoryDataNameToString = com.base.utils.ResourceUtils.getStringResource(categoryDataName);
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The icon and the title both go to the same item view through BindingAdapter.
            app.typographic.typographic.bindingadapter.BindingAdapter.loadIcon(this.mboundView1, categoryDataIcon);
            app.typographic.typographic.bindingadapter.BindingAdapter.setTitle(this.mboundView1, categoryDataNameToString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one notified by its setter; any other id returns false.
        if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        } else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IBindingViewHolder) variable);
        } else if (3 == variableId) {
            setCategory((app.typographic.typographic.entities.ui.DecoratorUI.Category) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment clears any pending setter bits, but 0x8 alone satisfies both the listener
            // branch and mask 0xc.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
