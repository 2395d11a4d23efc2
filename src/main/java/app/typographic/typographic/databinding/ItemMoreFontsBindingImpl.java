/*
 * Keeps one "more fonts" row in step with its three variables: setVariable routes ids 3, 7 and 9
 * to setters that store the value, raise a dirty bit and ask for a rebind, and executeBindings
 * later reads and clears those bits under the lock to decide what to touch. Only the type bit and
 * the full-rebind bit change views. Holder and listener are read at click time instead, so
 * changing them needs no view work. The constructor ends with invalidateAll so the first pass
 * attaches the click callback and draws the label.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds one more-fonts option: its label from MoreFontsType.name. A tap on the row is forwarded
 * to the listener with the holder's adapter position.
 */
public class ItemMoreFontsBindingImpl extends ItemMoreFontsBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mNameText;
    // listeners
    private final View.OnClickListener mClickCallback;

    public ItemMoreFontsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0..1: the root and the tagged label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
     * super gets 0 because this layout observes no observable fields, which is why onFieldChange
     * has nothing to report; the setTag(null) calls clear the layout's binding tags once the views
     * are found.
     */
    private ItemMoreFontsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNameText = (TextView) bindings[1];
        this.mNameText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Field initializers have already run after super, so this replaces the all-ones start
        // value with only the full-rebind bit 0x8.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Assigns rather than ORs, dropping any single-variable bits; 0x8 alone still reaches the
     * label and the click listener because executeBindings tests it in both masks.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3: data, 7: holder, 9: listener
        if (3 == variableId) {
            setFontsType((app.typographic.typographic.entities.type.MoreFontsType) variable);
        } else if (7 == variableId) {
            setViewHolder((androidx.recyclerview.widget.RecyclerView.ViewHolder) variable);
        } else if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter keeps the same order: store, mark its bit under the lock, notify, then request
     * a rebind; a null argument is stored like any other value.
     */
    public void setFontsType(@Nullable app.typographic.typographic.entities.type.MoreFontsType FontsType) {
        this.mFontsType = FontsType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable androidx.recyclerview.widget.RecyclerView.ViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(@Nullable com.base.listener.OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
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
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // pass sets a fresh bit and gets its own later pass. Example: setFontsType then
        // setListener before the frame gives 0x5; only 0x1 matches 0x9, so the label is read and
        // set and the click listener is not reattached.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.typographic.typographic.entities.type.MoreFontsType fontsType = mFontsType;
        int fontsTypeName = 0;

        // 0x9 is fontsType (0x1) plus invalidateAll (0x8). A null type leaves the label as laid
        // out.
        if ((dirtyFlags & 0x9L) != 0) {
            if (fontsType != null) {
                // read fontsType.name
                fontsTypeName = fontsType.getName();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRootLayout.setOnClickListener(mClickCallback);
        }
        // The name is a string resource id, so setText(int) resolves it; a zero id is skipped and
        // the label keeps its old text.
        if ((dirtyFlags & 0x9L) != 0 && fontsTypeName != 0) {
            this.mNameText.setText(fontsTypeName);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId, android.view.View view) {
        // listener
        com.base.listener.OnItemRecyclerViewListener listener = mListener;
        // viewHolder
        androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = mViewHolder;
        // The position is read when clicked; both the listener and the holder must be set.
        if (listener != null && viewHolder != null) {
            // The position may be RecyclerView.NO_POSITION while the holder has no current adapter
            // position; it is passed on unchanged.
            listener.onItemClick(viewHolder, viewHolder.getAdapterPosition());
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fontsType
        flag 1 (0x2L): viewHolder
        flag 2 (0x4L): listener
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
