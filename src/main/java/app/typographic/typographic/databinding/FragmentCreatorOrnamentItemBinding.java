/*
 * Abstract binding base for a layout with one RecyclerView; the constructor forwards the binding
 * arguments to ViewDataBinding and stores the list view in a public final field.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCreatorOrnamentItemBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public FragmentCreatorOrnamentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
