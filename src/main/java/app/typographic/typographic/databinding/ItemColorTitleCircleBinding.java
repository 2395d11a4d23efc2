/*
 * Holds the ColorUI.Title that ItemColorTitleCircleBindingImpl sets and passes to its text view as
 * an int; the constructor forwards to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.ColorUI;

public abstract class ItemColorTitleCircleBinding extends ViewDataBinding {
    protected ColorUI.Title title;

    public ItemColorTitleCircleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
