/*
 * Abstract data-binding class for a layout whose taps go to a ReplaceFragment. It holds that
 * fragment as a protected variable for the subclass, and its constructor hands the binding
 * component, root view and local field count to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p268w.p279n.ReplaceFragment;

public abstract class FragmentBackgroundReplaceBinding extends ViewDataBinding {

    // binder variables
    protected ReplaceFragment fragment;

    public FragmentBackgroundReplaceBinding(Object _bindingComponent,
                                            View _root,
                                            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
