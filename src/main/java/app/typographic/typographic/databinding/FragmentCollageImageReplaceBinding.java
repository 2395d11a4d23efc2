/*
 * Abstract base for a binding whose only variable is a collage image replace fragment, kept in
 * mFragment, which the subclass sets and reads on clicks.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCollageImageReplaceBinding extends ViewDataBinding {


    protected app.typographic.typographic.ui.collage.p208u0.p211c.p216l.CollageImageReplaceFragment mFragment;

    public FragmentCollageImageReplaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
