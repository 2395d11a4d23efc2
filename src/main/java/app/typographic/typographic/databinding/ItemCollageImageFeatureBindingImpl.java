/*
 * Binds one image feature entry in a recycler list to a single ItemView that shows the feature's
 * icon and text and reports clicks. Setters store a value, set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings redraws the item view only when imageFeature changed or a full refresh
 * is pending. viewHolder and itemListener feed only clicker, which reads them when the click
 * happens, so changing them redraws nothing. With no position-driven state in this layout, the
 * full-refresh bit is 0x8 rather than 0x10.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCollageImageFeatureBindingImpl extends ItemCollageImageFeatureBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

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
    private final android.widget.LinearLayout mboundView0;
    /**
     * ItemView at index 1 is both the click target and the icon and text display; the LinearLayout
     * at index 0 gets no bound values.
     */
    @NonNull
    private final app.typographic.typographic.view.ItemView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback7;

    public ItemCollageImageFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 tagged views here. Both lookup tables are null since there are no
        // includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCollageImageFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each cast must match the layout's view type at that index. Clearing the tags removes the
        // markers mapBindings matched on.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.typographic.typographic.view.ItemView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit 0x8 is set. It is part of the 0xc mask, so the first
                // pass reads the feature and also attaches the listener.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the listener and holder bits that change no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 9 itemListener, 7 viewHolder, 3 imageFeature
        boolean variableSet = true;
        // Unknown ids return false and change nothing. A known id given a value of the wrong type
        // fails in the cast.
        if (9 == variableId) {
            setItemListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (3 == variableId) {
            setImageFeature((app.typographic.typographic.entities.ui.CollageFeatureUI.ImageFeature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemListener(@Nullable com.base.listener.OnItemRecyclerViewListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            // Neither 0x1 nor viewHolder's 0x2 is in any executeBindings mask; both values are
            // only read by clicker.
            mDirtyFlags |= (long) 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= (long) 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setImageFeature(@Nullable app.typographic.typographic.entities.ui.CollageFeatureUI.ImageFeature ImageFeature) {
        this.mImageFeature = ImageFeature;
        synchronized(this) {
            mDirtyFlags |= (long) 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, since the superclass got 0 local fields, so this never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits under one lock keeps a concurrent setter's bit for the
            // next pass instead of wiping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // imageFeature
        app.typographic.typographic.entities.ui.CollageFeatureUI.ImageFeature imageFeature = mImageFeature;
        // imageFeature.getFeature()
        app.typographic.typographic.entities.type.CollageImageFeature imageFeatureGetFeature = null;
        // imageFeature.getFeature().getText()
        int imageFeatureGetFeatureGetText = 0;
        // imageFeature.getFeature().getIcon()
        int imageFeatureGetFeatureGetIcon = 0;
        // imageFeature != null
        boolean imageFeatureJavaLangObjectNull = false;
        // imageFeature.getFeature() != null
        boolean imageFeatureGetFeatureJavaLangObjectNull = false;



        // 0xc is imageFeature (0x4) plus full refresh (0x8). Example: setImageFeature gives 0x4.
        // Then 0x4 & 0xc = 0x4 rebinds icon and text, and 0x4 & 0x8 = 0 leaves the listener alone.
        // A null feature or a null getFeature() leaves icon and text at 0.
        if ((dirtyFlags & 0xcL) != 0) {

                // read imageFeature != null
                imageFeatureJavaLangObjectNull = (imageFeature) != (null);
                if (imageFeatureJavaLangObjectNull) {


                    // read imageFeature.getFeature()
                    imageFeatureGetFeature = imageFeature.getFeature();
                    // read imageFeature.getFeature() != null
                    imageFeatureGetFeatureJavaLangObjectNull = (imageFeatureGetFeature) != (null);
                    if (imageFeatureGetFeatureJavaLangObjectNull) {


                        // read imageFeature.getFeature().getText()
                        imageFeatureGetFeatureGetText = imageFeatureGetFeature.getText();
                        // read imageFeature.getFeature().getIcon()
                        imageFeatureGetFeatureGetIcon = imageFeatureGetFeature.getIcon();
                    }
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full refresh.
            this.mboundView1.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Receives the icon first and the text second as ints; both are 0 when the feature is
            // missing.
            app.typographic.typographic.bindingadapter.BindingAdapter.bindFeatureIconAndText(this.mboundView1, imageFeatureGetFeatureGetIcon, imageFeatureGetFeatureGetText);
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



        // sourceId and view are ignored. The click is dropped unless both the listener and the
        // holder are set.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {

            viewHolderJavaLangObjectNull = (viewHolder) != (null);
            if (viewHolderJavaLangObjectNull) {

                // The position is taken from the holder when the click happens.
                itemListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemListener
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): imageFeature
        flag 3 (0x8L): null
    flag mapping end*/
}
