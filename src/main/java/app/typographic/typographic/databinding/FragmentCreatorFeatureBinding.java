/*
 * Holds the layout's single RecyclerView as a public field, set once in the constructor, and
 * passes the binding component, root and observed-field count on to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCreatorFeatureBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentCreatorFeatureBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
