/*
 * Base binding for the text template editor layout; it exposes the layout's one public ItemView
 * and NestedScrollView and holds the fragment the subclass calls on clicks.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCreatorTextTemplateEditorBinding extends ViewDataBinding {

    @NonNull
    public final app.typographic.typographic.view.ItemView itemView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * This field is protected so the subclass's setFragment can assign it and its clicker can read
     * it.
     */
    protected app.typographic.typographic.ui.creator.p240u1.p266g0.TextTemplateEditorFragment mFragment;

    public FragmentCreatorTextTemplateEditorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.typographic.typographic.view.ItemView itemView
        , androidx.core.widget.NestedScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemView = itemView;
        this.scrollView = scrollView;
    }
}
