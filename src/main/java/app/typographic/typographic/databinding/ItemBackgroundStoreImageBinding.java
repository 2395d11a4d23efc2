package app.typographic.typographic.databinding;

import android.view.View;

import app.typographic.typographic.entities.ui.BackgroundStoreUI;

/**
 * Abstract base holding the downloaded item and the visible-position ids that the Impl subclass
 * reads when it binds.
 */
public abstract class ItemBackgroundStoreImageBinding extends androidx.databinding.ViewDataBinding {
    protected BackgroundStoreUI.Item mItem;
    protected java.util.List<java.lang.Integer> mIds;

    public ItemBackgroundStoreImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
