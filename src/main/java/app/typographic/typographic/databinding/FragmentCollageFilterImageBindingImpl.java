/*
 * Binding for a layout with no variables and no observed data. It maps a tab layout and a view
 * pager by id, and its bind pass only clears the dirty flags.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;

public class FragmentCollageFilterImageBindingImpl extends FragmentCollageFilterImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 and 2 of the three-slot array from mapBindings; slot 0 is the
        // scroll view root.
        sViewsWithIds.put(R.id.i1, 1);
        sViewsWithIds.put(R.id.v1, 2);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public FragmentCollageFilterImageBindingImpl(@Nullable DataBindingComponent b, @NonNull android.view.View root) {
        this(b, root, mapBindings(b, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCollageFilterImageBindingImpl(DataBindingComponent b, android.view.View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has no slot to report and always returns false.
        super(b, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it stays set until executeBindings clears it, and
                // hasPendingBindings reports exactly that.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound values, a rebind only resets the flags, so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
