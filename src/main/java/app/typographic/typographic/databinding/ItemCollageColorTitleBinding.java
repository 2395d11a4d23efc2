package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.ColorUI;

/**
 * Holds a ColorUI title of the collage colour list; its getTitle is a string resource id.
 */
public abstract class ItemCollageColorTitleBinding extends ViewDataBinding {
    protected ColorUI.Title title;

    public ItemCollageColorTitleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
