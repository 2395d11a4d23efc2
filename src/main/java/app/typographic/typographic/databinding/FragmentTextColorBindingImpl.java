/*
 * Binding for a layout whose root is a RecyclerView and which binds no data. The view model and
 * fragment setters accept their arguments without storing them, no LiveData is observed, and
 * executeBindings only clears the dirty flags. setVariable still reports ids 18 and 9 as handled,
 * so callers setting either of them get true.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.textcolor.TextColorFragment;
import app.typographic.typographic.ui.creator.textcolor.TextColorViewModel;

public class FragmentTextColorBindingImpl extends FragmentTextColorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public FragmentTextColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is used, and sViewsWithIds is null because the layout has no views that carry
        // only an id. bindings[0] is the root RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentTextColorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are used, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((TextColorViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((TextColorFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TextColorViewModel ViewModel) {
    }
    public void setFragment(TextColorFragment Fragment) {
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
    /**
     * Starts with all bits set, then invalidateAll sets it to 0x4. hasPendingBindings stays true
     * until the first executeBindings sets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
