/*
 * Binds a color circle: a CardView painted with the item's color value and a check icon whose
 * visibility comes from the numbers list and the item's adapter position. Setters store a value,
 * OR its bit into dirtyFlags and request a rebind. executeBindings takes and clears the bits and
 * refreshes the background, the icon or the click handler only when their inputs changed.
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
import app.typographic.typographic.entities.ui.ColorUI;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.UiEnum;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public class ItemColorItemCircleBindingImpl extends ItemColorItemCircleBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;
    private final CardView colorCard;
    private final AppCompatImageView colorIcon;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Bit 1 is the view holder, 2 the listener, 4 numbers, 8 the color item and 16 the full
     * refresh from invalidateAll, which replaces the -1 start value.
     */
    private long dirtyFlags = -1L;

    public ItemColorItemCircleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS));
    }

    private ItemColorItemCircleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        colorCard = (CardView) bindings[0];
        colorCard.setTag(null);

        colorIcon = (AppCompatImageView) bindings[1];
        colorIcon.setTag(null);

        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Ignores id and view and does nothing until both listener and view holder are set; the
     * position reported is the holder's position at tap time.
     */
    @Override
    public final void clicker(int id, View view) {
        OnItemRecyclerViewListener listener = this.listener;
        IViewHolder holder = this.viewHolder;
        if (listener != null && holder != null) {
            listener.onItemClick(holder, holder.getAdapterPosition());
        }
    }

    public void setColorItem(ColorUI.Item colorItem) {
        this.colorItem = colorItem;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(IViewHolder model) {
        this.viewHolder = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Bit 2 is in no check of executeBindings, because the listener is read only in clicker.
     */
    public void setListener(OnItemRecyclerViewListener listener) {
        this.listener = listener;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        IViewHolder holder = this.viewHolder;
        List<Integer> numbers = this.numbers;
        ColorUI.Item colorItem = this.colorItem;

        // 0x15 covers bits 1, 4 and 16. For example, after setColorItem alone dirty = 8: 8 & 0x15
        // = 0 leaves the check icon as it is, while 8 & 0x18 = 8 repaints the card.
        boolean selectionValid = (dirty & 0x15L) != 0L;
        // With no view holder the position falls back to 0.
        int adapterPosition = selectionValid && holder != null ? holder.getAdapterPosition() : 0;

        boolean colorValid = (dirty & 0x18L) != 0L;
        int colorValue = 0;
        if (colorValid) {
            Color color = colorItem != null ? colorItem.getData() : null;
            // A missing item or color leaves colorValue at 0, an ARGB value that is fully
            // transparent, so the card background is cleared rather than kept.
            if (color != null) {
                colorValue = color.getValue();
            }
        }

        // Attached only on a full refresh; the same handler object serves every later pass.
        if ((dirty & 0x10L) != 0L) {
            this.colorCard.setOnClickListener(clickListener);
        }

        if (colorValid) {
            this.colorCard.setCardBackgroundColor(colorValue);
        }

        if (selectionValid) {
            BindingAdapter.applyUiState(colorIcon, adapterPosition, numbers, UiEnum.CHANGE_VISIBLE);
        }
    }

    public void setNumbers(List<Integer> numbers) {
        this.numbers = numbers;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 16 alone, dropping other pending bits; 16 is in all three checks, so the
            // whole item is still rebound.
            dirtyFlags = 16L;
        }
        super.requestRebind();
    }

    /**
     * Routes ids 7, 9, 14 and 3 to the matching setter and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (7 == variableId) {
            setViewHolder((IViewHolder) value);
        } else if (9 == variableId) {
            setListener((OnItemRecyclerViewListener) value);
        } else if (14 == variableId) {
            setNumbers((List<Integer>) value);
        } else if (3 == variableId) {
            setColorItem((ColorUI.Item) value);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
