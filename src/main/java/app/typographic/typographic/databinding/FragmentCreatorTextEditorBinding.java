/*
 * Abstract binding for a text editor layout holding eight ItemView rows, their NestedScrollView
 * and a protected fragment reference for subclasses. The constructor assigns the views to named
 * fields by position.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment;
import app.typographic.typographic.view.ItemView;

public abstract class FragmentCreatorTextEditorBinding extends ViewDataBinding {
    protected TextEditorFragment mFragment;
    public final ItemView borderItem;
    public final ItemView textItem;
    public final ItemView colorPaletteItem;
    public final ItemView curveTextItem;
    public final ItemView neonColorItem;
    public final ItemView opacityItem;
    public final ItemView resizeTextItem;
    public final ItemView shadowColorItem;
    public final NestedScrollView scrollView;

    public FragmentCreatorTextEditorBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemView itemView1, ItemView itemView2, ItemView itemView3, ItemView itemView4, ItemView itemView5, ItemView itemView6, ItemView itemView7, ItemView itemView8, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Order matters: itemView1 to itemView8 go to border, text, color palette, curve text,
        // neon color, opacity, resize text and shadow color in that order. Since all eight share
        // one type, a caller that swaps arguments gets no error, only the wrong view behind a
        // field.
        this.borderItem = itemView1;
        this.textItem = itemView2;
        this.colorPaletteItem = itemView3;
        this.curveTextItem = itemView4;
        this.neonColorItem = itemView5;
        this.opacityItem = itemView6;
        this.resizeTextItem = itemView7;
        this.shadowColorItem = itemView8;
        this.scrollView = scrollView;
    }
}
