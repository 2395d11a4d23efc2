/*
 * Declares the variables of the brush image item binding: a brush image, a view holder, an item
 * click listener and an integer id list, for its implementation class to set and read.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import app.typographic.typographic.entities.ui.BrushUI;

import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemBrushImageBinding extends androidx.databinding.ViewDataBinding {
    protected BrushUI.Image mBrush;
    protected com.base.adapter.recyclerview.viewholder.IViewHolder mViewHolder;
    protected OnItemRecyclerViewListener mListener;
    protected java.util.List<java.lang.Integer> mIds;

    public ItemBrushImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
