/*
 * Base type for the layer category row binding, holding the category the row shows and the
 * listener and view holder that its click path reads.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.LayerUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemLayerGroupBinding extends ViewDataBinding {
    // variables
    protected LayerUI.Category mCategory;
    protected IViewHolder mViewHolder;
    /**
     * Read only when a click happens, so changing it redraws nothing.
     */
    protected OnItemRecyclerViewListener mListener;

    public ItemLayerGroupBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
