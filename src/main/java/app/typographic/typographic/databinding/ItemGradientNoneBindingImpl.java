/*
 * Binds a one-view list row: a FitCardView that sends clicks to an item listener and gets a border
 * state from BindingAdapter.applyUiState, based on the row's adapter position and a list of ids.
 * Each setter stores its variable, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits under the lock and redoes only the work they
 * select. The click path reads the listener and view holder when the click happens, so a new
 * listener needs no view update. Construction maps the card, creates one shared OnClickListener
 * and marks a full rebind.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.UiEnum;
import app.typographic.typographic.view.FitCardView;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public class ItemGradientNoneBindingImpl extends ItemGradientNoneBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FitCardView card;
    // listeners
    private final View.OnClickListener clickListener;

    public ItemGradientNoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's bound views into an array of size 1, and the private
        // constructor reads the root card from index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemGradientNoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.card = (FitCardView) bindings[0];
        this.card.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Sets the flags to 0x8 alone, replacing the all-ones initial value, so the first
        // executeBindings attaches the click listener and applies the border state.
        invalidateAll();
    }

    @Override
    public final void clicker(int number, View v) {
        // Nothing is reported unless both the listener and the view holder are set, and the
        // position is read from the holder at click time rather than kept from bind time.
        OnItemRecyclerViewListener jListener = this.listener;
        IViewHolder jViewHolder = this.viewHolder;
        boolean jViewHolderJavaLangObjectNull = false;

        if (jListener != null) {
            jViewHolderJavaLangObjectNull = (jViewHolder) != (null);
            if (jViewHolderJavaLangObjectNull) {
                jListener.onItemClick(jViewHolder, jViewHolder.getAdapterPosition());
            }
        }
    }

    public void setViewHolder(IViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized(this) {
            // Bit 0x4 lies inside the 0xe mask, so the next executeBindings reapplies the border
            // state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(OnItemRecyclerViewListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x1 lies outside every mask that executeBindings tests, so this rebind changes
            // no view; clicker reads the new listener directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setIds(List<Integer> Ids) {
        this.positions = Ids;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long jDirtyFlags = 0;
        synchronized(this) {
            jDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<Integer> jIds = this.positions;
        IViewHolder jViewHolder = this.viewHolder;
        int rootPosition = 0;
        // ids, view holder or a full rebind changed
        boolean uiStateChanged = (jDirtyFlags & 0xeL) != 0;

        // Example: after setIds alone the flags are 0x2, and 0x2 & 0xe is 2, so the position is
        // read and the border reapplied, while 0x2 & 0x8 is 0, so the click listener is not set
        // again. With a null view holder the position stays 0 and 0 is passed to applyUiState.
        if (uiStateChanged && jViewHolder != null) {
            rootPosition = jViewHolder.getAdapterPosition();
        }

        // Only a full rebind attaches the click listener, and it is the same object for the
        // binding's whole life.
        if ((jDirtyFlags & 0x8L) != 0) {
            this.card.setOnClickListener(clickListener);
        }
        if (uiStateChanged) {
            BindingAdapter.applyUiState(card, rootPosition, jIds, UiEnum.BORDER);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 9, 14 and 7 route to listener, ids and view holder; any other id returns false and
        // changes nothing.
        if (9 == variableId) {
            setListener((OnItemRecyclerViewListener) variable);
        } else if (14 == variableId) {
            setIds((List<Integer>) variable);
        } else {
            if (7 != variableId) {
                return false;
            }
            setViewHolder((IViewHolder) variable);
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: listener
        0x2L: ids
        0x4L: viewHolder
        0x8L: full rebind
    */
}
