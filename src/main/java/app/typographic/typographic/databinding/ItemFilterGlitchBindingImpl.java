package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one glitch filter cell: the background image drawn through the glitch at its own progress, the filter's name,
 * and a highlight shown while the cell's position is selected. A tap on the card is forwarded to
 * the item listener with the holder's adapter position.
 */
public class ItemFilterGlitchBindingImpl extends ItemFilterGlitchBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final app.typographic.typographic.view.FitCardView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final View mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemFilterGlitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0..3: the card, the preview image, the name and the selection highlight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemFilterGlitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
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
            setItem((app.typographic.typographic.entities.ui.FilterUI.GlitchItem) variable);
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

    public void setItem(@Nullable app.typographic.typographic.entities.ui.FilterUI.GlitchItem Item) {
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
        app.typographic.typographic.entities.ui.FilterUI.GlitchItem item = mItem;
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        java.util.List<java.lang.Integer> positions = mPositions;
        // item.data
        app.typographic.typographic.entities.data.Filter.Glitch itemData = null;
        // item.backgroundImagePath
        java.lang.String itemBackgroundImagePath = null;
        // item.data.type.filterName
        java.lang.String itemDataTypeFilterName = null;
        // viewHolder.adapterPosition
        int viewHolderAdapterPosition = 0;

        // 0x11 is item (0x1) plus invalidateAll (0x10).
        if ((dirtyFlags & 0x11L) != 0) {
            if (item != null) {
                // read item.data
                itemData = item.getData();
                // read item.backgroundImagePath
                itemBackgroundImagePath = item.getBackgroundImagePath();
            }
            if (itemData != null) {
                // read item.data.type.filterName
                itemDataTypeFilterName = itemData.getType().getFilterName();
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
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            app.typographic.typographic.bindingadapter.BindingAdapter.loadFilteredImage(this.mboundView1, itemData, itemBackgroundImagePath);
            TextViewBindingAdapter.setText(this.mboundView2, itemDataTypeFilterName);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView3,
                    viewHolderAdapterPosition, positions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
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
