/*
 * Gives the layer screen's binding a protected StickerLayerFragment slot, null until a subclass
 * setter assigns it, and passes the binding component, root and observed-field count on to
 * ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.p240u1.p247e0.StickerLayerFragment;

public abstract class FragmentCreatorFeatureLayerBinding extends ViewDataBinding {

    // variables
    protected StickerLayerFragment mStickerLayerFragment;

    public FragmentCreatorFeatureLayerBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , SwitchCompat switchCompat
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
