/*
 * Binds a layout whose only bound view is a RecyclerView at index 0 of the mapped views, with no
 * observed fields and no expressions. Both variable setters accept a value and drop it, so
 * mDirtyFlags is the only state. invalidateAll marks it dirty and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.typographic.typographic.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressLint("RestrictedApi")
public class FragmentTextColorGradientBindingImpl extends FragmentTextColorGradientBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to the single 0x4 bit.
     */
    private long mDirtyFlags = -1;

    public FragmentTextColorGradientBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of length 1; with no include or id table, the RecyclerView
        // can be found only through its layout tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentTextColorGradientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[0]
        );
        // The tag used to locate the view is cleared once the view is held, and setRootTag links
        // the root back to this binding.
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 18 or 9 returns false, telling the caller this layout has no such
        // variable.
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.p240u1.p248f0.p259j.TextColorGradientViewModel) variable);
        } else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.p240u1.p248f0.p259j.TextColorGradientFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.p240u1.p248f0.p259j.TextColorGradientViewModel ViewModel) {
    }

    public void setFragment(@Nullable app.typographic.typographic.ui.creator.p240u1.p248f0.p259j.TextColorGradientFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

}
