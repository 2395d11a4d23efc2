/*
 * Base type for a remote-image layer row binding, holding the image item, view holder, listener
 * and a position list for a subclass to set and read.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.LayerUI;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemLayerImageRemoteBinding extends ViewDataBinding {
    // variables
    protected LayerUI.Item.ImageRemote mImageRemote;
    protected IBindingViewHolder mViewHolder;
    protected OnItemRecyclerViewListener mListener;
    /**
     * A List<Integer>, the same kind of list that the other item bindings pass to applyUiState
     * along with the row position.
     */
    protected List<Integer> mPositions;

    public ItemLayerImageRemoteBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
