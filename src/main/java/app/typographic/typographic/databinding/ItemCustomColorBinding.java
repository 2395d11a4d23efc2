/*
 * Base type holding a custom color item's bound values: the view holder, the click listener, and
 * the positions list fed to the UI state logic.
 */
package app.typographic.typographic.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCustomColorBinding extends ViewDataBinding {
    protected com.base.adapter.recyclerview.viewholder.IViewHolder mviewHolder;
    protected com.base.listener.OnItemRecyclerViewListener mlistener;
    protected java.util.List<java.lang.Integer> mpositions;

    public ItemCustomColorBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
