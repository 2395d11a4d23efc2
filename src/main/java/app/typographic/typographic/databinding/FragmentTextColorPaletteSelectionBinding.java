/*
 * Abstract base for the palette-selection binding that keeps the fragment its subclass calls on a
 * click. The constructor receives the custom palette view, loading layout and list, but forwards
 * only the component, root and field count to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.editor.text.colorPalette.select.SelectColorPaletteFragment;

public abstract class FragmentTextColorPaletteSelectionBinding extends ViewDataBinding {
    protected SelectColorPaletteFragment mFragment;

    public FragmentTextColorPaletteSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.typographic.typographic.view.CreateCustomColorPaletteView mboundView1
        , android.widget.LinearLayout loadingLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
