/*
 * Binding for a layout with one id-mapped recycler view and no variables or observed data, so its
 * bind pass only clears the dirty flags.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;

public class FragmentCollageFeaturesBindingImpl extends FragmentCollageFeaturesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The m0 id fills slot 1 of the two-slot array; slot 0 is the LinearLayout root.
        sViewsWithIds.put(R.id.m0, 1);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentCollageFeaturesBindingImpl(@Nullable DataBindingComponent b, @NonNull android.view.View root) {
        this(b, root, mapBindings(b, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCollageFeaturesBindingImpl(DataBindingComponent b, android.view.View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(b, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root was found through its layout tag, which is cleared once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stays set until executeBindings, so hasPendingBindings
                // is true until the first pass.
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
        // Nothing is bound, so the pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
