/*
 * Binds a layout made of one RecyclerView with no variables and no observed data, so its rebind
 * cycle only sets and clears a single flag. Callers fill and configure the list through
 * quotesList; this class never touches its adapter or items.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FragmentItemQuotesBindingImpl extends FragmentItemQuotesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public FragmentItemQuotesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the RecyclerView is both the root and the only view, so no id map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentItemQuotesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields leave onFieldChange without cases.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.quotesList.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts any id and stores nothing; no field here holds a variable.
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass and makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
