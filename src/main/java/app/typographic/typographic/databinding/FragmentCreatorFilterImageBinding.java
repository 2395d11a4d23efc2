/*
 * Abstract binding base for a layout holding a TabLayout and a ViewPager; its constructor hands
 * the component, root and local field count to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCreatorFilterImageBinding extends ViewDataBinding {

    public FragmentCreatorFilterImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
