/*
 * Binds one background color list item. The card is tinted with the color's value, and
 * applyUiState gets the adapter position and positions list for both the card and an image. Clicks
 * on the card go to a listener. Setters store a value, set a bit and request a rebind.
 * executeBindings reruns the tint for mask 0x18 (color, full rebind) and position state for 0x15
 * (view holder, positions, full rebind), and attaches the click listener only for 0x10.
 */
package app.typographic.typographic.databinding;

import android.view.View;

public class ItemBackgroundColorBindingImpl extends ItemBackgroundColorBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ItemBackgroundColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two tagged views: the card at index 0, which is also the click target, and the image at
        // index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to 0 when no view holder is set, so position state is then applied as for
        // position 0.
        int viewHolderAdapterPosition = 0;
        app.typographic.typographic.entities.data.Color colorData = null;
        app.typographic.typographic.entities.ui.BackgroundTemplateUI.Color color = this.color;
        // Defaults to 0 when the color or its data is null. As a color int, 0 is fully
        // transparent, so the card then has no fill.
        int colorDataValue = 0;
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = this.viewHolder;
        java.util.List<java.lang.Integer> positions = this.positions;

        if ((dirtyFlags & 0x15L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.adapterPosition
                    viewHolderAdapterPosition = viewHolder.getAdapterPosition();
                }
        }
        // For example, setColor sets 0x8. Since 0x8 & 0x18 is nonzero, the value is read and the
        // card is re-tinted, but 0x8 & 0x15 is 0, so position state is left alone.
        if ((dirtyFlags & 0x18L) != 0) {


                if (color != null) {
                    // read color.data
                    colorData = color.getData();
                }


                if (colorData != null) {
                    // read color.data.value
                    colorDataValue = colorData.getValue();
                }
        }
        // The listener bit 0x2 is in neither mask, because clicker reads the listener when the
        // card is clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setCardBackgroundColor(colorDataValue);
        }
        // The card gets UiEnum.NONE while the image gets CHANGE_VISIBLE, so the same position and
        // list are applied to the two views in different modes.
        if ((dirtyFlags & 0x15L) != 0) {
                app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView0,
                        viewHolderAdapterPosition, positions, app.typographic.typographic.sysutils.UiEnum.NONE);
                app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView1,
                        viewHolderAdapterPosition, positions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.base.listener.OnItemRecyclerViewListener listener = this.listener;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = this.viewHolder;
        // listener != null
        boolean listener_isNotNull = listener != null;
        // viewHolder != null
        boolean viewHolder_isNotNull = viewHolder != null;

        // The click is dropped unless both the listener and the holder are set. The position is
        // read from the holder at click time.
        if (listener_isNotNull) {

            if (viewHolder_isNotNull) {
            // listener.onItemClick(viewHolder, position)

            listener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
        }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 7, 9, 14 and 3 map to the view holder, listener, positions and color. Unknown ids
        // return false.
        if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (14 == variableId) {
            setPositions((java.util.List<java.lang.Integer>) variable);
        }
        else if (3 == variableId) {
            setColor((app.typographic.typographic.entities.ui.BackgroundTemplateUI.Color) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColor(app.typographic.typographic.entities.ui.BackgroundTemplateUI.Color Color) {
        // The color is stored before its bit is set, so the requested rebind reads the new value.
        this.color = Color;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewHolder(com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(com.base.listener.OnItemRecyclerViewListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPositions(java.util.List<java.lang.Integer> Positions) {
        this.positions = Positions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): listener
        flag 2 (0x4L): positions
        flag 3 (0x8L): color
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
