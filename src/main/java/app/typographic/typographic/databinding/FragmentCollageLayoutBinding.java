/*
 * Abstract base for a binding over one recycler view that also holds a collage layout view model
 * in mViewModel, set and read by the subclass.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.collage.p208u0.p217d.CollageLayoutViewModel;

public abstract class FragmentCollageLayoutBinding extends ViewDataBinding {

    public FragmentCollageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    protected CollageLayoutViewModel mViewModel;

}
