/*
 * Binds a layout whose root is a LinearLayout holding a TabLayout and a ViewPager, and hands the
 * two children to the base class. It has no variables or observed fields, so a rebind only clears
 * the dirty mask. invalidateAll sets bit 0x1 and requestRebind schedules executeBindings, which
 * resets the mask to zero so hasPendingBindings turns false.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.typographic.typographic.R;

import com.google.android.material.tabs.TabLayout;

public class FragmentBackgroundStoreListBindingImpl extends FragmentBackgroundStoreListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 of the binding array come from these ids and slot 0 is the root; the
        // constructor casts slot 1 to TabLayout and slot 2 to ViewPager.
        sViewsWithIds.put(R.id.i1, 1);
        sViewsWithIds.put(R.id.v1, 2);
    }
    private final LinearLayout rootLayout;

    public FragmentBackgroundStoreListBindingImpl(DataBindingComponent bindingComponent,
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentBackgroundStoreListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
