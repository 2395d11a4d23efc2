/*
 * Abstract binding for a layout with a TabLayout and a ViewPager. Its constructor passes the
 * binding component, root view and local field count to ViewDataBinding and keeps neither view as
 * a field.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentBackgroundStoreListBinding extends ViewDataBinding {

    public FragmentBackgroundStoreListBinding(Object  _bindingComponent,
                                              View _root,
                                              int _localFieldCount,
                                              TabLayout _dialogTitle,
                                              ViewPager _pager) {
        super( _bindingComponent, _root, _localFieldCount);
    }

}
