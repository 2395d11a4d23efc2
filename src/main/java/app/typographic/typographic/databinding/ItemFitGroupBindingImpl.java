/*
 * Binds one background group row: a card, an icon image loaded from the group data's icon
 * resource, a second image whose state depends on the holder's position and the positions list,
 * and a text view given the data's int title. Setters store a variable, set its dirty bit under
 * the lock and request a rebind. executeBindings takes and clears all bits, then updates only the
 * views whose mask matches. Taps on the card reach clicker through mCallback6 and are handed to
 * the listener with the holder's current position.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFitGroupBindingImpl extends ItemFitGroupBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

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
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final com.base.view.textview.ITextView mboundView4;
    /**
     * Click wrapper built once with callback id 1; clicker ignores the id because the card is the
     * only click target. It is attached only inside the group-data branch of executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ItemFitGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 view slots, read below as bindings[0] to bindings[4] in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFitGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields, matching onFieldChange returning false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.base.view.textview.ITextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Runs after all views and mCallback6 are assigned, replacing the all-ones field
        // initializer with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches both the 0x18 and 0x15 masks, so
                // pending variable bits need not be kept.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Here id 3 maps to the group. An unknown id returns false and changes nothing; a value of
        // the wrong type fails the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (14 == variableId) {
            setPositions((java.util.List<java.lang.Integer>) variable);
        }
        else if (3 == variableId) {
            setGroup((app.typographic.typographic.entities.ui.FitBackgroundUI.Group) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // 0x1 is in the 0x15 mask, so a new holder recomputes mboundView3's state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(@Nullable com.base.listener.OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x2 is in no mask, so a listener change alone triggers a pass that updates no view;
            // clicker picks up the new listener on the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPositions(@Nullable java.util.List<java.lang.Integer> Positions) {
        this.mPositions = Positions;
        synchronized(this) {
            // 0x4 is in the 0x15 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setGroup(@Nullable app.typographic.typographic.entities.ui.FitBackgroundUI.Group Group) {
        this.mGroup = Group;
        synchronized(this) {
            // 0x8 is in the 0x18 mask, which reloads the icon and title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the setters' lock so that no bit set meanwhile is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        java.util.List<java.lang.Integer> positions = mPositions;
        app.typographic.typographic.entities.ui.FitBackgroundUI.Group group = mGroup;
        int itemAdapterPosition = 0;

        // Example: setViewHolder alone gives dirty 0x1. 0x1 & 0x15 is nonzero, so the position is
        // read; 0x1 & 0x18 is zero, so the icon and title are left alone.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewHolder != null) {
                itemAdapterPosition = viewHolder.getAdapterPosition();
            }
        }
        // The icon, title and click listener updates sit inside this block. It runs only when
        // group (0x8) or full (0x10) is dirty, and only when groupData is non-null. A null group or
        // data leaves those views, including the click listener, as they were.
        if ((dirtyFlags & 0x18L) != 0) {
            app.typographic.typographic.entities.type.BackgroundGroupType groupData = null;
            if (group != null) {
                groupData = group.getData();
            }
            if (groupData != null) {
                int groupDataGetIconRes = groupData.getIconRes();
                int groupDataGetTitle = groupData.getTitle();
                // Only a pass carrying the 0x10 bit attaches the listener; a group change alone
                // (0x8) reloads only the icon and title.
                if ((dirtyFlags & 0x10L) != 0) {
                    this.mboundView1.setOnClickListener(mCallback6);
                }
                // The icon is loaded by its int resource value, and the int title goes straight to
                // setText.
                com.base.extensions.ImageExtensions.loadImage(this.mboundView2, groupDataGetIconRes);
                this.mboundView4.setText(groupDataGetTitle);
            }
        }
        // Visibility is recomputed when viewHolder, positions or full is dirty, whatever the group.
        if ((dirtyFlags & 0x15L) != 0) {
            // Position is 0 here when viewHolder is null.
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView3, itemAdapterPosition, positions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void clicker(int callbackId, android.view.View viewItemClick) {
        // localize variables for thread safety
        // listener
        com.base.listener.OnItemRecyclerViewListener listener = mListener;
        // viewHolder
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // viewHolder != null
        boolean viewHolderJavaLangObjectNull = false;
        // viewHolder.getAdapterPosition()
        int viewHolderAdapterPosition = 0;



        // The tap is dropped while the listener or holder is null. The position is read at tap
        // time rather than from the bind pass.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            viewHolderJavaLangObjectNull = (viewHolder) != (null);
            if (viewHolderJavaLangObjectNull) {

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
        flag 3 (0x8L): group
        flag 4 (0x10L): null
    flag mapping end*/
}
