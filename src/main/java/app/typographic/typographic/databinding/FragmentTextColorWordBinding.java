/*
 * Abstract base for the colour-word binding that exposes the text view and holds the view model
 * and fragment read by its subclass. Of the views passed to the constructor, only the text view is
 * stored here; the loading layout, list and title go no further than the parameter list.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.colorword.ColorWordFragment;
import app.typographic.typographic.ui.creator.colorword.ColorWordViewModel;

import com.base.view.textview.ITextView;

public abstract class FragmentTextColorWordBinding extends ViewDataBinding {
    @NonNull
    public final ITextView textView;
    protected ColorWordViewModel mViewModel;
    protected ColorWordFragment mFragment;

    public FragmentTextColorWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout loadingLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.base.view.textview.ITextView tvTitle
        , com.base.view.textview.ITextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
