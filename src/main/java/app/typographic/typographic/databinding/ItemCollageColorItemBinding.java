package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.ColorUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

/**
 * Variables for a collage background colour swatch. positions goes to applyUiState together with
 * the holder's position to show the check mark.
 */
public abstract class ItemCollageColorItemBinding extends ViewDataBinding {
    protected ColorUI.Item colorItem;
    protected IViewHolder viewHolder;
    protected OnItemRecyclerViewListener listener;
    protected List<Integer> positions;

    public ItemCollageColorItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
