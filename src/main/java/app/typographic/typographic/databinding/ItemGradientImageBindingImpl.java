/*
 * Binds a GradientUI.ImageItem row. The first image loads the asset file path of the item's
 * AssetItem through ImageExtensions.loadImage. The root card and the overlay image get their
 * states from BindingAdapter.applyUiState, using the holder's adapter position and the positions
 * list. Each setter sets a dirty bit and requests a rebind, and executeBindings applies only the
 * groups whose mask matches a set bit. A card click goes to clicker, which forwards it to the
 * listener when one is present.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.entities.data.AssetItem;
import app.typographic.typographic.entities.ui.GradientUI;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.UiEnum;
import app.typographic.typographic.view.FitCardView;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.extensions.ImageExtensions;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public class ItemGradientImageBindingImpl extends ItemGradientImageBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FitCardView mboundView0;
    private final AppCompatImageView mboundView1;
    private final AppCompatImageView mboundView2;
    private final View.OnClickListener mCallback1;

    public ItemGradientImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three tagged views are resolved: the card at 0, the loaded image at 1 and the overlay
        // image at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGradientImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FitCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // The refresh bit 0x10 is part of every mask below, so this first pass sets the click
        // listener, both UI states and the image.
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
        // Ids 7, 9, 14 and 3 route to view holder, listener, positions and item; an unknown id
        // returns false and leaves every field as it was.
        boolean variableSet = true;
            if (7 == variableId) {
                setViewHolder((IViewHolder) variable);
        }
        else if (9 == variableId) {
                setListener((OnItemRecyclerViewListener) variable);
        }
        else if (14 == variableId) {
                setPositions((List<Integer>) variable);
        }
        else if (3 == variableId) {
                setItem((GradientUI.ImageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(GradientUI.ImageItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(IViewHolder ViewHolder) {
        // The view holder owns bit 0x1 and the listener 0x2, matching the color row rather than
        // the frame row.
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setPositions(List<Integer> Positions) {
        this.mPositions = Positions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setListener(OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        IViewHolder viewHolder = mViewHolder;
        List<Integer> positions = mPositions;
        int viewHolderAdapterPosition = 0;
        String dataAssetFilePath = null;
        GradientUI.ImageItem item = mItem;
        AssetItem data = null;

        // 0x15 is view holder, positions and refresh. For example, setViewHolder alone gives flags
        // 0x1, which meets this mask, so the position is read again and both states are reapplied,
        // while 0x1 misses 0x18 and the image is left alone.
        if ((dirtyFlags & 0x15L) != 0) {
                if (viewHolder != null) {
                    // read viewHolder.adapterPosition
                    viewHolderAdapterPosition = viewHolder.getAdapterPosition();
                }
        }
        // Mask 0x18 is item plus refresh, so only a new item or a full refresh reloads the image.
        if ((dirtyFlags & 0x18L) != 0) {
                if (item != null) {
                    // read item.data
                    data = item.getData();
                }

                // Checked on its own because data also stays null when item is null; in either
                // case the path stays null and loadImage receives null.
                if (data != null) {
                    // read data.assetFilePath
                    dataAssetFilePath = data.getAssetFilePath();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full refresh, since the listener object is fixed and clicker
            // reads the variables when the click happens.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The card gets UiEnum.NONE and the overlay UiEnum.CHANGE_VISIBLE from the same
            // position and list, so the two are always recomputed together.
            BindingAdapter.applyUiState(this.mboundView0, viewHolderAdapterPosition, positions, UiEnum.NONE);
            BindingAdapter.applyUiState(this.mboundView2, viewHolderAdapterPosition, positions, UiEnum.CHANGE_VISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ImageExtensions.loadImage(this.mboundView1, dataAssetFilePath);
        }
    }

    /**
     * Passes the holder and its adapter position at click time to onItemClick only when both
     * holder and listener are set; otherwise the click is dropped.
     */
    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        IViewHolder viewHolder = mViewHolder;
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
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): listener
        flag 2 (0x4L): positions
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
