/*
 * Holds the ColorPaletteUI.Title that ItemColorPaletteTitleBindingImpl sets and shows as text; the
 * constructor forwards to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.ColorPaletteUI;

public abstract class ItemColorPaletteTitleBinding extends ViewDataBinding {
    protected ColorPaletteUI.Title title;

    public ItemColorPaletteTitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
