/*
 * Abstract binding base for a collage pattern item, holding the pattern, view holder, item
 * listener and selected-position list as protected state that the concrete binding's setters write
 * and its bind pass and click handler read.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.CollageFeatureUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemCollagePatternBinding extends ViewDataBinding {
    protected CollageFeatureUI.Pattern pattern;
    protected IViewHolder viewHolder;
    protected OnItemRecyclerViewListener listener;
    protected List<Integer> numbers;

    public ItemCollagePatternBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
