/*
 * Holds the variables of a gradient image list item (the GradientUI.ImageItem, an IViewHolder, a
 * positions list and a click listener) as protected fields that the subclass setters write and its
 * binding pass reads.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.GradientUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemGradientImageBinding extends ViewDataBinding {
    protected GradientUI.ImageItem mItem;
    protected IViewHolder mViewHolder;
    protected List<Integer> mPositions;
    protected OnItemRecyclerViewListener mListener;

    public ItemGradientImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
