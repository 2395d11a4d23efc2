package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.GradientUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

/**
 * Holds the gradient item, view holder, selected positions and click listener of a collage
 * gradient cell.
 */
public abstract class ItemCollageGradientColorBinding extends ViewDataBinding {
    protected GradientUI.ColorItem mColorItem;
    protected IViewHolder mViewHolder;
    protected List<Integer> mPositions;
    protected OnItemRecyclerViewListener mItemListener;

    public ItemCollageGradientColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
