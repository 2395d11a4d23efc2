/*
 * Binds a transparent-background card. Two views take their UI state from the holder's adapter
 * position and the ids list, and a third forwards clicks to the item listener. Setters store a
 * variable, set its dirty bit and request a rebind. executeBindings snapshots and clears the bits
 * under the lock and updates only the affected views. The listener is never read during binding,
 * only when a click arrives.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Implements MyClick so it can be passed as the target of the click wrapper built in the
 * constructor.
 */
public class ItemBackgroundTransparentBindingImpl extends ItemBackgroundTransparentBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final app.typographic.typographic.view.FitCardView mboundView0;
    private final android.view.View mboundView1;
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    private final android.view.View mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemBackgroundTransparentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views are collected: the card at index 0, a view at 1, an image at 2 and the click
        // target at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundTransparentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside both masks 0xe and 0x8, so a full pass both applies the UI
                // state and attaches the click listener.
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
        if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (14 == variableId) {
            setIds((java.util.List<java.lang.Integer>) variable);
        }
        else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(com.base.listener.OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in no mask in executeBindings, so setting the listener triggers a pass
            // that updates no view; the new listener takes effect at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setIds(java.util.List<java.lang.Integer> Ids) {
        this.mIds = Ids;
        synchronized(this) {
            // Bit 0x2 is in mask 0xe, so a new ids list re-applies the UI state to both views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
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
        java.util.List<java.lang.Integer> ids = mIds;
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        int viewHolderAdapterPosition = 0;

        // Mask 0xe covers ids, holder and invalidate-all. A null holder leaves the position at 0,
        // so the state is applied as for the first position.
        if ((dirtyFlags & 0xeL) != 0) {

            if(viewHolder != null) {
                // read viewHolder.adapterPosition
                viewHolderAdapterPosition = viewHolder.getAdapterPosition();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Both views get the same position, ids list and CHANGE_VISIBLE mode, so they change
            // together.
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView1, java.lang.Integer.valueOf(viewHolderAdapterPosition), ids, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView2, java.lang.Integer.valueOf(viewHolderAdapterPosition), ids, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full pass, because the listener object never changes after
            // construction.
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }
    // callbacks

    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // listener
        com.base.listener.OnItemRecyclerViewListener listener = mListener;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        viewHolderJavaLangObjectNull = (viewHolder) != (null);




        // The listener and holder are copied to locals first, and a click with either one null is
        // ignored. The position is read at click time rather than taken from the last bind, so it
        // reflects the holder's current place.
        if((listener) != (null)) {



            if(viewHolderJavaLangObjectNull) {

                listener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): ids
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
