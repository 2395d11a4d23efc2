/*
 * Binds one local font file row: the preview text shows the entry's preview name in the typeface
 * loaded from its file path. The icon and root take visibility and activated state from the
 * holder's position checked against the selected positions, and the root gets both a click
 * listener and a long-click listener. The click path reads listener and holder only when clicked,
 * but the long-click listener is handed both at bind time, so a change to either needs a binding
 * pass. Setters mark dirty bits and executeBindings refreshes only the affected views.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

public class ItemFontStyleLocalBindingImpl extends ItemFontStyleLocalBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback2;
    /**
     * Bits: 0x1 holder, 0x2 listener, 0x4 selected positions, 0x8 local entry, 0x10 full refresh,
     * which the constructor's invalidateAll sets alone.
     */
    private long mDirtyFlags = -1L;


    public ItemFontStyleLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root, 1 the preview text, 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFontStyleLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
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
        // Ids map as 7 holder, 9 listener, 14 selected positions and 3 local entry; other ids
        // return false without changes.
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
            setLocal((app.typographic.typographic.entities.ui.FontStyleUI.Local) variable);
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
        // Marks 0x2, which falls under mask 0x13 in executeBindings, so the long-click listener is
        // rebuilt with the new listener; the click path needs no rebind.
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
    public void setLocal(app.typographic.typographic.entities.ui.FontStyleUI.Local Local) {
        this.mLocal = Local;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under one lock keeps any bit set by a setter during this pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // holder
        com.base.adapter.recyclerview.viewholder.IViewHolder Holder = mViewHolder;
        // listener
        com.base.listener.OnItemRecyclerViewListener ItemListener = mListener;
        // selectedPositions
        java.util.List<java.lang.Integer> SelectedPositions = mSelectedPositions;
        // local.data.filePath
        java.lang.String LocalDataFilePath = null;
        // local
        app.typographic.typographic.entities.ui.FontStyleUI.Local Local = mLocal;
        // local.previewName
        java.lang.String LocalPreviewName = null;
        // local.data
        app.typographic.typographic.entities.data.LocalFile LocalData = null;
        // holderUiChange
        int HolderUiChange = 0;

        // Outer mask 0x17 adds the listener bit to 0x15, but the position is read only under 0x15.
        // Example: after only setListener, dirtyFlags is 0x2. Then 0x2 & 0x17 enters this block,
        // 0x2 & 0x15 is zero so the position is not read, 0x2 & 0x13 rebuilds the long-click
        // listener, and 0x2 & 0x18 skips the preview.
        if ((dirtyFlags & 0x17L) != 0) {




                if (((dirtyFlags & 0x15L) != 0) && (Holder != null)) {
                    // read holder.getAdapterPosition()
                    HolderUiChange = Holder.getAdapterPosition();
                }
        }
        // A null entry leaves data, preview name and file path all null; previewName is read from
        // the entry itself, filePath from its data.
        if ((dirtyFlags & 0x18L) != 0) {



                // read local.data
                LocalData = (Local == null) ? null : Local.getData();
                // read local.previewName
                LocalPreviewName = (Local == null) ? null : Local.getPreviewName();


                if (LocalData != null) {
                    // read local.data.filePath
                    LocalDataFilePath = LocalData.getFilePath();
                }
        }
        // Same mask as the position read, so the icon's CHANGE_VISIBLE and the root's ACTIVATED
        // state use the position from this pass, or 0 with no holder.
        if ((dirtyFlags & 0x15L) != 0) {

            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.icon, HolderUiChange, SelectedPositions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView0, HolderUiChange, SelectedPositions, app.typographic.typographic.sysutils.UiEnum.ACTIVATED);
        }
        // Attached only on a full refresh; the click listener depends on no variable.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback2);
        }
        // Mask 0x13 is holder, listener or full refresh; the long-click listener gets the values
        // captured in this pass, so a later change needs another pass.
        if ((dirtyFlags & 0x13L) != 0) {

            app.typographic.typographic.bindingadapter.BindingAdapter.setItemLongClickListener(this.mboundView0, ItemListener, Holder);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            app.typographic.typographic.bindingadapter.BindingAdapter.setTypefaceByName(this.previewText, LocalDataFilePath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.previewText, LocalPreviewName);
        }
    }

    /**
     * Ignores sourceId and the view; calls the listener only when it and the holder are both set
     * at click time, using the position read then.
     */
    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // holder
        com.base.adapter.recyclerview.viewholder.IViewHolder Holder = mViewHolder;
        // listener
        com.base.listener.OnItemRecyclerViewListener ItemListener = mListener;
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
