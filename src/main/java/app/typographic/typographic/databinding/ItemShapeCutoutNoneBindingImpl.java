/*
 * Wires a cell that shows no item data: one overlay view gets a click callback and a long-click
 * listener, and both report to the item listener with the view holder. Setters set bit 0x1
 * (itemListener) or 0x2 (viewHolder) and request a rebind. executeBindings snapshots and clears
 * the bits under the lock. It attaches the click callback only when invalidate bit 0x4 is present,
 * and it re-registers the long-click for any bit.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemShapeCutoutNoneBindingImpl extends ItemShapeCutoutNoneBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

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
    /**
     * A plain view that receives both listeners.
     */
    @NonNull
    private final android.view.View mboundView1;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback4;

    public ItemShapeCutoutNoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: card 0 and overlay 1, matching the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemShapeCutoutNoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Sets the flags to exactly 0x4. Because 0x4 is also inside mask 0x7, the first pass
        // attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Routes id 9 to itemListener and 7 to viewHolder; any other id, including item ids used
        // by sibling layouts, returns false.
        if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is checked only by mask 0x7, so the next pass re-registers the long-click with the
     * new listener.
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
     * Bit 0x2 likewise matches only mask 0x7.
     */
    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter that runs during the pass after this swap sets bits for the next pass instead
        // of having them cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // itemListener
        com.base.listener.OnItemRecyclerViewListener ItemListener = this.itemListener;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = this.viewHolder;

        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback4);
        }
        // For example, flags 0x2 after setViewHolder gives 0x2 & 0x4 = 0, which keeps the click
        // callback, and 0x2 & 0x7 = 2, which re-registers the long-click.
        if ((dirtyFlags & 0x7L) != 0) {

            app.typographic.typographic.bindingadapter.BindingAdapter.setItemLongClickListener(this.mboundView1, ItemListener, viewHolder);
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


        // The click is ignored unless both values are set. The position passed is the holder's
        // adapter position at click time.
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
        flag 2 (0x4L): null
    flag mapping end*/
}
