package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.SelectImagesUI;

/**
 * Holds the folder title that heads a group of gallery images in the picker.
 */
public abstract class ItemSelectImageTitleBinding extends ViewDataBinding {
    protected SelectImagesUI.Title item;

    public ItemSelectImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
