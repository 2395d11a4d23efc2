/*
 * Wires the single card of a "no colour" row to a click callback and nothing else. The listener
 * and holder setters store their values, set a bit and request a rebind. executeBindings acts only
 * on the full-rebind bit, attaching the callback after construction or invalidateAll, and each
 * click reads whatever listener and holder are current.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.view.FitCardView;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Binds the single card of item_none and sends its clicks to the listener with the holder's
 * adapter position. Dirty bits: 1 listener, 2 view holder, 4 full rebind.
 */
public class ItemNoneBindingImpl extends ItemNoneBinding implements OnClickListener.MyClick {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final FitCardView mboundView0;
    private final View.OnClickListener mCallback1;
    /**
     * Starts as all ones, but the constructor's invalidateAll narrows it to 4 before any binding
     * pass.
     */
    private long mDirtyFlags = -1L;

    public ItemNoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot: the card is both the root and the only bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemNoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (FitCardView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Created once here, so every full rebind reattaches the same instance.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 maps to the listener and 7 to the holder, the same ids the other row bindings use;
        // any other id returns false with nothing stored.
        if (9 == variableId) {
            setListener((OnItemRecyclerViewListener) variable);
        } else if (7 == variableId) {
            setViewHolder((IViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewHolder(@Nullable IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(@Nullable OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        long dirtyFlags;
        // Reading and zeroing under the lock lets a setter arriving mid-pass queue another pass
        // instead of being cleared. Example: setListener then setViewHolder give 3, which has no
        // bit 4, so the card is left alone.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listener and holder are read when the click happens, so only a full rebind attaches.
        if ((dirtyFlags & 4L) != 0L) {
            mboundView0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void clicker(int sourceId, View view) {
        final OnItemRecyclerViewListener listener = this.mListener;
        final IViewHolder holder = this.mViewHolder;
        if (listener != null && holder != null) {
            // The holder is asked for its position at click time rather than at bind time.
            listener.onItemClick(holder, holder.getAdapterPosition());
        }
    }
}
