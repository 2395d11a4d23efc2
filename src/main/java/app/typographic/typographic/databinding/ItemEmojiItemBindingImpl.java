/*
 * Fills an emoji cell from an asset path and reports taps. Setters store a variable, OR in its
 * dirty bit and schedule a rebind. executeBindings takes and clears the bits under the lock,
 * reloads the image when the emoji or a full rebind (0x8) is dirty, and attaches the click
 * callback only on a full rebind. The holder and listener bits change no view, since clicker reads
 * both fields on each tap.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.EmojiUI;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Binds one emoji: its asset image goes into the ImageView, and a tap on the cell reaches the item
 * listener with the holder's current position.
 */
public class ItemEmojiItemBindingImpl extends ItemEmojiItemBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback1;

    public ItemEmojiItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: the FrameLayout root at index 0 and the ImageView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEmojiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after the views and callback are assigned, so the first executeBindings has
        // them to work with; it also replaces the all-ones field start with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops pending bits, which is enough because every view update's mask
                // includes 0x8.
                mDirtyFlags = 0x8L;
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
        // Ids: 3 is the emoji, 7 the holder and 9 the listener; any other id returns false.
        if (3 == variableId) {
            setData((EmojiUI.Item) variable);
        }
        else if (7 == variableId) {
            setViewHolder((IViewHolder) variable);
        }
        else if (9 == variableId) {
            setItemListener((OnItemRecyclerViewListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable EmojiUI.Item Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setItemListener(@Nullable OnItemRecyclerViewListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        EmojiUI.Item data = mData;
        app.typographic.typographic.entities.data.AssetItem dataData = null;
        String dataDataAssetFilePath = null;

        // 0x9 is the emoji bit 0x1 plus the full rebind 0x8. The path stays null when the item or
        // its AssetItem is null; for example, setData(null) leaves dataDataAssetFilePath null, and
        // that null goes to loadImage.
        if ((dirtyFlags & 0x9L) != 0) {
            if (data != null) {
                // read data.data
                dataData = data.getData();
            }
            if (dataData != null) {
                // read data.data.assetFilePath
                dataDataAssetFilePath = dataData.getAssetFilePath();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // Called whenever the mask is hit, even with a null path, so what a cleared emoji
            // shows is left to loadImage.
            com.base.extensions.ImageExtensions.loadImage(this.mboundView1, dataDataAssetFilePath);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The callback object is made once in the constructor and reattached on each full
            // rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        // The listener and the holder are read at click time; without either the click is dropped.
        OnItemRecyclerViewListener itemListener = mItemListener;
        IViewHolder viewHolder = mViewHolder;
        if (itemListener != null && viewHolder != null) {
            // The position is taken at tap time rather than bind time.
            itemListener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): itemListener
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
