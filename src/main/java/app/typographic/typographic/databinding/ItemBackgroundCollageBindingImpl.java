/*
 * Binds a collage background list item whose only dynamic behavior is a click on its inner view.
 * That click is forwarded to a listener together with the view holder and its current adapter
 * position. The listener is attached once, on a full rebind. setListener and setViewHolder store
 * their values and mark dirty bits that executeBindings never tests, because clicker reads both
 * fields at click time.
 */
package app.typographic.typographic.databinding;

import android.view.View;

public class ItemBackgroundCollageBindingImpl extends ItemBackgroundCollageBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final app.typographic.typographic.view.FitCardView mboundView0;
    private final android.view.View mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemBackgroundCollageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two tagged views: the card root at index 0 and the clickable view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundCollageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Sets only the full-rebind bit 0x4, the one bit that executeBindings checks.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits 0x1 and 0x2 from the setters skip this branch, so the listener is set once per full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.base.listener.OnItemRecyclerViewListener listener = this.listener;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IBindingViewHolder viewHolder = this.viewHolder;
        // listener != null
        boolean listener_isNotNull = listener != null;
        // viewHolder != null
        boolean viewHolder_isNotNull = viewHolder != null;

        // Nothing is reported unless both the listener and the view holder are present. The
        // position comes from the holder at click time.
        if (listener_isNotNull) {

            if (viewHolder_isNotNull) {
            // listener.onItemClick(viewHolder, position)

            listener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
        }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 9 is the listener and id 7 the view holder. Other ids return false, and a value of
        // the wrong type fails the cast.
        if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IBindingViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(com.base.adapter.recyclerview.viewholder.IBindingViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x2 keeps hasPendingBindings true until the next executeBindings clears it, even
            // though that pass binds nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(com.base.listener.OnItemRecyclerViewListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
