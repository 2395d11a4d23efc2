/*
 * Binds a FrameUI.Item row. The root card gets a click listener, and the first image loads the
 * item's path through ImageExtensions.loadImage. The second image's state comes from
 * BindingAdapter.applyUiState, given the holder's adapter position and the positions list. Each
 * setter stores its value, sets its own dirty bit and requests a rebind, and executeBindings then
 * updates only the views whose mask meets a set bit. Clicks come back through clicker, which reads
 * the view holder and listener as they are at that moment.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.entities.ui.FrameUI;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.UiEnum;
import app.typographic.typographic.view.FitCardView;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.extensions.ImageExtensions;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public class ItemFrameBindingImpl extends ItemFrameBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FitCardView mboundView0;
    private final AppCompatImageView mboundView1;
    private final AppCompatImageView mboundView2;
    private final View.OnClickListener mCallback1;

    public ItemFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are expected: the card at index 0 and the two images at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // A single listener object is built with this binding as its MyClick target and source id
        // 1, and it is kept for the binding's whole lifetime.
        mCallback1 = new OnClickListener(this, 1);
        // Starting from the refresh bit 0x10 alone is enough, because every mask in
        // executeBindings includes it.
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
        boolean variableSet = true;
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
                setItem((FrameUI.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(FrameUI.Item Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(IBindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setPositions(List<Integer> Positions) {
        this.mPositions = Positions;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setListener(OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
        List<Integer> positions = mPositions;
        IBindingViewHolder viewHolder = mViewHolder;
        String itemPath = null;
        FrameUI.Item item = mItem;
        int viewHolderAdapterPosition = 0;

        // Mask 0x16 covers positions (0x2), view holder (0x4) and refresh (0x10). For example,
        // setPositions alone leaves 0x2, which meets this mask but not 0x18, so the UI state is
        // reapplied while the image is not reloaded.
        if ((dirtyFlags & 0x16L) != 0) {
                // Without a view holder the position stays 0, and that 0 is still passed to
                // applyUiState.
                if (viewHolder != null) {
                    // read viewHolder.adapterPosition
                    viewHolderAdapterPosition = viewHolder.getAdapterPosition();
                }
        }
        // Mask 0x18 is item plus refresh. The listener bit 0x1 is in no mask, so changing only the
        // listener updates no view and takes effect at the next click.
        if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    // read item.path
                    itemPath = item.getPath();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listener is attached only on a full refresh, since clicker looks up the
            // holder and listener when the click happens.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ImageExtensions.loadImage(this.mboundView1, itemPath);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapter.applyUiState(this.mboundView2, viewHolderAdapterPosition, positions, UiEnum.CHANGE_VISIBLE);
        }
    }

    /**
     * Handles the card click. Only when both a view holder and a listener are set does it pass the
     * holder and its adapter position at click time to onItemClick; otherwise the click does
     * nothing.
     */
    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        IBindingViewHolder viewHolder = mViewHolder;
        boolean viewHolderJavaLangObjectNull = false;
        OnItemRecyclerViewListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        int viewHolderAdapterPosition = 0;

        viewHolderJavaLangObjectNull = (viewHolder) != (null);
        if (viewHolderJavaLangObjectNull) {
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {
                viewHolderAdapterPosition = viewHolder.getAdapterPosition();

                listener.onItemClick(viewHolder, viewHolderAdapterPosition);
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): positions
        flag 2 (0x4L): viewHolder
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
