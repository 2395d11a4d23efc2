/*
 * Binds a palette row made of a card, five colour swatches, a check mark and a click target.
 * Setters for the listener, the colour id list, the palette item and the view holder each OR in
 * their own dirty bit and request a rebind. executeBindings takes the bits and clears them under
 * the lock, then reruns only the bindings whose mask overlaps them. The swatches come from the
 * item's palette data. The card and check-mark state come from the adapter position and the colour
 * id list, passed through BindingAdapter.applyUiState. Taps and long presses go to the item
 * listener together with the view holder.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.entities.data.ColorPalette;
import app.typographic.typographic.entities.ui.ColorPaletteUI;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.UiEnum;
import app.typographic.typographic.view.FitCardView;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public class ItemColorPaletteBindingImpl extends ItemColorPaletteBinding implements OnClickListener.MyClick {

    @Nullable
    private static final IncludedLayouts INCLUDED_LAYOUTS = null;

    @Nullable
    private static final SparseIntArray SPARSE_INT_ARRAY = null;

    private final FitCardView card;
    private final View colorView0;
    private final View colorView1;
    private final View colorView2;
    private final View colorView3;
    private final View colorView4;
    private final AppCompatImageView checkView;
    private final View clickView;
    private final View.OnClickListener clickListener;

    /**
     * Bits: 1 listener, 2 colour ids, 4 item, 8 view holder, 16 full invalidation; the masks in
     * executeBindings are sums of these.
     */
    private long dirtyFlags = -1L;

    public ItemColorPaletteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots are mapped: the card at 0, the swatches at 1 to 5, the check mark at 6 and
        // the click target at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, SPARSE_INT_ARRAY));
    }

    private ItemColorPaletteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        card = (FitCardView) bindings[0];
        card.setTag(null);
        colorView0 = (View) bindings[1];
        colorView0.setTag(null);
        colorView1 = (View) bindings[2];
        colorView1.setTag(null);
        colorView2 = (View) bindings[3];
        colorView2.setTag(null);
        colorView3 = (View) bindings[4];
        colorView3.setTag(null);
        colorView4 = (View) bindings[5];
        colorView4.setTag(null);
        checkView = (AppCompatImageView) bindings[6];
        checkView.setTag(null);
        clickView = (View) bindings[7];
        clickView.setTag(null);
        setRootTag(root);
        clickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough because every mask in executeBindings includes it, so all
            // bindings rerun.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for ids other than 9, 14, 3 and 7; a value of the wrong type throws
        // ClassCastException.
        if (9 == variableId) {
            setItemListener((OnItemRecyclerViewListener) variable);
        } else if (14 == variableId) {
            setColorIds((List<Integer>) variable);
        } else if (3 == variableId) {
            setItem((ColorPaletteUI.Item) variable);
        } else if (7 == variableId) {
            setViewHolder((IViewHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable ColorPaletteUI.Item item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setViewHolder(@Nullable IViewHolder ViewHolder) {
        this.viewHolder = ViewHolder;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setItemListener(@Nullable OnItemRecyclerViewListener itemListener) {
        this.itemListener = itemListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setColorIds(@Nullable List<Integer> colorIds) {
        this.colorIds = colorIds;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final OnItemRecyclerViewListener itemListener = this.itemListener;
        final List<Integer> colorIds = this.colorIds;
        final ColorPaletteUI.Item item = this.item;
        final IViewHolder viewHolder = this.viewHolder;
        // Each mask selects the dirty bits of the variables a binding depends on
        final ColorPalette itemData = (0x14L & dirtyFlags) != 0 ? (item != null) ? item.getData() : null : null;
        // 0x19 is listener (1), view holder (8) and invalidation (16), the inputs of the
        // long-press binding.
        final boolean listenerChanged = (0x19L & dirtyFlags) != 0;
        // 0x1a is colour ids (2), view holder (8) and invalidation (16). For example, setColorIds
        // alone leaves dirtyFlags at 2: 2 & 0x1a is non-zero, so the card and check state refresh,
        // while 2 & 0x14 is zero, so the swatches stay untouched.
        final boolean viewHolderChanged = (0x1aL & dirtyFlags) != 0;
        // Position 0 is used when the view holder is null, so applyUiState then works from
        // position 0.
        final int adapterPosition1 = (0x1bL & dirtyFlags) != 0 ? ((viewHolderChanged) && (viewHolder != null)) ? viewHolder.getAdapterPosition() : 0 : 0;

        if (viewHolderChanged) {
            // The card and the check mark get the same position and id list but different UiEnum
            // modes, NONE and CHANGE_VISIBLE.
            BindingAdapter.applyUiState(card, adapterPosition1, colorIds, UiEnum.NONE);
            BindingAdapter.applyUiState(checkView, adapterPosition1, colorIds, UiEnum.CHANGE_VISIBLE);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Indices 0 to 4 choose which palette entry each swatch shows.
            BindingAdapter.bindPaletteColor(this.colorView0, itemData, 0);
            BindingAdapter.bindPaletteColor(this.colorView1, itemData, 1);
            BindingAdapter.bindPaletteColor(this.colorView2, itemData, 2);
            BindingAdapter.bindPaletteColor(this.colorView3, itemData, 3);
            BindingAdapter.bindPaletteColor(this.colorView4, itemData, 4);
        }

        if ((0x10L & dirtyFlags) != 0) {
            // Attached only after construction or invalidateAll; clicker reads the current fields
            // at tap time, so no re-attach is needed when they change.
            this.clickView.setOnClickListener(clickListener);
        }

        if (listenerChanged) {
            // Redone whenever the listener or view holder changes, because here both values are
            // passed in when bound rather than read when the event fires.
            BindingAdapter.setItemLongClickListener(clickView, itemListener, viewHolder);
        }
    }

    @Override
    public final void clicker(int callbackId, View view) {
        final OnItemRecyclerViewListener itemListener = this.itemListener;
        final IViewHolder viewholder = this.viewHolder;
        
        boolean viewHolderNotNull = (viewholder) != (null);
        // The tap is dropped until both the listener and the view holder are set.
        if (itemListener != null && viewHolderNotNull) {
            itemListener.onItemClick(viewholder, viewholder.getAdapterPosition());
        }
    }

}
