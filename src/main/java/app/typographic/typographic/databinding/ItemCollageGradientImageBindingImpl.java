/*
 * Binds one gradient image entry in a recycler list. The card reports clicks, one image is loaded
 * from the item's asset file path, and a second image takes its state from the holder's adapter
 * position and a list of positions. Setters store a value, set a dirty bit and request a rebind,
 * and executeBindings takes and clears the bits under the lock before touching only the affected
 * views. The bit layout differs from the gradient color binding: here viewHolder is 0x1 and
 * positions is 0x4, so masks must not be copied between the two.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCollageGradientImageBindingImpl extends ItemCollageGradientImageBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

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
     * Card at index 0 and the click target; index 1 is the loaded image and index 2 the image
     * driven by applyUiState.
     */
    @NonNull
    private final app.typographic.typographic.view.FitCardView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback4;

    public ItemCollageGradientImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 3 tagged views by index. Both tables are null because there are
        // no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCollageGradientImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each cast must match the layout's view type at that index. setTag(null) clears the
        // marker that mapBindings used.
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only the full-refresh bit, which every
                // mask in executeBindings includes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any set bit, including itemListener's 0x2, which updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 7 viewHolder, 9 itemListener, 14 positions, 3 imageItem
        boolean variableSet = true;
        // Unknown ids return false and change nothing. A known id with a value of the wrong type
        // fails in the cast.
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
            setImageItem((app.typographic.typographic.entities.ui.GradientUI.ImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= (long) 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            // 0x2 appears in no executeBindings mask; the listener is only read inside clicker
            // when a click occurs.
            mDirtyFlags |= (long) 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPositions(@Nullable java.util.List<java.lang.Integer> Positions) {
        this.mPositions = Positions;
        synchronized(this) {
            mDirtyFlags |= (long) 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setImageItem(@Nullable app.typographic.typographic.entities.ui.GradientUI.ImageItem ImageItem) {
        this.mImageItem = ImageItem;
        synchronized(this) {
            mDirtyFlags |= (long) 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields given to the superclass nothing is observed, so this always
        // declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so bits set by a concurrent
            // setter are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        // positions
        java.util.List<java.lang.Integer> positions = mPositions;
        // imageItem
        app.typographic.typographic.entities.ui.GradientUI.ImageItem imageItem = mImageItem;
        // viewHolder.getAdapterPosition()
        int viewHolderGetAdapterPosition = 0;
        // imageItem.getData()
        app.typographic.typographic.entities.data.AssetItem imageItemGetData = null;
        // imageItem.getData().getAssetFilePath()
        java.lang.String imageItemGetDataGetAssetFilePath = null;
        // imageItem != null
        boolean imageItemJavaLangObjectNull = false;
        // imageItem.getData() != null
        boolean imageItemGetDataJavaLangObjectNull = false;



        // 0x15 is viewHolder (0x1) plus positions (0x4) plus full refresh (0x10). Example:
        // setImageItem alone gives 0x8. Then 0x8 & 0x15 = 0 skips this block and applyUiState,
        // while 0x8 & 0x18 = 0x8 reloads the image.
        if ((dirtyFlags & 0x15L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.getAdapterPosition()
                    viewHolderGetAdapterPosition = viewHolder.getAdapterPosition();
                }
        }
        // Both the item and its data are null-checked, so a missing item or missing data leaves
        // the path null.
        if ((dirtyFlags & 0x18L) != 0) {

                // read imageItem != null
                imageItemJavaLangObjectNull = (imageItem) != (null);
                if (imageItemJavaLangObjectNull) {


                    // read imageItem.getData()
                    imageItemGetData = imageItem.getData();

                    // read imageItem.getData() != null
                    imageItemGetDataJavaLangObjectNull = (imageItemGetData) != (null);
                    if (imageItemGetDataJavaLangObjectNull) {
                        // read imageItem.getData().getAssetFilePath()
                        imageItemGetDataGetAssetFilePath = imageItemGetData.getAssetFilePath();
                    }
                }
        }
        // Attached only on a full refresh; later passes reuse the listener already on the card.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Called with a null path when the item or its data is absent.
            com.base.extensions.ImageExtensions.loadImage(this.mboundView1, imageItemGetDataGetAssetFilePath);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A null holder makes the position argument 0, the default set above.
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



        // Ignores sourceId and the view. It needs both the listener and the holder, otherwise the
        // click does nothing.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {

            viewHolderJavaLangObjectNull = (viewHolder) != (null);
            if (viewHolderJavaLangObjectNull) {

                // The position comes from the holder at click time rather than from the last
                // binding pass.
                itemListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): itemListener
        flag 2 (0x4L): positions
        flag 3 (0x8L): imageItem
        flag 4 (0x10L): null
    flag mapping end*/
}
