package app.typographic.typographic.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p248f0.TextEditorFragment;
import app.typographic.typographic.view.ItemView;

/**
 * Base binding for the text editor layout: eight ItemView rows and a NestedScrollView, each a
 * public final field.
 */
public abstract class FragmentCreatorTextEditorBinding extends ViewDataBinding {
    protected TextEditorFragment fragment;
    public final ItemView itemView1;
    public final ItemView itemView2;
    public final ItemView itemView3;
    public final ItemView itemView4;
    public final ItemView itemView5;
    public final ItemView itemView6;
    public final ItemView itemView7;
    public final ItemView itemView8;
    public final NestedScrollView scrollView;

    /**
     * The argument order decides which view goes into which field. A subclass must pass itemView1
     * through itemView8 and then scrollView, in that order.
     */
    public FragmentCreatorTextEditorBinding(Object _bindingComponent, View _root, int _localFieldCount, ItemView itemView1, ItemView itemView2, ItemView itemView3, ItemView itemView4, ItemView itemView5, ItemView itemView6, ItemView itemView7, ItemView itemView8, NestedScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView1 = itemView1;
        this.itemView2 = itemView2;
        this.itemView3 = itemView3;
        this.itemView4 = itemView4;
        this.itemView5 = itemView5;
        this.itemView6 = itemView6;
        this.itemView7 = itemView7;
        this.itemView8 = itemView8;
        this.scrollView = scrollView;
    }
}
