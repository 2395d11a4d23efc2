/*
 * Binds the background-frame layout to a BackgroundFrameFragment. The constructor finds the views
 * through mapBindings and wires the base-class fields. It then calls invalidateAll, whose 0x4 flag
 * makes the first executeBindings install mCallback1 on ivRemove. A tap on ivRemove reaches
 * clicker, which reads mFragment at that moment and calls clearFrameState if a fragment is set.
 * setFragment only stores the fragment and marks bit 0x2, and every read or write of the dirty
 * flags happens inside synchronized(this).
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.R;

public class FragmentBackgroundFrameBindingImpl extends FragmentBackgroundFrameBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found only by id fill slots 2 and 3 of the bindings array. Slots 0 and 1 are the
        // root and ivRemove, which gives the size 4 passed to mapBindings.
        sViewsWithIds.put(R.id.i1, 2);
        sViewsWithIds.put(R.id.v1, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBackgroundFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBackgroundFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, because no LiveData is watched here. Slot 1
        // becomes ivRemove, and slots 2 and 3 become the TabLayout and the ViewPager2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.ivRemove.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of OR-ing into them. 0x4 is the only bit
                // executeBindings tests, so this forces the listener install on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.p240u1.p268w.p275k.BackgroundFrameViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.p240u1.p268w.p275k.BackgroundFrameFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.p240u1.p268w.p275k.BackgroundFrameViewModel ViewModel) {
    }
    public void setFragment(@Nullable app.typographic.typographic.ui.creator.p240u1.p268w.p275k.BackgroundFrameFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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

        if ((dirtyFlags & 0x4L) != 0) {
            this.ivRemove.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        app.typographic.typographic.ui.creator.p240u1.p268w.p275k.BackgroundFrameFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Copying mFragment into a local before the null check means a null fragment turns the
        // click into a no-op.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.clearFrameState();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
