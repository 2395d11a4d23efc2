/*
 * Binds one color row: a card whose background takes the color's value, an image, and a text view
 * showing the color's name. Each setter stores its variable, sets a dirty bit under the object
 * lock and requests a rebind. executeBindings later takes and clears all bits at once and updates
 * only the views whose mask matches. A tap on the card goes through mCallback5 to clicker, which
 * hands the holder and its current adapter position to the listener. invalidateAll runs at the end
 * of construction and sets only the 0x10 bit, so the first pass wires the click listener and fills
 * every view.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemFitColorBindingImpl extends ItemFitColorBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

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
    private final com.base.view.textview.ITextView mboundView3;
    /**
     * Click wrapper for the card, built once in the constructor with callback id 1. clicker here
     * ignores the id, since the card is this row's only click target. Only a pass with the 0x10
     * bit attaches it, and that is enough because the final field never changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemFitColorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots mapBindings fills; the private constructor reads
        // bindings[0] to bindings[3] in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFitColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are registered, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already located each view, so its tag is cleared rather than left on the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.base.view.textview.ITextView) bindings[3];
        this.mboundView3.setTag(null);
        // Links this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback5 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Must come last, because it relies on the views and mCallback5 being assigned. It also
        // replaces the all-ones field initializer with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending variable bits are dropped. That is harmless
                // because 0x10 alone matches every mask in executeBindings: 0x15, 0x18 and 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including bits a setter added after the last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known id is cast to its variable's type and routed to its setter; a value of the
        // wrong type fails the cast with ClassCastException. An unknown id changes nothing and
        // returns false.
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
            setColor((app.typographic.typographic.entities.ui.FitBackgroundUI.Color) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(@Nullable com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x1 is in the 0x15 mask, so a new holder makes the next pass re-read the adapter
            // position for the image's state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(@Nullable com.base.listener.OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in none of the masks, so a listener change alone leads to a pass that
            // touches no view. clicker reads mListener at tap time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPositions(@Nullable java.util.List<java.lang.Integer> Positions) {
        this.mPositions = Positions;
        synchronized(this) {
            // Bit 0x4 is in the 0x15 mask, so the image's state is recomputed with the new list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setColor(@Nullable app.typographic.typographic.entities.ui.FitBackgroundUI.Color Color) {
        this.mColor = Color;
        synchronized(this) {
            // Bit 0x8 is in the 0x18 mask, which refreshes the card color and the name text.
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
        // Reading and clearing under the setters' lock means a bit set during this pass either
        // lands in this snapshot or stays for the next pass; it is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder = mViewHolder;
        java.util.List<java.lang.Integer> positions = mPositions;
        app.typographic.typographic.entities.ui.FitBackgroundUI.Color color = mColor;
        // These are the defaults used when the source is null: position 0, name null, color 0.
        int itemAdapterPosition = 0;
        java.lang.String colorName = null;
        int colorValueColor = 0;

        // 0x15 is viewHolder (0x1), positions (0x4) and the 0x10 bit. Example: setPositions alone
        // leaves 0x4, and 0x4 & 0x15 = 0x4, so the position is read.
        if ((dirtyFlags & 0x15L) != 0) {
            if (viewHolder != null) {
                itemAdapterPosition = viewHolder.getAdapterPosition();
            }
        }
        // 0x18 is color (0x8) plus the 0x10 bit. With color null, colorName stays null and
        // colorValueColor stays 0, and both are still written to the views below.
        if ((dirtyFlags & 0x18L) != 0) {
            if (color != null) {
                colorName = color.getName();
                colorValueColor = color.getValueColor();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setCardBackgroundColor(colorValueColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, colorName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // When viewHolder is null, applyUiState receives position 0.
            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.mboundView2, itemAdapterPosition, positions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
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



        // A tap is dropped when either the listener or the holder is null. The position is read
        // from the holder at tap time, not taken from the last bind pass.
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
        flag 3 (0x8L): color
        flag 4 (0x10L): null
    flag mapping end*/
}
