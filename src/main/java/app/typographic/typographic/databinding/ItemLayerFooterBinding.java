/*
 * Base type for the footer row binding; it declares no variables and passes construction straight
 * to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemLayerFooterBinding extends ViewDataBinding {

    public ItemLayerFooterBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
