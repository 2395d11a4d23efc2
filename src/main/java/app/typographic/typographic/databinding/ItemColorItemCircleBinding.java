/*
 * Abstract binding base for a color circle item, holding the color item, view holder, item
 * listener and selected-position list as protected state for the concrete binding's setters, bind
 * pass and click handler.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.ColorUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemColorItemCircleBinding extends ViewDataBinding {
    protected ColorUI.Item colorItem;
    protected IViewHolder viewHolder;
    protected OnItemRecyclerViewListener listener;
    protected List<Integer> numbers;

    public ItemColorItemCircleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
