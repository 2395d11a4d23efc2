/*
 * Base type holding a decoration item's bound values: the UI item whose data and lock flag drive
 * the views, the click listener, and the view holder used for the clicked position.
 */
package app.typographic.typographic.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDecorationItemBinding extends ViewDataBinding {
    protected app.typographic.typographic.entities.ui.DecoratorUI.Item mitem;
    protected com.base.listener.OnItemRecyclerViewListener mlistener;
    protected com.base.adapter.recyclerview.viewholder.IBindingViewHolder mviewHolder;

    public ItemDecorationItemBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
