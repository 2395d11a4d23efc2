/*
 * Abstract base for a binding over a tab layout and a view pager; its constructor passes only the
 * component, root and field count on to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentCollageFilterImageBinding extends ViewDataBinding {

    public FragmentCollageFilterImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
