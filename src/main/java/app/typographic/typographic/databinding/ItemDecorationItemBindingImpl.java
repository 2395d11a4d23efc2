/*
 * Binds one decoration thumbnail. The image view loads the item's asset path, a lock overlay's
 * visibility follows the lock flag combined with premium status, and the root card carries a click
 * wrapper. Setters store a value, OR in a bit (viewHolder 0x1, listener 0x2, item 0x4), notify and
 * request a rebind. executeBindings takes and clears the flags under the lock, and only mask 0xc,
 * meaning item or invalidate, updates the image and overlay. The holder and listener change no
 * view, because clicker reads them at tap time.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemDecorationItemBindingImpl extends ItemDecorationItemBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final app.typographic.typographic.view.FitCardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback0;
    /**
     * All bits are set at first; invalidateAll in the constructor replaces them with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemDecorationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views are mapped: the root card, the image and the overlay frame, at indices
        // 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }

    private ItemDecorationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (app.typographic.typographic.view.FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    // callback impls
    @Override
    public final void clicker(int source, View view) {
        // localize variables for thread safety
        com.base.listener.OnItemRecyclerViewListener listenerCallback = mlistener;
        com.base.adapter.recyclerview.viewholder.IBindingViewHolder listenerViewHolder = mviewHolder;

        // Taps are ignored when no listener is set, and also when a listener exists but no holder
        // does.
        if (listenerCallback != null) {
            if (listenerViewHolder == null) {
                return;
            }
            listenerCallback.onItemClick(listenerViewHolder, listenerViewHolder.getAdapterPosition());
        }
    }

    /**
     * Bit 0x4 is the only setter bit inside mask 0xc, so setting the item is what reloads the
     * image and re-evaluates the overlay.
     */
    public void setItem(@Nullable app.typographic.typographic.entities.ui.DecoratorUI.Item Item) {
        this.mitem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Bit 0x1 matches no mask; the holder matters only when clicker reports its adapter position.
     */
    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IBindingViewHolder ViewHolder) {
        this.mviewHolder = ViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(@Nullable com.base.listener.OnItemRecyclerViewListener Listener) {
        this.mlistener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so only the setters and invalidateAll cause rebinds.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits raised by a concurrent setter for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDataAssetFilePath = null;
        app.typographic.typographic.entities.ui.DecoratorUI.Item item = null;
        boolean itemIsLock = false;
        app.typographic.typographic.entities.data.AssetItem itemData = null;
        boolean itemIsLockPremiumHelperUtilsIsPremiumEnabled = false;

        item = mitem;
        // Premium status is queried only inside this block, and because of the && only for locked
        // items. A change in premium state therefore shows only after the item is set again or
        // invalidateAll runs.
        if ((dirtyFlags & 0xcL) != 0) {
            // A null item leaves itemIsLock false and itemData null, so the overlay flag is false
            // and loadImage receives a null path.
            if (item != null) {
                itemIsLock = item.isLock();
                itemData = item.getData();
            }
            dirtyFlags |= itemIsLock ? 0x20L : 0x10L;
            // the lock overlay shows only for locked items when premium is not active
            itemIsLockPremiumHelperUtilsIsPremiumEnabled = itemIsLock && !app.typographic.typographic.utils.PremiumHelperUtils.isPremium();
            if (itemData != null)
                itemDataAssetFilePath = itemData.getAssetFilePath();
        }

        // Runs only on the invalidate bit, so the listener is attached at construction and on
        // invalidation, not on every item change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            com.base.extensions.ImageExtensions.loadImage(this.mboundView1, itemDataAssetFilePath);
            com.base.extensions.ViewExtensions.setVisibilityView(this.mboundView2, itemIsLockPremiumHelperUtilsIsPremiumEnabled, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id maps to the setter that notifies with it; any other id returns false.
        if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IBindingViewHolder) variable);
        } else if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        } else if (3 == variableId) {
            setItem((app.typographic.typographic.entities.ui.DecoratorUI.Item) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 also lies inside mask 0xc, so invalidation refreshes the image and overlay as
            // well as the listener.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
