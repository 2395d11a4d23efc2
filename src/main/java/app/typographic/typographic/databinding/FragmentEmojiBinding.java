/*
 * Base binding for the emoji layout; it holds one public RecyclerView, which the subclass
 * constructor supplies from the mapped views and which is never reassigned.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEmojiBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
