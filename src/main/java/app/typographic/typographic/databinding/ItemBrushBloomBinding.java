/*
 * Declares the variables of the brush bloom item binding: a brush image, the view holder, an item
 * click listener and a list of integer ids, which the implementation class sets and reads.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import app.typographic.typographic.entities.ui.BrushUI;

import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemBrushBloomBinding extends androidx.databinding.ViewDataBinding {
    protected BrushUI.Image mBrush;
    protected com.base.adapter.recyclerview.viewholder.IViewHolder mViewHolder;
    protected OnItemRecyclerViewListener mListener;
    protected java.util.List<java.lang.Integer> mIds;

    public ItemBrushBloomBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
