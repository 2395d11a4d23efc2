/*
 * Binds one bundled-asset font row: the name text shows the asset's name in the typeface found by
 * the asset's path. Both the icon and the root layout take their state from the holder's adapter
 * position checked against the selected positions, the icon for visibility and the root for its
 * activated state. Setters store a value, set a dirty bit and request a rebind, and
 * executeBindings refreshes only what those bits reach. clicker forwards clicks on the root to the
 * listener.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

public class ItemFontStyleAssetBindingImpl extends ItemFontStyleAssetBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 holder, 0x2 listener, 0x4 selected positions, 0x8 asset, 0x10 full refresh, which
     * invalidateAll in the constructor sets alone.
     */
    private long mDirtyFlags = -1L;


    public ItemFontStyleAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root layout, 1 the name text, 2 the icon; no id-only views are
        // listed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFontStyleAssetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Ids map as 7 holder, 9 listener, 14 selected positions and 3 asset; an unknown id
        // returns false, and a value of an unrelated type fails at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (14 == variableId) {
            setSelectedPositions((java.util.List<java.lang.Integer>) variable);
        }
        else if (3 == variableId) {
            setAsset((app.typographic.typographic.entities.ui.FontStyleUI.Asset) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(com.base.listener.OnItemRecyclerViewListener Listener) {
        // The listener bit 0x2 appears in no mask tested by executeBindings, so this setter
        // redraws nothing; clicker reads the listener when a click arrives.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setSelectedPositions(java.util.List<java.lang.Integer> SelectedPositions) {
        this.mSelectedPositions = SelectedPositions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Marks 0x8, which falls under mask 0x18 only, so the typeface and text of nameText are redone
     * but the selection state is not.
     */
    public void setAsset(app.typographic.typographic.entities.ui.FontStyleUI.Asset Asset) {
        this.mAsset = Asset;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared together under the lock, so a setter racing with this pass
        // leaves its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // holder
        com.base.adapter.recyclerview.viewholder.IViewHolder Holder = mViewHolder;
        // selectedPositions
        java.util.List<java.lang.Integer> SelectedPositions = mSelectedPositions;
        // holderUiChange
        int HolderUiChange = 0;
        // asset.data.name
        java.lang.String AssetDataName = null;
        // asset.data
        app.typographic.typographic.entities.data.AssetFontInfo AssetData = null;
        // asset
        app.typographic.typographic.entities.ui.FontStyleUI.Asset Asset = mAsset;
        // asset.data.assetPath()
        java.lang.String AssetDataAssetPath = null;

        // Mask 0x15 is holder, selected positions or full refresh. Example: setViewHolder alone
        // gives 0x1; 0x1 & 0x15 re-reads the position, while 0x1 & 0x18 is zero, so the asset
        // reads are skipped. With no holder the position stays 0.
        if ((dirtyFlags & 0x15L) != 0) {



                if (Holder != null) {
                    // read holder.getAdapterPosition()
                    HolderUiChange = Holder.getAdapterPosition();
                }
        }
        // With a null asset or null data, both the path and the name stay null and are passed as
        // null to the two nameText calls below.
        if ((dirtyFlags & 0x18L) != 0) {



                // read asset.data
                AssetData = (Asset == null) ? null : Asset.getData();


                if (AssetData != null) {
                    // read asset.data.assetPath()
                    AssetDataAssetPath = AssetData.assetPath();
                    // read asset.data.name
                    AssetDataName = AssetData.getName();
                }
        }
        // Both views get the same position and list, the icon with CHANGE_VISIBLE and the root
        // with ACTIVATED. The mask matches the one for the position read, so the position was
        // computed in this pass.
        if ((dirtyFlags & 0x15L) != 0) {

            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.icon, HolderUiChange, SelectedPositions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView0, HolderUiChange, SelectedPositions, app.typographic.typographic.sysutils.UiEnum.ACTIVATED);
        }
        // Attached only on a full refresh, since the click listener depends on no variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            app.typographic.typographic.bindingadapter.BindingAdapter.setTypefaceByName(this.nameText, AssetDataAssetPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, AssetDataName);
        }
    }

    /**
     * Ignores sourceId and the view. The listener runs only when both it and the holder are set at
     * click time, and it receives the holder's position as of the click.
     */
    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.base.listener.OnItemRecyclerViewListener ItemListener = mListener;
        // holder
        com.base.adapter.recyclerview.viewholder.IViewHolder Holder = mViewHolder;
        // listener != null
        boolean ItemListenerJavaLangObjectNull = false;
        // holder != null
        boolean HolderJavaLangObjectNull2 = false;



        ItemListenerJavaLangObjectNull = (ItemListener) != (null);
        if (ItemListenerJavaLangObjectNull) {




            HolderJavaLangObjectNull2 = (Holder) != (null);
            if (HolderJavaLangObjectNull2) {

                // callback: listener.onItemClick(holder, position)
                ItemListener.onItemClick(Holder, Holder.getAdapterPosition());
            }
        }
    }
}
