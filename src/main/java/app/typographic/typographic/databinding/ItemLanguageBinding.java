/*
 * Base type for the language row binding, holding the variables that ItemLanguageBindingImpl's
 * setters fill and that its executeBindings and click handler read.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.LanguageUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemLanguageBinding extends ViewDataBinding {
    // variables
    protected LanguageUI.Item mItem;
    protected IViewHolder mViewHolder;
    protected OnItemRecyclerViewListener mListener;
    /**
     * Read together with the view holder's adapter position to set the selection icon's state.
     */
    protected List<Integer> mIds;

    public ItemLanguageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
