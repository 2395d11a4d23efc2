/*
 * Shows one collage colour swatch as a card tinted with the colour's value, plus an icon whose
 * visibility applyUiState sets from the holder's adapter position and the positions list. Each
 * setter stores its variable, ORs in its bit and asks for a rebind. executeBindings takes and
 * clears the bits, then recomputes only the parts whose mask matches. Bit 16 from invalidateAll is
 * in every mask, so the constructor's call attaches the tap listener, sets the colour and sets the
 * icon state together.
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

/**
 * Binds a collage background colour swatch. Dirty bits: 1 viewHolder, 2 listener, 4 positions,
 * 8 colorItem, 16 full invalidate.
 */
public class ItemCollageColorItemBindingImpl extends ItemCollageColorItemBinding implements OnClickListener.MyClick {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS = null;
    private final CardView colorCard;
    private final AppCompatImageView colorIcon;
    private final android.view.View.OnClickListener clickListener;
    /**
     * Starts as all ones until the constructor's invalidateAll replaces it with 16.
     */
    private long dirtyFlags = -1L;

    public ItemCollageColorItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 the card and 1 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS));
    }

    private ItemCollageColorItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        colorCard = (CardView) bindings[0];
        colorCard.setTag(null);
        colorIcon = (AppCompatImageView) bindings[1];
        colorIcon.setTag(null);
        setRootTag(root);
        // The id 1 comes back as id in clicker, which ignores it.
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Reads listener and holder at click time and does nothing unless both are set.
     */
    @Override
    public final void clicker(int id, View view) {
        OnItemRecyclerViewListener listener = this.listener;
        IViewHolder holder = this.viewHolder;
        if (listener != null && holder != null) {
            // The position is taken at tap time and not from the last bind.
            listener.onItemClick(holder, holder.getAdapterPosition());
        }
    }

    public void setViewHolder(IViewHolder viewHolder) {
        this.viewHolder = viewHolder;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setListener(OnItemRecyclerViewListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 2 is in no mask of executeBindings, so this rebind changes no view; clicker
            // picks up the new listener at the next tap.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setPositions(List<Integer> positions) {
        this.positions = positions;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        // Property id 14 matches the id that setVariable routes here.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public void setColorItem(ColorUI.Item colorItem) {
        this.colorItem = colorItem;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // The snapshot and clear share one lock, so a setter called mid-pass sets bits for the
            // next pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Each field is read once, so the whole pass uses the same references.
        IViewHolder holder = this.viewHolder;
        List<Integer> positions = this.positions;
        ColorUI.Item colorItem = this.colorItem;

        // 0x15: viewHolder, positions or a full pass re-run the check mark.
        boolean selectionChanged = (dirty & 0x15L) != 0L;
        // The position is read only when the icon must be updated; with no holder, 0 is passed as
        // the position.
        int adapterPosition = selectionChanged && holder != null ? holder.getAdapterPosition() : 0;

        // 0x18 is colorItem (8) plus the full pass (16).
        boolean colorChanged = (dirty & 0x18L) != 0L;
        int colorValue = 0;
        if (colorChanged) {
            // A null item or null data leaves colorValue at 0, a colour int with zero alpha, so
            // the card becomes fully transparent.
            Color color = colorItem != null ? colorItem.getData() : null;
            if (color != null) {
                colorValue = color.getValue();
            }
        }
        // The tap listener is attached only on a full pass.
        if ((dirty & 0x10L) != 0L) {
            this.colorCard.setOnClickListener(clickListener);
        }
        if (colorChanged) {
            this.colorCard.setCardBackgroundColor(colorValue);
        }
        // For example, setPositions alone gives dirty 4: 4 & 0x15 is 4, so the icon is updated,
        // and 4 & 0x18 is 0, so the colour is left as it is.
        if (selectionChanged) {
            BindingAdapter.applyUiState(colorIcon, adapterPosition, positions, UiEnum.CHANGE_VISIBLE);
        }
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
            // Assigning drops pending bits, but 16 is in every mask, so the pass redoes all the
            // work anyway.
            dirtyFlags = 16L;
        }
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object value) {
        if (7 == variableId) {
            setViewHolder((IViewHolder) value);
        } else if (9 == variableId) {
            setListener((OnItemRecyclerViewListener) value);
        } else if (14 == variableId) {
            // The cast to List<Integer> is unchecked: a list of some other element type passes
            // here and fails only where an element is used as an Integer.
            setPositions((List<Integer>) value);
        } else if (3 == variableId) {
            setColorItem((ColorUI.Item) value);
        } else {
            // Any other id is ignored, and false is returned.
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed; the local field count given to super is 0.
        return false;
    }
}
