/*
 * Binds a layout whose single RecyclerView is the root and which declares an ItemViewModel
 * variable and an ItemFragment variable. Construction maps the root into slot 0, clears its tag,
 * attaches the binding to the root and requests a first rebind. setVariable dispatches on ids 18
 * and 9 and reports false for others. The synchronized dirty flags drive hasPendingBindings until
 * executeBindings resets them.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.feature.decorator.item.ItemFragment;
import app.typographic.typographic.ui.creator.feature.decorator.item.ItemViewModel;

public class FragmentCreatorOrnamentItemBindingImpl extends FragmentCreatorOrnamentItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCreatorOrnamentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id table, only the root is collected, so one slot is enough.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentCreatorOrnamentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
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
        // 18: view model, 9: fragment
        if (18 == variableId) {
            // The cast throws ClassCastException for any value that is not an ItemViewModel; null
            // passes through.
            setViewModel((ItemViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((ItemFragment) variable);
        }
        else {
            // Unknown ids leave the binding untouched and return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(ItemFragment Fragment) {
    }
    public void setViewModel(ItemViewModel ViewModel) {
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no observed field can request a rebind.
        return false;
    }
}
