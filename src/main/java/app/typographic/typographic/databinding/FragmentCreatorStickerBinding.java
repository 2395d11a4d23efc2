/*
 * Abstract binding base for a layout with a TabLayout and a ViewPager2; the constructor hands the
 * component, root and local field count to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCreatorStickerBinding extends ViewDataBinding {

    public FragmentCreatorStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
