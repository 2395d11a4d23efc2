/*
 * Binds one collage layout choice in a recycler list. The card reports clicks, the preview image
 * is loaded from the layout's preview path, and an image takes its state from the holder's adapter
 * position and a list of positions. Setters store a value, set a dirty bit and request a rebind,
 * and executeBindings takes and clears the bits under the lock before updating only the affected
 * views. The preview view lives in the superclass as previewView, while the card and the state
 * image stay private here.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCollageLayoutBindingImpl extends ItemCollageLayoutBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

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
     * Card at index 0 and the only click target; mboundView2 at index 2 is the state image.
     */
    @NonNull
    private final app.typographic.typographic.view.FitCardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback2;

    public ItemCollageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 tagged views by index; both tables are null as there are no
        // includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCollageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 goes to the superclass as previewView, so it is not stored again here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        // previewView's tag is cleared here as well, since the superclass only stores the
        // reference.
        this.previewView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; every mask in executeBindings includes 0x10,
                // so the first pass updates all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including itemListener's 0x2, which changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 9 itemListener, 3 layout, 7 viewHolder, 14 positions
        boolean variableSet = true;
        // Unknown ids return false and leave the fields as they were. A wrong value type for a
        // known id fails in the cast.
        if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (3 == variableId) {
            setLayout((app.typographic.typographic.entities.ui.CollageFeatureUI.Layout) variable);
        }
        else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (14 == variableId) {
            setPositions((java.util.List<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            // 0x2 is in no mask of executeBindings; the listener is read only when a click
            // arrives.
            mDirtyFlags |= (long) 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setLayout(@Nullable app.typographic.typographic.entities.ui.CollageFeatureUI.Layout Layout) {
        this.mLayout = Layout;
        synchronized(this) {
            // layout uses 0x8, which the 0x18 mask checks together with full refresh.
            mDirtyFlags |= (long) 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= (long) 0x1L;
        }
        notifyPropertyChanged(7);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since the superclass was given 0 local fields, so this always
        // returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a setter racing with this pass leaves its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // positions
        java.util.List<java.lang.Integer> positions = mPositions;
        // layout
        app.typographic.typographic.entities.ui.CollageFeatureUI.Layout layout = mLayout;
        // viewHolder.getAdapterPosition()
        int viewHolderGetAdapterPosition = 0;
        // layout != null
        boolean layoutJavaLangObjectNull = false;
        // layout.getPreviewImagePath()
        java.lang.String layoutGetPreviewImagePath = null;



        // 0x15 is viewHolder (0x1), positions (0x4) and full refresh (0x10). Example: setLayout
        // alone gives 0x8. Then 0x8 & 0x15 = 0, so the state image is untouched while the preview
        // reloads.
        if ((dirtyFlags & 0x15L) != 0) {

                // read viewHolder != null
                viewHolderJavaLangObjectNull = (viewHolder) != (null);
                if (viewHolderJavaLangObjectNull) {


                    // read viewHolder.getAdapterPosition()
                    viewHolderGetAdapterPosition = viewHolder.getAdapterPosition();
                }
        }
        // A null layout leaves the preview path null.
        if ((dirtyFlags & 0x18L) != 0) {

                // read layout != null
                layoutJavaLangObjectNull = (layout) != (null);
                if (layoutJavaLangObjectNull) {


                    // read layout.getPreviewImagePath()
                    layoutGetPreviewImagePath = layout.getPreviewImagePath();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Called with a null path when layout is null.
            com.base.extensions.ImageExtensions.loadImage(this.previewView, layoutGetPreviewImagePath);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full refresh; later passes keep the existing listener.
            this.mboundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With a null holder the position argument is 0.
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView2, viewHolderGetAdapterPosition, positions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
        }
    }
    // callback impls
    @Override
    public final void clicker(int sourceId , android.view.View view) {

        // localize variables for thread safety
        // itemListener
        com.base.listener.OnItemRecyclerViewListener itemListener = mItemListener;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;



        // sourceId and view are ignored. The click does nothing unless both the listener and the
        // holder are set.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {

            viewHolderJavaLangObjectNull = (viewHolder) != (null);
            if (viewHolderJavaLangObjectNull) {

                // The position is read from the holder at click time.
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
        flag 3 (0x8L): layout
        flag 4 (0x10L): null
    flag mapping end*/
}
