/*
 * Binds one text template tile: a card, a preview image, and a marker image plus a marker view
 * whose state depends on the tile's list position. The template item supplies the preview file
 * path. The view holder's adapter position and the positions list go together to
 * BindingAdapter.applyUiState for both markers, with UiEnum.CHANGE_VISIBLE. Setters mark bits in
 * mDirtyFlags and request a rebind, and executeBindings refreshes only the views whose bits are
 * set. Card clicks reach clicker, which forwards the holder and its adapter position to the item
 * listener.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.view.FitCardView;

import com.base.extensions.ImageExtensions;

public class ItemTextTemplateBindingImpl extends ItemTextTemplateBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FitCardView mCardView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mPreviewImageView;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mMarkerImageView;
    /**
     * Plain View at index 3; it receives the same applyUiState call as the marker image.
     */
    @NonNull
    private final android.view.View mMarkerView;
    // listeners
    private final View.OnClickListener mClickCallback;

    public ItemTextTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are mapped: card 0, preview 1, marker image 2 and marker view 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemTextTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mCardView = (FitCardView) bindings[0];
        this.mCardView.setTag(null);
        this.mPreviewImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mPreviewImageView.setTag(null);
        this.mMarkerImageView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mMarkerImageView.setTag(null);
        this.mMarkerView = (android.view.View) bindings[3];
        this.mMarkerView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidateAll bit here, because the four variables use bits 0 to 3.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 7, 9, 14 and 3 route to the holder, listener, positions and item setters; any other
        // id returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        } else if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        } else if (14 == variableId) {
            setPositions((java.util.List<java.lang.Integer>) variable);
        } else if (3 == variableId) {
            setTextTemplateItem((app.typographic.typographic.entities.ui.TextTemplateUI.Item) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTextTemplateItem(@Nullable app.typographic.typographic.entities.ui.TextTemplateUI.Item TextTemplateItem) {
        this.mTextTemplateItem = TextTemplateItem;
        synchronized (this) {
            // Bit 0x8 is in mask 0x18, so the next bind reloads the preview image.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized (this) {
            // Here the view holder does affect views: bit 0x1 is in mask 0x15, so a new holder
            // refreshes both markers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener itemListener) {
        this.mItemListener = itemListener;
        synchronized (this) {
            // Bit 0x2 is in no mask that executeBindings tests, so changing the listener updates
            // no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four fields are snapshotted first; the holder and positions are used together for
        // the marker update.
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        // Stays 0 when the holder is null, so the markers are then evaluated as if the tile were
        // at position 0.
        int viewHolderAdapterPosition = 0;
        java.util.List<java.lang.Integer> positions = mPositions;
        app.typographic.typographic.entities.ui.TextTemplateUI.Item textTemplateItem = mTextTemplateItem;
        java.lang.String textTemplateItemPreviewImageFilePath = null;

        // 0x15 is invalidateAll 0x10 | positions 0x4 | viewHolder 0x1. Example: setPositions alone
        // gives 0x4. 0x4 & 0x15 = 0x4, so the position is read and both markers are updated, while
        // 0x4 & 0x18 = 0 skips the preview reload.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewHolder != null) {
                // read viewHolder.getAdapterPosition()
                viewHolderAdapterPosition = viewHolder.getAdapterPosition();
            }
        }
        // 0x18 is invalidateAll 0x10 | textTemplateItem 0x8. A null item leaves the path null, and
        // that null is still loaded.
        if ((dirtyFlags & 0x18L) != 0) {
            if (textTemplateItem != null) {
                // read textTemplateItem.previewImageFilePath
                textTemplateItemPreviewImageFilePath = textTemplateItem.getPreviewImageFilePath();
            }
        }
        // Only a full invalidation attaches the card's click listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mCardView.setOnClickListener(mClickCallback);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ImageExtensions.loadImage(this.mPreviewImageView, textTemplateItemPreviewImageFilePath);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // positions is passed as is, possibly null, and both marker views get the same
            // position, list and mode.
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mMarkerImageView, viewHolderAdapterPosition, positions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mMarkerView, viewHolderAdapterPosition, positions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // itemListener
        com.base.listener.OnItemRecyclerViewListener itemListener = mItemListener;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        itemListenerJavaLangObjectNull = (itemListener) != (null);
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        // Clicks are dropped unless both the listener and the holder are set. The forwarded
        // position is read at click time, so it can differ from the position the markers used at
        // the last bind.
        if (itemListenerJavaLangObjectNull) {


            if (viewHolderJavaLangObjectNull) {
                itemListener.onItemClick((viewHolder), (viewHolder.getAdapterPosition()));
            }
        }
    }
    /**
     * Sets bit 0x4, which only the marker mask 0x15 includes, then schedules a rebind.
     */
    public void setPositions(@Nullable java.util.List<java.lang.Integer> Positions) {
        this.mPositions = Positions;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): itemListener
        flag 2 (0x4L): positions
        flag 3 (0x8L): textTemplateItem
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
