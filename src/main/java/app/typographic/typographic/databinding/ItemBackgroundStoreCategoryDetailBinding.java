package app.typographic.typographic.databinding;

import android.view.View;

import app.typographic.typographic.entities.data.BackgroundStore;

/**
 * Abstract base holding the store background that the Impl subclass reads when it binds.
 */
public abstract class ItemBackgroundStoreCategoryDetailBinding extends androidx.databinding.ViewDataBinding {
    protected BackgroundStore.Item mItem;

    public ItemBackgroundStoreCategoryDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
