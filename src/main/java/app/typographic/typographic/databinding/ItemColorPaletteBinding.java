/*
 * Declares the four variables of the palette row layout, which ItemColorPaletteBindingImpl assigns
 * through its setters and reads in executeBindings and clicker; the constructor forwards straight
 * to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.ColorPaletteUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemColorPaletteBinding extends ViewDataBinding {
    protected IViewHolder viewHolder;
    protected OnItemRecyclerViewListener itemListener;
    protected List<Integer> colorIds;
    protected ColorPaletteUI.Item item;

    public ItemColorPaletteBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
