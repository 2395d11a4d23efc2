/*
 * Binds one color swatch row. The root card gets a click wrapper, and the inner card takes its
 * background from the item's color value. The root and the image both get a UI state computed from
 * the holder's adapter position and the positions list. Each setter stores its value, ORs in its
 * bit (viewHolder 0x1, listener 0x2, positions 0x4, item 0x8), notifies and requests a rebind.
 * executeBindings then takes and clears the flags under the lock and touches only the views whose
 * masks match. The listener bit refreshes no view, because clicker reads mlistener and mviewHolder
 * at tap time.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemColorsBindingImpl extends ItemColorsBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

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
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10, the
     * bit that also attaches the click listener. hasPendingBindings reports true while any bit
     * remains.
     */
    private long mDirtyFlags = -1L;

    public ItemColorsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three bound views into an array indexed 0 to 2, which
        // the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    private ItemColorsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    // callback impls
    @Override
    public final void clicker(int source, View view) {
        // localize variables for thread safety
        com.base.listener.OnItemRecyclerViewListener listenerCallback = mlistener;
        com.base.adapter.recyclerview.viewholder.IViewHolder listenerViewHolder = mviewHolder;

        // With no listener set, a tap does nothing. With a listener but no holder, the tap is also
        // dropped, because the position is read from the holder at tap time rather than cached
        // from the last bind.
        if (listenerCallback != null) {
            if (listenerViewHolder == null) {
                return;
            }
            listenerCallback.onItemClick(listenerViewHolder, listenerViewHolder.getAdapterPosition());
        }
    }

    /**
     * Bit 0x8 together with the invalidate bit forms mask 0x18, so a new item recomputes only the
     * inner card's background.
     */
    public void setItem(@Nullable app.typographic.typographic.entities.ui.ColorUI.Item Item) {
        this.mitem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 0x1 is part of mask 0x15, so a new holder re-runs applyUiState on the root and the image
     * with the holder's current adapter position.
     */
    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mviewHolder = ViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 0x2 matches no mask in executeBindings, so the new listener changes no view and simply
     * takes effect on the next tap.
     */
    public void setListener(@Nullable com.base.listener.OnItemRecyclerViewListener Listener) {
        this.mlistener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Example: calling setPositions alone leaves dirtyFlags at 0x4. Then 0x4 & 0x15 = 0x4
     * re-applies the UI state, while 0x4 & 0x18 = 0 leaves the background untouched.
     */
    public void setPositions(@Nullable java.util.List<java.lang.Integer> Positions) {
        this.mpositions = Positions;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base is built with a local field count of 0,
        // so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one synchronized block means a setter that runs during
        // the bind re-marks its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemDataValue = 0;
        app.typographic.typographic.entities.ui.ColorUI.Item item = null;
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = null;
        int viewAdapterPos = 0;
        app.typographic.typographic.entities.data.Color itemData = null;
        java.util.List<java.lang.Integer> positions = null;

        viewHolder = mviewHolder;
        positions = mpositions;
        item = mitem;
        // If no holder is set, the position stays 0, and that is what applyUiState receives.
        if ((dirtyFlags & 0x15L) != 0 && viewHolder != null) {
            viewAdapterPos = viewHolder.getAdapterPosition();
        }
        // If the item or its data is null, itemDataValue stays 0, and 0 is what gets set as the
        // card background.
        if ((dirtyFlags & 0x18L) != 0) {
            if (item != null)
                itemData = item.getData();
            if (itemData != null)
                itemDataValue = itemData.getValue();
        }

        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The root uses NONE and the image uses CHANGE_VISIBLE, both against the same position
            // and list.
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView0, viewAdapterPos, positions, app.typographic.typographic.sysutils.UiEnum.NONE);
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView2, viewAdapterPos, positions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setCardBackgroundColor(itemDataValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters and executeBindings use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each id is routed to the setter that notifies with that same id. An unknown id sets
        // nothing and returns false. A known id given a value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        } else if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        } else if (14 == variableId) {
            setPositions((java.util.List<java.lang.Integer>) variable);
        } else if (3 == variableId) {
            setItem((app.typographic.typographic.entities.ui.ColorUI.Item) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are replaced by 0x10. That bit still
            // falls inside both 0x15 and 0x18, so every view is refreshed and the click listener
            // is re-attached.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
