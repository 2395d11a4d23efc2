package app.typographic.typographic.databinding;

import android.view.View;

import app.typographic.typographic.entities.data.BackgroundStore;

/**
 * Abstract base holding the store category that the Impl subclass reads when it binds.
 */
public abstract class ItemBackgroundStoreCategoryBinding extends androidx.databinding.ViewDataBinding {
    protected BackgroundStore mItem;

    public ItemBackgroundStoreCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
