/*
 * Implements the binding for the single-RecyclerView layout, which has no bound expressions or
 * observed fields. The constructor maps one view, uses it as recyclerView, tags the root and marks
 * the binding dirty. setVariable routes ids 18 and 9 to the view model and fragment setters, and
 * executeBindings only resets the pending bits.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.store.background.p287c.p288a.BGStoreDetailCategoryFragment;
import app.typographic.typographic.ui.store.background.p287c.p288a.BGStoreDetailCategoryViewModel;

/**
 * This is {@link FragmentBackgroundStoreCategoryBinding} implementation.
 */
@SuppressWarnings("unchecked")
public class FragmentBackgroundStoreCategoryBindingImpl extends FragmentBackgroundStoreCategoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentBackgroundStoreCategoryBindingImpl(DataBindingComponent bindingComponent,
                                                      View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentBackgroundStoreCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                                       View root,
                                                       Object[] bindings) {
        // The only mapped slot, bindings[0], is cast to RecyclerView and passed up as
        // recyclerView. Local field count 0 means no LiveData is observed.
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true for ids 18 and 9 and false otherwise. A value that does not match the cast for
     * its id throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((BGStoreDetailCategoryViewModel) variable);
        } else if (9 == variableId) {
            setFragment((BGStoreDetailCategoryFragment) variable);
        } else {
            variableSet = false;
        } return variableSet;
    }

    public void setFragment(BGStoreDetailCategoryFragment Fragment) {
    }

    public void setViewModel(BGStoreDetailCategoryViewModel ViewModel) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view depends on a variable, so a pass just clears the bits. hasPendingBindings then
     * reports false until invalidateAll sets a bit again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 only marks the binding as pending, because executeBindings clears all bits without
     * testing any of them.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x4.
     */
    private  long mDirtyFlags = -1L;
}
