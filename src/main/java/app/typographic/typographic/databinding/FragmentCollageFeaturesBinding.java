/*
 * Abstract base for a binding over one recycler view; the constructor hands only component, root
 * and field count to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCollageFeaturesBinding extends ViewDataBinding {

    public FragmentCollageFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
