/*
 * Binds a custom color card. The root gets a click wrapper and a BORDER UI state computed from the
 * holder's adapter position and the positions list. Setters store a value, OR in a bit (listener
 * 0x1, positions 0x2, viewHolder 0x4), notify and request a rebind. executeBindings takes and
 * clears the flags under the lock and re-applies the state when mask 0xe matches. Taps go through
 * clicker, which reads the current listener and holder.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemCustomColorBindingImpl extends ItemCustomColorBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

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
    private final app.typographic.typographic.view.FitCardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    /**
     * Every bit is set at first. The constructor's invalidateAll narrows the flags to 0x8, which
     * attaches the click listener and also falls inside mask 0xe.
     */
    private long mDirtyFlags = -1L;

    public ItemCustomColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root view is mapped, so the bindings array has a single entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds));
    }

    private ItemCustomColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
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
        com.base.adapter.recyclerview.viewholder.IViewHolder listenerViewHolder = mviewHolder;

        // A missing listener or missing holder makes the tap a no-op. The position is read from
        // the holder at tap time, not cached from the last bind.
        if (listenerCallback != null) {
            if (listenerViewHolder == null) {
                return;
            }
            listenerCallback.onItemClick(listenerViewHolder, listenerViewHolder.getAdapterPosition());
        }
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mviewHolder = ViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 0x1 lies outside 0xe and 0x8, so changing only the listener re-binds no view.
     */
    public void setListener(@Nullable com.base.listener.OnItemRecyclerViewListener Listener) {
        this.mlistener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Example: with only positions set, dirtyFlags is 0x2. Then 0x2 & 0xe = 0x2 re-applies the
     * BORDER state, while 0x2 & 0x8 = 0 leaves the click listener alone.
     */
    public void setPositions(@Nullable java.util.List<java.lang.Integer> Positions) {
        this.mpositions = Positions;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps bits set by setters during the bind for the
        // following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = null;
        int viewAdapterPos = 0;
        java.util.List<java.lang.Integer> positions = null;

        positions = mpositions;
        viewHolder = mviewHolder;
        // If no holder is set, the position passed to applyUiState stays 0.
        if ((dirtyFlags & 0xeL) != 0 && viewHolder != null) {
            viewAdapterPos = viewHolder.getAdapterPosition();
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView0, viewAdapterPos, positions, app.typographic.typographic.sysutils.UiEnum.BORDER);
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
        // Each id matches the one its setter notifies with; an unknown id returns false.
        if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        } else if (14 == variableId) {
            setPositions((java.util.List<java.lang.Integer>) variable);
        } else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment discards pending bits, but 0x8 still satisfies both branches of
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
