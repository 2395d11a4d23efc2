/*
 * Binds a store title row with two parts: a divider view whose visibility follows the holder's
 * adapter position, and a text view showing the title's text. Each setter stores its value, sets
 * its own dirty bit and requests a rebind. executeBindings takes and clears the bits under the
 * lock and updates only the views whose inputs changed.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ItemBackgroundStoreTitleBindingImpl extends ItemBackgroundStoreTitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.view.View mboundView1;
    private final com.base.view.textview.ITextView mboundView2;

    public ItemBackgroundStoreTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three bound views are collected: the row layout at index 0, the divider at 1 and the
        // text view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundStoreTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.base.view.textview.ITextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidate-all is bit 0x4, which both masks 0x5 and 0x6 in executeBindings
                // include, so a full pass updates both the divider and the text.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns false for ids it does not handle, so the caller can tell that the variable is
        // not in this layout.
        if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (3 == variableId) {
            setTitle((app.typographic.typographic.entities.ui.BackgroundStoreUI.Title) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(app.typographic.typographic.entities.ui.BackgroundStoreUI.Title Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x2 is in mask 0x6 but not in 0x5, so a new title resets only the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewHolder(com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x5, so a new holder re-reads the position and updates only
            // the divider.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
            // Taking and clearing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        app.typographic.typographic.entities.ui.BackgroundStoreUI.Title title = mTitle;
        int viewHolderAdapterPosition = 0;
        java.lang.String titleTitle = null;
        boolean viewHolderAdapterPositionNotZero = false;

        if ((dirtyFlags & 0x5L) != 0) {


            // A null holder leaves the position at 0, so the divider is treated like the first
            // item's. For example, position 2 gives true and position 0 gives false.
            if(viewHolder != null) {
                // read viewHolder.adapterPosition
                viewHolderAdapterPosition = viewHolder.getAdapterPosition();
            }
            // the divider is hidden for the first item only
            viewHolderAdapterPositionNotZero = viewHolderAdapterPosition != 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {


            if(title != null) {
                // read title.title
                titleTitle = title.getTitle();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.base.extensions.ViewExtensions.setVisibilityView(this.mboundView1, viewHolderAdapterPositionNotZero, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null title, or a title with null text, sends null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, titleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): title
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
