/*
 * Binds a shape-cutout cell. It loads the item's asset file path into one image, applies UI states
 * to the card and to a second image from the holder's adapter position and the positions list, and
 * wires click and long-click on an overlay view. Each setter sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock and recomputes
 * only the outputs whose masks match. Bit 0x10, set only by invalidateAll, is in every mask and so
 * forces every output.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemShapeCutoutBindingImpl extends ItemShapeCutoutBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null: there are no includes and no id-only views, so all four slots come
        // from bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * A plain view that carries both the click callback and the long-click listener.
     */
    @NonNull
    private final android.view.View mboundView3;
    // variables
    @NonNull
    private final android.view.View.OnClickListener mCallback3;

    public ItemShapeCutoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: card 0, images 1 and 2, overlay 3. These match the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShapeCutoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Creates the callback first because the first pass attaches it. This call then sets the
        // flags to exactly 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings contains 0x10, so this value makes the next pass
                // rebuild all outputs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes id 7 to viewHolder, 9 to itemListener, 14 to positions and 3 to item; any other
        // id returns false. The List cast does not check element types, so wrong elements fail
        // later, not here.
        if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (14 == variableId) {
            setPositions((java.util.List<java.lang.Integer>) variable);
        }
        else if (3 == variableId) {
            setItem((app.typographic.typographic.entities.ui.ShapeCutoutUI.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 matches mask 0x15 (UI state) and mask 0x13 (long-click), so both are redone.
     */
    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Bit 0x2 matches only mask 0x13, which re-registers the long-click. The click path reads the
     * listener live.
     */
    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener ItemListener) {
        this.itemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x4 matches mask 0x15. The list is stored by reference, so changing its contents without
     * calling this setter again triggers no rebind.
     */
    public void setPositions(@Nullable java.util.List<java.lang.Integer> Positions) {
        this.positions = Positions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches only mask 0x18, so just the image is reloaded.
     */
    public void setItem(@Nullable app.typographic.typographic.entities.ui.ShapeCutoutUI.Item Item) {
        this.item = Item;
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
            mDirtyFlags = 0;
        }
        app.typographic.typographic.entities.ui.ShapeCutoutUI.Item Item = this.item;
        java.lang.String javaLangStringItemDataAssetFilePath = null;
        app.typographic.typographic.entities.data.AssetsFile ItemData = null;
        // Stays 0 when viewHolder is null or the 0x15 bits are clear. applyUiState then receives
        // position 0.
        int viewHolderAdapterPosition = 0;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = this.viewHolder;
        java.util.List<java.lang.Integer> Positions = this.positions;
        // itemListener
        com.base.listener.OnItemRecyclerViewListener ItemListener = this.itemListener;


        // The outer mask 0x17 includes the listener bit 0x2, but the inner mask 0x15 does not. For
        // flags 0x2, the outer test passes, the inner test is 0, and no position is read.
        if ((dirtyFlags & 0x17L) != 0) {
            if((dirtyFlags & 0x15L) != 0) {
                        if (viewHolder != null) {
                            // read viewHolder.adapterPosition
                            viewHolderAdapterPosition = viewHolder.getAdapterPosition();
                        }
            }


        }
        // Mask 0x18 is item (0x8) or invalidate (0x10). A null item or null data leaves the path
        // null, and that null goes to loadImage.
        if ((dirtyFlags & 0x18L) != 0) {

                if (Item != null) {
                    // read item.data
                    ItemData = Item.getData();
                }


                if (ItemData != null) {
                    // read item.data.assetFilePath
                    javaLangStringItemDataAssetFilePath = ItemData.getAssetFilePath();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // For example, flags 0x4 after setPositions gives 0x4 & 0x15 = 4, so both UI states
            // rerun with the current position. 0x4 & 0x18 = 0, so the image is not reloaded. The
            // card gets NONE and the second image gets CHANGE_VISIBLE.
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView0, viewHolderAdapterPosition, Positions, app.typographic.typographic.sysutils.UiEnum.NONE);
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView2, viewHolderAdapterPosition, Positions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.base.extensions.ImageExtensions.loadImage(this.mboundView1, javaLangStringItemDataAssetFilePath);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidate, because mCallback3 is final and never changes.
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Mask 0x13 is any of the listener, the holder or invalidate. Either value may be null
            // when passed.
            app.typographic.typographic.bindingadapter.BindingAdapter.setItemLongClickListener(this.mboundView3, ItemListener, viewHolder);
        }
    }
    // callback impls
    @Override
    public final void clicker(int id, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // itemListener != null
        boolean ItemListenerJavaLangObjectNull = false;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = this.viewHolder;
        // itemListener
        com.base.listener.OnItemRecyclerViewListener ItemListener = this.itemListener;


        // Forwards the click only when both the listener and the holder are set, using the
        // holder's position at click time.
        ItemListenerJavaLangObjectNull = (ItemListener) != (null);
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (ItemListenerJavaLangObjectNull) {
            if (viewHolderJavaLangObjectNull) {

                ItemListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): itemListener
        flag 2 (0x4L): positions
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
