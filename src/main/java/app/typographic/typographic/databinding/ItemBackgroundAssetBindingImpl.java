/*
 * Binds one background asset list item. It loads the asset's file path into an image, applies
 * state from the adapter position and a positions list to two views, and reports clicks on a
 * fourth view to a listener. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings then redoes only the groups whose bits are set: position state uses mask
 * 0x15 (view holder, positions, full rebind), the image uses 0x18 (asset, full rebind), and the
 * click listener is attached only on a full rebind.
 */
package app.typographic.typographic.databinding;

import android.view.View;

public class ItemBackgroundAssetBindingImpl extends ItemBackgroundAssetBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final app.typographic.typographic.view.FitCardView mboundView0;
    private final android.widget.ImageView mboundView1;
    private final android.view.View mboundView2;
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    private final android.view.View mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ItemBackgroundAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five tagged views, indexed 0 to 4, with no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBackgroundAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Starts with only the full-rebind bit 0x10, which all three masks in executeBindings
        // include, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = this.viewHolder;
        java.util.List<java.lang.Integer> positions = this.positions;
        app.typographic.typographic.entities.ui.BackgroundTemplateUI.Asset asset = this.asset;
        app.typographic.typographic.entities.data.AssetsFile assetData = null;
        java.lang.String assetDataAssetFilePath = null;
        // Stays 0 when no view holder is set, so applyUiState is then called as if this item were
        // at position 0.
        int viewHolderAdapterPosition = 0;

        // For example, setPositions sets 0x4. Since 0x4 & 0x15 is nonzero, position state is
        // redone, but 0x4 & 0x18 is 0, so the image is not reloaded.
        if ((dirtyFlags & 0x15L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.adapterPosition
                    viewHolderAdapterPosition = viewHolder.getAdapterPosition();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {


                // A null asset or null data leaves the path null, and loadImage is still called
                // with that null path.
                if (asset != null) {
                    // read asset.data
                    assetData = asset.getData();
                }


                if (assetData != null) {
                    // read asset.data.assetFilePath
                    assetDataAssetFilePath = assetData.getAssetFilePath();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Runs after both reads above, so the path reflects the current asset.
                com.base.extensions.ImageExtensions.loadImage(this.mboundView1, assetDataAssetFilePath);
        }
        if ((dirtyFlags & 0x15L) != 0) {
                app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView2,
                        java.lang.Integer.valueOf(viewHolderAdapterPosition), positions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
                app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView3,
                        viewHolderAdapterPosition, positions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
        }
        // The listener is attached only on a full rebind. setListener's bit 0x2 matches no mask,
        // because clicker reads the listener at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView4.setOnClickListener(mCallback2);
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

        // A click does nothing unless both a listener and a view holder are set.
        if (listener_isNotNull) {

            // The position is read from the holder at click time, not taken from executeBindings,
            // so it can differ from the one used in the last bind.
            if (viewHolder_isNotNull) {
            // listener.onItemClick(viewHolder, position)

            listener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
        }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 7, 9, 14 and 3 select the view holder, listener, positions and asset. A value of
        // another type fails its cast, and unknown ids return false.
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
            setAsset((app.typographic.typographic.entities.ui.BackgroundTemplateUI.Asset) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAsset(app.typographic.typographic.entities.ui.BackgroundTemplateUI.Asset Asset) {
        // Every setter follows the same order: store the field, OR its bit under the lock, notify
        // the variable id, then request a rebind. This way the pending pass sees both the value
        // and its bit.
        this.asset = Asset;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x1 falls in mask 0x15, so a new holder redoes position state but not the image.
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
        flag 3 (0x8L): asset
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
