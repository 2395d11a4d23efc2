/*
 * Abstract binding for the more-fonts dialog layout; its constructor hands the binding component,
 * root view and observed-field count to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogMoreFontBinding extends ViewDataBinding {

    public DialogMoreFontBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
