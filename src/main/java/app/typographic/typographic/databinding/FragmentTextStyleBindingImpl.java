/*
 * Binding for the text style layout, whose only view is the root RecyclerView. It observes no
 * fields and binds no expressions, so executeBindings just clears the dirty flags that
 * invalidateAll set.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.editor.text.style.TextStyleFragment;
import app.typographic.typographic.ui.creator.editor.text.style.TextStyleViewModel;

public class FragmentTextStyleBindingImpl extends FragmentTextStyleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings fills only slot 0, the root.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public FragmentTextStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentTextStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 18 and 9 are accepted and report true, but both setters keep nothing, so the views
        // never depend on these variables.
        if (18 == variableId) {
            setViewModel((TextStyleViewModel) variable);
        } else if (9 == variableId) {
            setFragment((TextStyleFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(TextStyleViewModel ViewModel) {
    }

    public void setFragment(TextStyleFragment Fragment) {
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with the locked read in hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
