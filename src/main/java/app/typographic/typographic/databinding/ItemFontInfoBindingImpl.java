/*
 * Binds one font-info row: a card whose title text shows the item's font family plus ".ttf", and
 * whose icon visibility is set from the holder's adapter position checked against the
 * selected-position list. Each setter stores its value, sets its own bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears those bits and refreshes only the views the
 * bits reach. Card clicks go through clicker to the listener.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

public class ItemFontInfoBindingImpl extends ItemFontInfoBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views located by id get fixed slots: R.id.q1 goes to slot 3 and R.id.w1 to slot 4, which
        // the constructor reads as bindings[3] and bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.q1, 3);
        sViewsWithIds.put(R.id.w1, 4);
    }

    private final CardView mboundView0;
    private final View.OnClickListener mCallback4;
    /**
     * Pending-work bits: 0x1 holder, 0x2 listener, 0x4 selected positions, 0x8 item, 0x10 full
     * refresh. The constructor's invalidateAll replaces this initial all-ones value with 0x10
     * alone.
     */
    private long mDirtyFlags = -1L;


    public ItemFontInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the card root, 2 an image view, 1 and 3 text views, 4 a card; slots 3
        // and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemFontInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[4]
        );
        iconImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because every mask tested in executeBindings includes
            // 0x10, so this bit alone refreshes every view.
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
        // Ids map to setters as 7 holder, 9 listener, 14 selected positions and 3 item; any other
        // id changes nothing and returns false.
        boolean variableSet = true;
        if (7 == variableId) {
            setViewHolder((com.base.adapter.recyclerview.viewholder.IViewHolder) variable);
        }
        else if (9 == variableId) {
            setListener((com.base.listener.OnItemRecyclerViewListener) variable);
        }
        else if (14 == variableId) {
            setSelectedPositions((java.util.List<java.lang.Integer>) variable);
        }
        else if (3 == variableId) {
            setItem((app.typographic.typographic.entities.ui.FontStyleStoreUI.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewHolder(com.base.adapter.recyclerview.viewholder.IViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setListener(com.base.listener.OnItemRecyclerViewListener Listener) {
        // Bit 0x2 is in no mask tested by executeBindings, so a new listener redraws nothing;
        // clicker reads this field at click time.
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setSelectedPositions(java.util.List<java.lang.Integer> SelectedPositions) {
        this.selectedPositions = SelectedPositions;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setItem(app.typographic.typographic.entities.ui.FontStyleStoreUI.Item Item) {
        this.item = Item;
        synchronized(this) {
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
        // Taking and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // holder
        com.base.adapter.recyclerview.viewholder.IViewHolder Holder = viewHolder;
        // selectedPositions
        java.util.List<java.lang.Integer> SelectedPositions = selectedPositions;
        // holderUiChange
        int HolderUiChange = 0;
        // item.data
        app.typographic.typographic.entities.data.FontInfo ItemData = null;
        // item
        app.typographic.typographic.entities.ui.FontStyleStoreUI.Item Item = item;
        // item.data.family
        java.lang.String ItemDataFamily = null;
        // item.data.family + ".ttf"
        java.lang.String ItemDataFamilyJavaLangStrTtf = null;

        // Mask 0x15 is holder, selected positions or full refresh, and with no holder the position
        // stays 0. Example: after only setSelectedPositions, dirtyFlags is 0x4, so 0x4 & 0x15
        // re-reads the position while 0x4 & 0x18 is zero and the title is skipped.
        if ((dirtyFlags & 0x15L) != 0) {



                if (Holder != null) {
                    // read holder.getAdapterPosition()
                    HolderUiChange = Holder.getAdapterPosition();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // read item.data
                ItemData = (Item != null) ? Item.getData() : null;


                if (ItemData != null) {
                    // read item.data.family
                    ItemDataFamily = ItemData.getFamily();
                }


                // read item.data.family + ".ttf"
                ItemDataFamilyJavaLangStrTtf = (ItemDataFamily) + (".ttf");
        }
        if ((dirtyFlags & 0x15L) != 0) {

            app.typographic.typographic.bindingadapter.BindingAdapter.applyUiState(this.iconImage, HolderUiChange, SelectedPositions, app.typographic.typographic.sysutils.UiEnum.CHANGE_VISIBLE);
        }
        // The click listener depends on no variable, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, ItemDataFamilyJavaLangStrTtf);
        }
    }

    /**
     * sourceId and the view are ignored. Nothing happens unless both listener and holder are set
     * at click time, and the position is read from the holder then rather than taken from the last
     * binding pass.
     */
    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.base.listener.OnItemRecyclerViewListener ItemListener = listener;
        // holder
        com.base.adapter.recyclerview.viewholder.IViewHolder Holder = viewHolder;
        // listener != null
        boolean ItemListenerJavaLangObjectNull = false;
        // holder != null
        boolean HolderJavaLangObjectNull2 = false;



        ItemListenerJavaLangObjectNull = (ItemListener) != (null);
        if (ItemListenerJavaLangObjectNull) {




            HolderJavaLangObjectNull2 = (Holder) != (null);
            if (HolderJavaLangObjectNull2) {

                // callback: listener.onItemClick(holder, position)
                ItemListener.onItemClick(Holder, Holder.getAdapterPosition());
            }
        }
    }
}
