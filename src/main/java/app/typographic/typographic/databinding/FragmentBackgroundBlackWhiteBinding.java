/*
 * Base binding type for the black-and-white mask screen; it exposes no views and holds only the
 * fragment that the click handlers call.
 */
package app.typographic.typographic.databinding;

import android.view.View;

public abstract class FragmentBackgroundBlackWhiteBinding extends androidx.databinding.ViewDataBinding {







    protected app.typographic.typographic.ui.creator.p240u1.p268w.p269h.BlackWhiteFragment mFragment;

    public FragmentBackgroundBlackWhiteBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
