/*
 * Base type for the layer color row binding, holding the color item, view holder, listener and id
 * list that ItemLayerColorBindingImpl sets and reads.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.LayerUI;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemLayerColorBinding extends ViewDataBinding {
    // variables
    protected LayerUI.Item.Color mColorItem;
    /**
     * The click handler takes the item position from this holder at the moment of the click.
     */
    protected IBindingViewHolder mViewHolder;
    protected OnItemRecyclerViewListener mListener;
    protected List<Integer> mIds;

    public ItemLayerColorBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
