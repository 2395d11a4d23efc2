/*
 * Binds one gradient color swatch in a recycler list. The card reports clicks, the preview draws
 * the item's gradient, and an image takes its state from the holder's adapter position and a list
 * of positions. Each setter stores its value, sets its bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock and updates only the views whose
 * inputs changed. Bit 0x10 marks a full refresh and is part of every view mask, so the first pass
 * after construction updates all views.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCollageGradientColorBindingImpl extends ItemCollageGradientColorBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Card at binding index 0 and the only view that gets a click listener, attached once on a
     * full refresh.
     */
    @NonNull
    private final app.typographic.typographic.view.FitCardView mboundView0;
    /**
     * Preview at index 1, redrawn from colorItem.getData() whenever colorItem changes; the image
     * at index 2 is driven by applyUiState.
     */
    @NonNull
    private final app.typographic.typographic.view.GradientPreviewView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public ItemCollageGradientColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views of the inflated layout into an array by binding
        // index. Both lookup tables are null because there are no included layouts and no views
        // bound only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCollageGradientColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each cast must match the view type at that index in the layout, or construction fails
        // with ClassCastException. Clearing the tag removes the marker that mapBindings matched
        // on.
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.typographic.typographic.view.GradientPreviewView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // The click wrapper is assigned before this call because it is final and the pass
        // requested here attaches it to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the full-refresh bit, not the four
                // variable bits. That is enough because every mask in executeBindings includes
                // 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x1 for itemListener, even though that bit
            // alone changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 9 itemListener, 14 positions, 7 viewHolder, 3 colorItem
        boolean variableSet = true;
        // Any id not listed leaves every field untouched and returns false. A value of the wrong
        // type for a known id throws ClassCastException from the cast, and null is stored as is.
        if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (14 == variableId) {
            setPositions((java.util.List<java.lang.Integer>) variable);
        }
        else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (3 == variableId) {
            setColorItem((app.typographic.typographic.entities.ui.GradientUI.ColorItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            // Bit 0x1 is in none of the masks in executeBindings, so the rebind only clears it.
            // The new listener takes effect on the next click because clicker reads the field at
            // that moment.
            mDirtyFlags |= (long) 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPositions(@Nullable java.util.List<java.lang.Integer> Positions) {
        this.mPositions = Positions;
        synchronized(this) {
            mDirtyFlags |= (long) 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= (long) 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setColorItem(@Nullable app.typographic.typographic.entities.ui.GradientUI.ColorItem ColorItem) {
        this.mColorItem = ColorItem;
        synchronized(this) {
            mDirtyFlags |= (long) 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, since the superclass was given 0 local fields, so a
        // field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means a setter that runs after
            // this point sets fresh bits and requests a new rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // positions
        java.util.List<java.lang.Integer> positions = mPositions;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        // colorItem
        app.typographic.typographic.entities.ui.GradientUI.ColorItem colorItem = mColorItem;
        // viewHolder.getAdapterPosition()
        int viewHolderGetAdapterPosition = 0;
        // colorItem.getData()
        app.typographic.typographic.entities.data.ColorGradient colorItemGetData = null;
        // colorItem != null
        boolean colorItemJavaLangObjectNull = false;



        // 0x16 combines positions (0x2), viewHolder (0x4) and full refresh (0x10), and a null
        // holder leaves the position at 0. Example: setPositions alone gives 0x2. Then 0x2 & 0x16
        // = 0x2, so the image state is recomputed, while 0x2 & 0x18 = 0 leaves the gradient alone.
        if ((dirtyFlags & 0x16L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.getAdapterPosition()
                    viewHolderGetAdapterPosition = viewHolder.getAdapterPosition();
                }
        }
        // 0x18 combines colorItem (0x8) with full refresh. A null item leaves the gradient data
        // null.
        if ((dirtyFlags & 0x18L) != 0) {

                // read colorItem != null
                colorItemJavaLangObjectNull = (colorItem) != (null);
                if (colorItemJavaLangObjectNull) {
                    // read colorItem.getData()
                    colorItemGetData = colorItem.getData();
                }
        }
        // Attached only on a full refresh, since the same wrapper object serves every later click.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Called with null data when colorItem is null or its getData() returns null.
            app.typographic.typographic.bindingadapter.BindingAdapter.setGradient(this.mboundView1, colorItemGetData);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Both inputs come from the snapshot taken above, so a setter that runs mid-pass is
            // picked up on the next pass.
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView2, viewHolderGetAdapterPosition, positions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
        }
    }
    // callback impls
    @Override
    public final void clicker(int sourceId , android.view.View view) {

        // localize variables for thread safety
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // itemListener
        com.base.listener.OnItemRecyclerViewListener itemListener = mItemListener;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        // sourceId and view are ignored, so any click routed here counts as a click on this item.
        // Nothing happens unless both the listener and the holder are set.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {

            viewHolderJavaLangObjectNull = (viewHolder) != (null);
            if (viewHolderJavaLangObjectNull) {

                // The position is read from the holder at click time, not taken from the value
                // cached during the last binding pass.
                itemListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemListener
        flag 1 (0x2L): positions
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): colorItem
        flag 4 (0x10L): null
    flag mapping end*/
}
