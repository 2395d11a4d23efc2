/*
 * Declares the four variables of a frame list item (the FrameUI.Item, its view holder, a positions
 * list and a click listener) as protected fields that the subclass setters assign and its binding
 * pass reads.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.FrameUI;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemFrameBinding extends ViewDataBinding {
    protected FrameUI.Item mItem;
    protected IBindingViewHolder mViewHolder;
    protected List<Integer> mPositions;
    protected OnItemRecyclerViewListener mListener;

    public ItemFrameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
