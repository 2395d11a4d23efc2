/*
 * Each setter stores its variable, ORs its own bit into mDirtyFlags, notifies the property id and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock, then reruns
 * only the view updates whose mask overlaps them, so a changed brush reloads the image without
 * redoing the UI state. mDirtyFlags is the one state shared between the setters and
 * executeBindings.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Brush image (pattern) item, bound like the bloom item: view 1 loads the brush's asset image,
 * view 2 takes a UI state from the ids and the position, and a tap on the root card goes to the
 * listener.
 */
public class ItemBrushImageBindingImpl extends ItemBrushImageBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final app.typographic.typographic.view.FitCardView mboundView0;
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ItemBrushImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three bound views are mapped, at indices 0 to 2, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBrushImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // The field starts as all ones, but this call replaces it with 0x10 so the first
        // executeBindings runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 sits in each mask executeBindings tests (0x15, 0x18, 0x10), so a full
                // rebind redoes the click listener, the image and the UI state.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 7, 9, 14 and 3 route to their setters; any other id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (14 == variableId) {
            setIds((java.util.List<java.lang.Integer>) variable);
        }
        else if (3 == variableId) {
            setBrush((app.typographic.typographic.entities.ui.BrushUI.Image) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBrush(app.typographic.typographic.entities.ui.BrushUI.Image Brush) {
        this.mBrush = Brush;
        synchronized(this) {
            // Bits accumulate until the next pass: setBrush then setIds leaves 0xC, which runs the
            // image branch (0xC & 0x18 = 0x8) and the UI state branch (0xC & 0x15 = 0x4).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewHolder(com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x1 is only in mask 0x15, so a new holder reapplies the UI state with its
            // position but does not reload the image.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(com.base.listener.OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in no tested mask: a new listener rebinds without touching any view,
            // since the click path reads mListener when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setIds(java.util.List<java.lang.Integer> Ids) {
        this.mIds = Ids;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Reading and clearing the bits under the lock keeps a concurrent setter's bit for the
        // next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        java.util.List<java.lang.Integer> ids = mIds;
        app.typographic.typographic.entities.ui.BrushUI.Image brush = mBrush;
        // Defaults used when the holder or the brush is null: position 0 and a null asset path are
        // passed on.
        int viewHolderAdapterPosition = 0;
        app.typographic.typographic.entities.data.AssetsFile brushData = null;
        java.lang.String dataAssetFilePath = null;

        // 0x15 is viewHolder 0x1, ids 0x4 and full rebind 0x10.
        if ((dirtyFlags & 0x15L) != 0) {

            if(viewHolder != null) {
                // read viewHolder.adapterPosition
                viewHolderAdapterPosition = viewHolder.getAdapterPosition();
            }
        }
        // 0x18 is brush 0x8 plus full rebind 0x10.
        if ((dirtyFlags & 0x18L) != 0) {
                if(brush != null) {
                    // read brush.data
                    brushData = brush.getData();
                }


                if(brushData != null) {
                    // read brush.data.assetFilePath
                    dataAssetFilePath = brushData.getAssetFilePath();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.base.extensions.ImageExtensions.loadImage(this.mboundView1, dataAssetFilePath);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // ids may be null here; it goes to applyUiState as is, with the position boxed.
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView2, java.lang.Integer.valueOf(viewHolderAdapterPosition), ids, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
        }
    }
    // callbacks

    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // listener
        com.base.listener.OnItemRecyclerViewListener listener = mListener;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        viewHolderJavaLangObjectNull = (viewHolder) != (null);




        // The tap is reported only when both listener and holder are set, and the position is read
        // at tap time rather than taken from the last bind.
        if((listener) != (null)) {



            if(viewHolderJavaLangObjectNull) {

                listener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): listener
        flag 2 (0x4L): ids
        flag 3 (0x8L): brush
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
