/*
 * Declares the background-title binding's single variable, a title, which the implementation class
 * sets through setTitle and reads when binding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import app.typographic.typographic.entities.ui.BackgroundTemplateUI;

public abstract class ItemBackgroundTitleBinding extends androidx.databinding.ViewDataBinding {
    protected BackgroundTemplateUI.Title mTitle;

    public ItemBackgroundTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
