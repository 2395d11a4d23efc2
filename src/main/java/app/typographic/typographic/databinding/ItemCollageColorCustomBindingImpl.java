/*
 * Wires one card's taps to a recycler listener and shows no data. The setters store the listener
 * or the holder, set bit 1 or 2 and ask for a rebind. executeBindings takes and clears the bits
 * under the lock, but acts only on bit 4, which only invalidateAll sets, and then attaches the
 * click listener. Because clicker reads both fields at tap time, setting them after the first bind
 * still takes effect without attaching the listener again.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.view.FitCardView;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Binds one card and sends its clicks to the listener with the holder's adapter position. Dirty
 * bits: 1 listener, 2 viewHolder, 4 full invalidate.
 */
public class ItemCollageColorCustomBindingImpl extends ItemCollageColorCustomBinding implements OnClickListener.MyClick {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;
    private final FitCardView card;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    public ItemCollageColorCustomBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot, the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS));
    }

    private ItemCollageColorCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        card = (FitCardView) bindings[0];
        // Clears the tag that mapBindings used to find the card.
        card.setTag(null);
        setRootTag(root);
        // The id 1 comes back as id in clicker, which ignores it.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reads listener and holder at click time, and does nothing until both are set.
     */
    @Override
    public final void clicker(int id, View view) {
        OnItemRecyclerViewListener listener = this.listener;
        IViewHolder holder = this.viewHolder;
        if (listener != null && holder != null) {
            // The position is read at tap time, so it follows moves made since binding.
            listener.onItemClick(holder, holder.getAdapterPosition());
        }
    }

    public void setViewHolder(IViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(OnItemRecyclerViewListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Reading and zeroing under one lock keeps a setter called during the pass from losing its
        // bit.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bits 1 and 2 never match this test, so a rebind after setListener or setViewHolder alone
        // changes no view.
        if ((dirty & 4L) != 0L) {
            this.card.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than ORing drops pending bits 1 and 2; neither is read during
            // binding, so nothing is lost.
            dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 9 is the listener and 7 the holder; for any other id the value is ignored and false
        // is returned.
        if (9 == variableId) {
            setListener((OnItemRecyclerViewListener) value);
        } else if (7 == variableId) {
            setViewHolder((IViewHolder) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; the local field count given to super is 0.
        return false;
    }
}
