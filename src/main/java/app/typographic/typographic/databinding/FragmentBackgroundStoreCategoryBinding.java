/*
 * Abstract binding for a layout whose single mapped view is a RecyclerView, exposed as the final
 * field recyclerView. The constructor stores that view after passing the component, root and local
 * field count to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentBackgroundStoreCategoryBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public FragmentBackgroundStoreCategoryBinding(Object  _bindingComponent,
                                                  View _root,
                                                  int _localFieldCount,
                                                  RecyclerView _recyclerView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.recyclerView = _recyclerView;
    }

}
