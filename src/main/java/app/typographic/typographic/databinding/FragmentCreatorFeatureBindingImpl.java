/*
 * Binds a layout made of one RecyclerView, with no listeners and no observed data. setVariable
 * accepts the fragment and view-model ids, so it reports success for them. The only state this
 * binding tracks is the dirty flag, which executeBindings clears.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.feature.FeatureFragment;
import app.typographic.typographic.ui.creator.feature.FeatureViewModel;

public class FragmentCreatorFeatureBindingImpl extends FragmentCreatorFeatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // state
    private long mDirtyFlags = -1L;

    public FragmentCreatorFeatureBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The single slot, bindings[0], holds the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentCreatorFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // Bit 4 is the full-rebind flag; the pass it triggers only clears the flags.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 18 goes to setViewModel and 9 to setFragment, both cast first, so a value of the
        // wrong class throws ClassCastException; other ids return false.
        if (18 == variableId) {
            setViewModel((FeatureViewModel) variable);
        } else if (9 == variableId) {
            setFragment((FeatureFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int id, Object localFieldObject, int fieldId) {
        // No fields are observed (count 0 in the constructor), so nothing can mark this binding
        // dirty through a field change.
        return false;
    }

    public void setViewModel(@Nullable FeatureViewModel viewModel) {
    }

    public void setFragment(@Nullable FeatureFragment fragment) {
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
