/*
 * Declares the store-title binding's two variables, a title and a view holder, which the
 * implementation class sets and reads when it binds.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import app.typographic.typographic.entities.ui.BackgroundStoreUI;

public abstract class ItemBackgroundStoreTitleBinding extends androidx.databinding.ViewDataBinding {
    protected BackgroundStoreUI.Title mTitle;
    protected com.base.adapter.recyclerview.viewholder.IViewHolder mViewHolder;

    public ItemBackgroundStoreTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
