/*
 * Base type holding the color title row's bound value, mtitle, which the concrete binding's setter
 * stores and its bind pass reads.
 */
package app.typographic.typographic.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ItemColorsTitleBinding extends ViewDataBinding {
    protected app.typographic.typographic.entities.ui.ColorUI.Title mtitle;

    public ItemColorsTitleBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
