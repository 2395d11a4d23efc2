/*
 * Abstract base for the palette-template binding: it exposes the container frame and the text view
 * to callers, and holds the view model and fragment that its subclass reads when binding and on
 * clicks. The palette list passed to the constructor is not kept in a field of this class.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.editor.text.colorPalette.template.TemplateColorPaletteFragment;
import app.typographic.typographic.ui.creator.editor.text.colorPalette.template.TemplateColorPaletteViewModel;

import com.base.view.textview.ITextView;

public abstract class FragmentTextColorPaletteTemplateBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ITextView textView;
    protected TemplateColorPaletteViewModel mViewModel;
    protected TemplateColorPaletteFragment mFragment;

    public FragmentTextColorPaletteTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , androidx.recyclerview.widget.RecyclerView rvPalettes
        , com.base.view.textview.ITextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }

}
