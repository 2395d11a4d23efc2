/*
 * Wires the two option rows of a collage image replace layout to a fragment: a click on the first
 * row calls openBackgroundPicker and a click on the second calls openGallery. The two listeners
 * are built once in the constructor and attached only on a full refresh. The fragment is read from
 * mFragment at click time, so setting a new fragment needs no reattachment. Bit 0x1 marks a
 * fragment change and 0x2 a full refresh.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCollageImageReplaceBindingImpl extends FragmentCollageImageReplaceBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-mapped views: the root and both rows all come from layout tags, filling slots 0 to
        // 2 of the array.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;
    @NonNull
    private final android.widget.LinearLayout firstLayout;
    @NonNull
    private final android.widget.LinearLayout secondLayout;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentCollageImageReplaceBindingImpl(@Nullable DataBindingComponent b, @NonNull android.view.View root) {
        this(b, root, mapBindings(b, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCollageImageReplaceBindingImpl(DataBindingComponent b, android.view.View root, Object[] bindings) {
        super(b, root, 0
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLayout = (android.widget.LinearLayout) bindings[1];
        this.firstLayout.setTag(null);
        this.secondLayout = (android.widget.LinearLayout) bindings[2];
        this.secondLayout.setTag(null);
        setRootTag(root);
        // Each listener carries this binding and a flag, 1 or 2, matching the cases that clicker
        // handles.
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only variable id 9 is accepted; others return false and change nothing.
        if (9 == variableId) {
                setFragment((app.typographic.typographic.ui.collage.p208u0.p211c.p216l.CollageImageReplaceFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable app.typographic.typographic.ui.collage.p208u0.p211c.p216l.CollageImageReplaceFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // executeBindings never tests 0x1, so this pass attaches nothing, and clicks reach the
            // new fragment through mFragment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-refresh bit 0x2 attaches the listeners; for example flags 0x1 after
        // setFragment skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstLayout.setOnClickListener(mCallback1);
            this.secondLayout.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void clicker(int _flag, android.view.View callbackArg_0) {
        // The flag tells which row was clicked: 1 is the first row and 2 the second; any other
        // flag does nothing.
        if (_flag == 1) {
            app.typographic.typographic.ui.collage.p208u0.p211c.p216l.CollageImageReplaceFragment fragment = mFragment;
            boolean fragmentJavaLangObjectNull = false;

            // A click before any fragment is set, or after it is set to null, is ignored.
            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {
                fragment.openBackgroundPicker();
            }
        } else if (_flag == 2) {
            app.typographic.typographic.ui.collage.p208u0.p211c.p216l.CollageImageReplaceFragment fragment_1 = mFragment;
            boolean fragment1JavaLangObjectNull = false;

            fragment1JavaLangObjectNull = (fragment_1) != (null);
            if (fragment1JavaLangObjectNull) {
                fragment_1.openGallery();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
