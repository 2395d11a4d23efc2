/*
 * Exposes the layout's one RecyclerView as a public field, set once in the constructor, and
 * forwards the binding component, root and observed-field count to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCreatorFilterGlitchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentCreatorFilterGlitchBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
