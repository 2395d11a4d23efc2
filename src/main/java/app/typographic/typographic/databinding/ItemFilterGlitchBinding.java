package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.FilterUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

/**
 * Holds the variables of a glitch filter cell: the item, its view holder, the item listener and
 * the selected positions. Every field may be null.
 */
public abstract class ItemFilterGlitchBinding extends ViewDataBinding {

    @Nullable
    protected FilterUI.GlitchItem mItem;
    @Nullable
    protected IViewHolder mViewHolder;
    @Nullable
    protected OnItemRecyclerViewListener mItemListener;
    @Nullable
    protected List<Integer> mPositions;

    public ItemFilterGlitchBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
