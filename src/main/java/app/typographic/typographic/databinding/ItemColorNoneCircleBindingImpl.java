/*
 * Binds a single card so that a tap reports the bound view holder and its adapter position to an
 * item listener. The setters store the listener and the view holder in inherited fields, set a
 * dirty bit and request a rebind. executeBindings then takes the bits and clears them. Only the
 * full-invalidation bit causes any work, which is attaching the click listener. clicker reads both
 * fields when the tap happens, so later setter calls take effect without a rebind.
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

public class ItemColorNoneCircleBindingImpl extends ItemColorNoneCircleBinding implements OnClickListener.MyClick {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray SPARSE_INT_ARRAY = null;

    private final FitCardView card;
    private final View.OnClickListener clickListener;

    /**
     * Bit 1 marks the listener, bit 2 the view holder and bit 4 a full invalidation; every read
     * and write happens inside synchronized (this).
     */
    private long dirtyFlags = -1L;

    public ItemColorNoneCircleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, so bindings[0] is the root card itself.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, SPARSE_INT_ARRAY));
    }

    private ItemColorNoneCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        card = (FitCardView) bindings[0];
        // Clears the tag mapBindings used to locate the view, so the view's own tag is free again.
        card.setTag(null);
        setRootTag(root);
        // Routes card clicks to clicker with callback id 1, the only callback this class creates.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing leaves only bit 4, which is enough because
            // executeBindings acts on no other bit.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than 9 or 7, so the caller can tell this layout lacks the
        // variable; a value of the wrong type throws ClassCastException.
        if (9 == variableId) {
            setItemListener((OnItemRecyclerViewListener) variable);
        } else if (7 == variableId) {
            setViewHolder((IViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewHolder(@Nullable IViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setItemListener(@Nullable OnItemRecyclerViewListener itemListener) {
        this.itemListener = itemListener;
        synchronized (this) {
            dirtyFlags |= 1L;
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Runs only after construction or invalidateAll, so a setter alone (dirtyFlags 1 or 2)
        // leaves the attached listener as it is.
        if ((dirtyFlags & 4L) != 0L) {
            card.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void clicker(int callbackId, View view) {
        final OnItemRecyclerViewListener listener = this.itemListener;
        final IViewHolder viewholder = this.viewHolder;
        
        boolean viewHolderNotNull = (viewholder) != (null);
        // A tap that comes before both the listener and the view holder are non-null is dropped
        // without effect.
        if (listener != null && viewHolderNotNull) {
            listener.onItemClick(viewholder, viewholder.getAdapterPosition());
        }
    }

}
