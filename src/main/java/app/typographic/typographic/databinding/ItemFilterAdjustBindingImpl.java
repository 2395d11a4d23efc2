package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one adjustment cell: an ItemView showing the adjustment's icon and name, activated while
 * the cell's position is selected. A tap on the ItemView is forwarded to the item listener with
 * the holder's adapter position.
 */
public class ItemFilterAdjustBindingImpl extends ItemFilterAdjustBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final app.typographic.typographic.view.ItemView mboundView1;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemFilterAdjustBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0..1: the root layout and the ItemView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemFilterAdjustBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.typographic.typographic.view.ItemView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3: item, 7: holder, 9: listener, 14: selected positions
        if (3 == variableId) {
            setItem((app.typographic.typographic.entities.ui.FilterUI.AdjustItem) variable);
        } else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        } else if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        } else if (14 == variableId) {
            setPositions((java.util.List<java.lang.Integer>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable app.typographic.typographic.entities.ui.FilterUI.AdjustItem Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Flag 0x4 is in no mask because the listener is read only inside clicker.
     */
    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setPositions(@Nullable java.util.List<java.lang.Integer> Positions) {
        this.mPositions = Positions;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        app.typographic.typographic.entities.ui.FilterUI.AdjustItem item = mItem;
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        java.util.List<java.lang.Integer> positions = mPositions;
        // item.icon
        java.lang.Integer itemIcon = null;
        // item.data.type.filterName
        java.lang.String itemDataTypeFilterName = null;
        // viewHolder.adapterPosition
        int viewHolderAdapterPosition = 0;

        // 0x11 is item (0x1) plus invalidateAll (0x10). A null item leaves icon and name null,
        // and the binding adapters then keep what the view showed.
        if ((dirtyFlags & 0x11L) != 0) {
            if (item != null) {
                // read item.icon
                itemIcon = item.getIcon();
                // read item.data.type.filterName
                itemDataTypeFilterName = item.getData().getType().getFilterName();
            }
        }
        // 0x1a is viewHolder (0x2), positions (0x8) and invalidateAll (0x10).
        if ((dirtyFlags & 0x1aL) != 0) {
            if (viewHolder != null) {
                // read viewHolder.adapterPosition
                viewHolderAdapterPosition = viewHolder.getAdapterPosition();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            app.typographic.typographic.bindingadapter.BindingAdapter.loadIcon(this.mboundView1, itemIcon);
            app.typographic.typographic.bindingadapter.BindingAdapter.setTitle(this.mboundView1, itemDataTypeFilterName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView1,
                    viewHolderAdapterPosition, positions, app.typographic.typographic.sysutils.UiEnum.ACTIVATED);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId, android.view.View view) {
        // itemListener
        com.base.listener.OnItemRecyclerViewListener itemListener = mItemListener;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        // The position is read when clicked; both the listener and the holder must be set.
        if (itemListener != null && viewHolder != null) {
            itemListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): itemListener
        flag 3 (0x8L): positions
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
