/*
 * Binds a single card whose tap forwards the bound view holder and its adapter position to an item
 * listener. Setters store the values and mark dirty bits. executeBindings attaches the click
 * listener only while a full invalidation is pending. clicker reads the current fields on each
 * tap, so later setter calls need no rebind to take effect.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.view.FitCardView;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

public class ItemColorPaletteCreateBindingImpl extends ItemColorPaletteCreateBinding implements OnClickListener.MyClick {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray SPARSE_INT_ARRAY = null;

    private final FitCardView card;
    private final View.OnClickListener clickListener;

    /**
     * Bit 1 marks the listener, bit 2 the view holder and bit 4 a full invalidation; every access
     * happens inside synchronized (this).
     */
    private long dirtyFlags = -1L;

    public ItemColorPaletteCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped, so bindings[0] is the root card.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDED_LAYOUTS, SPARSE_INT_ARRAY));
    }

    private ItemColorPaletteCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        card = (FitCardView) bindings[0];
        // Clears the tag mapBindings used to locate the card.
        card.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only id this class creates, and clicker does not look at it.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 4, the only bit executeBindings checks.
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
        // Returns false for ids other than 9 and 7; a value of the wrong type throws
        // ClassCastException.
        if (9 == variableId) {
            setItemListener((OnItemRecyclerViewListener) variable);
        } else if (7 == variableId) {
            setBindingViewHolder((IBindingViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBindingViewHolder(@Nullable IBindingViewHolder BindingViewHolder) {
        this.bindingViewHolder = BindingViewHolder;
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

        // A setter alone gives dirtyFlags 1 or 2, and 1 & 4 and 2 & 4 are both zero, so the
        // listener is not attached again.
        if ((dirtyFlags & 4L) != 0L) {
            card.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void clicker(int callbackId, View view) {
        final OnItemRecyclerViewListener itemListener = this.itemListener;
        final IBindingViewHolder bindingViewholder = this.bindingViewHolder;
        
        boolean viewHolderNotNull = (bindingViewholder) != (null);
        // A tap before both the listener and the view holder are non-null is ignored.
        if (itemListener != null && viewHolderNotNull) {
            itemListener.onItemClick(bindingViewholder, bindingViewholder.getAdapterPosition());
        }
    }

}
