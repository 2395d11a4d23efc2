/*
 * Binds a layout whose LinearLayout root contains a TabLayout and a ViewPager2 found by the ids i1
 * and v1. The constructor maps the tree into three slots, passes the two children to the
 * superclass, keeps the root, and requests a rebind. setVariable accepts a StickerViewModel and a
 * StickerFragment by numeric id and reports whether the id matched. The dirty flags, guarded by
 * synchronized blocks, tell hasPendingBindings whether executeBindings still has to run.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.creator.editor.sticker.StickerFragment;
import app.typographic.typographic.ui.creator.editor.sticker.StickerViewModel;

import com.google.android.material.tabs.TabLayout;

public class FragmentCreatorStickerBindingImpl extends FragmentCreatorStickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.i1 goes to slot 1 (the TabLayout) and R.id.v1 to slot 2 (the ViewPager2); slot 0
        // stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i1, 1);
        sViewsWithIds.put(R.id.v1, 2);
    }
    private final LinearLayout mboundView0;

    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCreatorStickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCreatorStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ViewPager2) bindings[2]
            );
        // The root is kept here because the superclass constructor takes only the two child views.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, so hasPendingBindings stays true until executeBindings
                // writes 0.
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
            // A value of any other type than StickerViewModel throws ClassCastException; null
            // passes the cast.
            setViewModel((StickerViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((StickerFragment) variable);
        }
        else {
            // Any id other than 18 or 9 returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(StickerFragment Fragment) {
    }
    public void setViewModel(StickerViewModel ViewModel) {
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
