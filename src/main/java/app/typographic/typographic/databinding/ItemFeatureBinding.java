package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.FeatureUI;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Holds the state of one cell of the creator's feature grid: the feature, the item listener and
 * the view holder whose position a click reports.
 */
public abstract class ItemFeatureBinding extends ViewDataBinding {

    // variables
    protected FeatureUI.Item item;
    protected OnItemRecyclerViewListener listener;
    protected IBindingViewHolder viewHolder;

    public ItemFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
