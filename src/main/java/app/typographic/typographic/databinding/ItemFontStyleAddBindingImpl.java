/*
 * Binds the add row: a LinearLayout root whose click forwards the current view holder and its
 * adapter position to the item listener. The two setters only store values and request a rebind,
 * since no view displays them. executeBindings does nothing but attach the click listener on a
 * full refresh, and clicker reads both fields when the click happens.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

public class ItemFontStyleAddBindingImpl extends ItemFontStyleAddBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback3;
    /**
     * Bits: 0x1 listener, 0x2 holder, 0x4 full refresh; the constructor's invalidateAll narrows
     * this initial all-ones value to 0x4.
     */
    private long mDirtyFlags = -1L;


    public ItemFontStyleAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No ids are listed, so mapBindings fills a single slot, the root layout, which the
        // constructor reads as bindings[0].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemFontStyleAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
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
    public boolean setVariable(int variableId, Object variable)  {
        // Id 7 sets the holder and id 9 the listener; any other id returns false without changing
        // anything.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bits 0x2 and 0x1 from the setters are never tested by executeBindings, so these
            // calls cause a pass that changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(com.base.listener.OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Clearing under the lock keeps bits set by setters running at the same time for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit attaches mCallback3; it is set at construction and by any
        // later invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
    }

    /**
     * Handles clicks from mCallback3, ignoring sourceId and the view; the listener is called only
     * when it and the holder are both non-null.
     */
    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.base.listener.OnItemRecyclerViewListener Listener = mListener;
        // holder
        com.base.adapter.recyclerview.viewholder.IViewHolder Holder = mViewHolder;
        // listener != null
        boolean ListenerJavaLangObjectNull = false;
        // holder != null
        boolean HolderJavaLangObjectNull4 = false;



        ListenerJavaLangObjectNull = (Listener) != (null);
        if (ListenerJavaLangObjectNull) {




            HolderJavaLangObjectNull4 = (Holder) != (null);
            if (HolderJavaLangObjectNull4) {

                // callback: listener.onItemClick(holder, position)
                Listener.onItemClick(Holder, Holder.getAdapterPosition());
            }
        }
    }
}
