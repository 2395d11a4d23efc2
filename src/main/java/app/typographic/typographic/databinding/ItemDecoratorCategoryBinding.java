/*
 * Base type holding a decoration category row's bound values: the category supplying an icon and a
 * name resource, the click listener, and the view holder used for the clicked position.
 */
package app.typographic.typographic.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDecoratorCategoryBinding extends ViewDataBinding {
    protected app.typographic.typographic.entities.ui.DecoratorUI.Category mcategory;

    protected com.base.listener.OnItemRecyclerViewListener mlistener;
    protected com.base.adapter.recyclerview.viewholder.IBindingViewHolder mviewHolder;

    public ItemDecoratorCategoryBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
