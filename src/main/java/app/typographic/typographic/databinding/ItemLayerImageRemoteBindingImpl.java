/*
 * Binds one remote-image layer row: the FitCardView root forwards its click to an
 * OnItemRecyclerViewListener, one image is loaded from the item's full path, and a second image's
 * visibility follows the row's adapter position against a positions list. Each setter stores its
 * variable, ORs one bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under the lock and updates only the views whose inputs changed. The constructor
 * calls invalidateAll, which sets bit 0x10, so the first pass also attaches the click callback and
 * refreshes every view.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.entities.ui.LayerUI;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.UiEnum;
import app.typographic.typographic.view.FitCardView;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

/**
 * Implements OnClickListener.MyClick so that the listener object built in the constructor routes
 * root clicks back to clicker with callback id 1.
 */
public class ItemLayerImageRemoteBindingImpl extends ItemLayerImageRemoteBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FitCardView mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ItemLayerImageRemoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 tagged views into an array: index 0 is the card
        // root, 1 the remote image and 2 the state image, matching the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLayerImageRemoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields to watch, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The first executeBindings runs with dirty mask 0x10. That installs mCallback1 and,
        // because 0x10 is in every view mask, also runs the image and state updates with whatever
        // variables are set by then.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x10 is part of both the 0x16 and 0x18 masks, so
                // it forces every view update without setting the individual variable bits.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Dispatches by variable id: 9 is the listener, 14 the positions, 7 the view holder
            // and 3 the image. An unknown id returns false to tell the caller the variable does
            // not belong to this layout, and a value of the wrong type fails its cast with
            // ClassCastException.
            if (9 == variableId) {
                setListener((OnItemRecyclerViewListener) variable);
            }
            else if (14 == variableId) {
                setPositions((List<Integer>) variable);
            }
            else if (7 == variableId) {
                setViewHolder((IBindingViewHolder) variable);
            }
            else if (3 == variableId) {
                setImageRemote((LayerUI.Item.ImageRemote) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setImageRemote(@Nullable LayerUI.Item.ImageRemote ImageRemote) {
        this.mImageRemote = ImageRemote;
        synchronized(this) {
            // Bit 0x8 is only in the 0x18 mask, so a new image reloads the picture and leaves the
            // state image alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable IBindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x4 is in the 0x16 mask because the adapter position read from the holder drives
            // the state image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(@Nullable OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is in neither view mask: clicker reads the listener at click time, so
            // changing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setPositions(@Nullable List<Integer> Positions) {
        this.mPositions = Positions;
        synchronized(this) {
            // Bit 0x2 is in the 0x16 mask, so new positions re-run applyUiState on the state
            // image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // callback impls
    @Override
    public final void clicker(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // listener
        OnItemRecyclerViewListener listener = mListener;
        // viewHolder
        IBindingViewHolder viewHolder = mViewHolder;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;

        // The click is dropped unless both listener and holder are non-null. The position reported
        // is the holder's adapter position at click time, not the one seen during binding.
        listenerJavaLangObjectNull = (listener) != (null);
        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (listenerJavaLangObjectNull) {
            if (viewHolderJavaLangObjectNull) {
                listener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits that cause another rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field positions
        List<Integer> positions = mPositions;
        // viewHolder
        IBindingViewHolder viewHolder = mViewHolder;
        // imageRemote
        LayerUI.Item.ImageRemote imageRemote = mImageRemote;
        // viewHolder.getAdapterPosition()
        int viewHolderGetAdapterPosition = 0;
        // fullPath
        String imageRemoteFullPath = null;

        // The mask 0x16 combines positions (0x2), viewHolder (0x4) and invalidate (0x10). With no
        // holder the position stays 0.
        if ((dirtyFlags & 0x16L) != 0) {
            if (viewHolder != null) {
                // read viewHolder.getAdapterPosition()
                viewHolderGetAdapterPosition = viewHolder.getAdapterPosition();
            }
        }
        // The mask 0x18 combines imageRemote (0x8) and invalidate (0x10). A null item passes a
        // null path to loadImageUrl.
        if ((dirtyFlags & 0x18L) != 0) {
            if (imageRemote != null) {
                // read imageRemote.getFullPath()
                imageRemoteFullPath = imageRemote.getFullPath();
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapter.loadImageUrl(this.mboundView1, imageRemoteFullPath);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // For example, after setPositions alone dirtyFlags is 0x2. Since 0x2 & 0x16 is
            // non-zero, applyUiState runs, while 0x2 & 0x18 is zero, so the image reload is
            // skipped.
            BindingAdapter.applyUiState(this.mboundView2, viewHolderGetAdapterPosition, positions, UiEnum.CHANGE_VISIBLE);
        }
    }
    /**
     * The all-ones start keeps hasPendingBindings true until the constructor's invalidateAll
     * narrows the value to 0x10. The mapping below names each bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
/* flag mapping
    flag 0 (0x1L): listener
    flag 1 (0x2L): positions
    flag 2 (0x4L): viewHolder
    flag 3 (0x8L): imageRemote
    flag 4 (0x10L): null
flag mapping end*/
}
