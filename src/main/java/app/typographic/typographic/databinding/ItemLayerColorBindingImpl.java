/*
 * Binds a layer color swatch row: the outer FitCardView reports clicks, an inner CardView takes
 * the item's color as its background, and a selection icon gets its visibility from
 * BindingAdapter.applyUiState using the row position and the id list. Each setter records its
 * variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings copies and clears
 * the bits under the lock, then updates only the views those bits select. Color changes repaint
 * only the inner card, and view holder or id changes redo only the icon. A full rebind does both
 * and attaches the click listener.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.entities.data.Color;
import app.typographic.typographic.entities.ui.LayerUI;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.UiEnum;
import app.typographic.typographic.view.FitCardView;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public class ItemLayerColorBindingImpl extends ItemLayerColorBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final FitCardView card;
    private final CardView cardView;
    private final AppCompatImageView selectedIcon;
    // listeners
    private final View.OnClickListener clickListener;

    public ItemLayerColorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are three bound views: index 0 is the outer card (the root), 1 the inner card and
        // 2 the selection icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemLayerColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.card = (FitCardView) bindings[0];
        this.card.setTag(null);
        this.cardView = (CardView) bindings[1];
        this.cardView.setTag(null);
        this.selectedIcon = (AppCompatImageView) bindings[2];
        this.selectedIcon.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new OnClickListener(this, 1);
        // Replaces the all-ones initial flags with 0x10, so the first executeBindings runs every
        // step.
        invalidateAll();
    }

    @Override
    public final void clicker(int number, View v) {
        // Nothing is reported unless both the listener and the view holder are set, and the
        // position comes from the holder at click time.
        OnItemRecyclerViewListener jListener = this.mListener;
        IBindingViewHolder jViewHolder = this.mViewHolder;
        boolean jViewHolderJavaLangObjectNull = false;

        if (jListener != null) {
            jViewHolderJavaLangObjectNull = (jViewHolder) != (null);
            if (jViewHolderJavaLangObjectNull) {
                jListener.onItemClick(jViewHolder, jViewHolder.getAdapterPosition());
            }
        }
    }

    public void setColorItem(LayerUI.Item.Color ColorItem) {
        this.mColorItem = ColorItem;
        synchronized(this) {
            // 0x8 lies only in the 0x18 mask, so the background is recomputed and the icon is left
            // untouched.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(IBindingViewHolder ViewHolder) {
        this.mViewHolder = ViewHolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(OnItemRecyclerViewListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit 0x2 is in no mask, so this rebind changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long jDirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so a bit set by a setter during the
            // pass is kept for the next one.
            jDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IBindingViewHolder jViewHolder = this.mViewHolder;
        List<Integer> jIds = this.mIds;
        LayerUI.Item.Color jColorItem = this.mColorItem;
        int jColorItemColorValue = 0;
        // view holder, ids or a full rebind changed
        boolean uiStateChanged = (jDirtyFlags & 0x15L) != 0;
        // Example: after setIds the flags are 0x4, and 0x4 & 0x15 is 4, so the position is read
        // and the icon reapplied, while 0x4 & 0x18 is 0, so the color is not recomputed. Without a
        // view holder the position passed is 0.
        int rootPosition = uiStateChanged && jViewHolder != null ? jViewHolder.getAdapterPosition() : 0;
        // color item or a full rebind changed
        boolean colorChanged = (jDirtyFlags & 0x18L) != 0;

        if (colorChanged) {
            Color jColorItemColor;
            // A null item or a null color leaves the value at 0, and setCardBackgroundColor(0)
            // makes the inner card fully transparent.
            if (jColorItem != null) {
                jColorItemColor = jColorItem.getColor();
            } else {
                jColorItemColor = null;
            }
            if (jColorItemColor != null) {
                jColorItemColorValue = jColorItemColor.getValue();
            }
        }

        if ((jDirtyFlags & 0x10L) != 0) {
            // The listener is attached only on a full rebind, and it goes on the outer card, not
            // on the colored inner card.
            this.card.setOnClickListener(clickListener);
        }
        if (colorChanged) {
            this.cardView.setCardBackgroundColor(jColorItemColorValue);
        }
        if (uiStateChanged) {
            BindingAdapter.applyUiState(selectedIcon, rootPosition, jIds, UiEnum.CHANGE_VISIBLE);
        }
    }

    public void setIds(List<Integer> Ids) {
        this.mIds = Ids;
        synchronized(this) {
            // 0x4 is part of the 0x15 mask checked for the selection icon.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 7, 9, 14 and 3 route to view holder, listener, ids and color item; any
        // other id returns false.
        if (7 == variableId) {
            setViewHolder((IBindingViewHolder) variable);
        } else if (9 == variableId) {
            setListener((OnItemRecyclerViewListener) variable);
        } else if (14 == variableId) {
            setIds((List<Integer>) variable);
        } else {
            if (3 != variableId) {
                return false;
            }
            setColorItem((LayerUI.Item.Color) variable);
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
        0x1L: viewHolder
        0x2L: listener
        0x4L: ids
        0x8L: colorItem
        0x10L: full rebind
    */
}
