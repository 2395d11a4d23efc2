/*
 * Declares the variables of a colour item layout: a ColorUI.Item, a view holder, an item listener
 * and a list of integers. All four are protected so that a subclass can assign them. The
 * constructor only forwards its arguments to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.ColorUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemColorsBinding extends ViewDataBinding {
    protected ColorUI.Item mitem;
    protected IViewHolder mviewHolder;
    protected OnItemRecyclerViewListener mlistener;
    protected List<Integer> mpositions;

    public ItemColorsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
