/*
 * The layout's root is a single RecyclerView, exposed as recyclerView for the fragment to fill.
 * The class itself keeps no view model or fragment.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentTextStyleBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FragmentTextStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
