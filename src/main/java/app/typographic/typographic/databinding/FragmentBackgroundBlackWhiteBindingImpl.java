/*
 * Connects the five items of the black-and-white screen to a BlackWhiteFragment, so that each item
 * sets one mask type. No data flows into the views; the only binding work is attaching the five
 * click listeners. That happens when executeBindings sees the 0x4 bit raised by invalidateAll.
 * Each listener calls back into clicker with its own id, and clicker reads mFragment at click
 * time, so setFragment can come before or after the listeners are attached.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBackgroundBlackWhiteBindingImpl extends FragmentBackgroundBlackWhiteBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final app.typographic.typographic.view.ItemView mboundView1;
    @NonNull
    private final app.typographic.typographic.view.ItemView mboundView2;
    @NonNull
    private final app.typographic.typographic.view.ItemView mboundView3;
    @NonNull
    private final app.typographic.typographic.view.ItemView mboundView4;
    @NonNull
    private final app.typographic.typographic.view.ItemView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentBackgroundBlackWhiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the scroll view root at 0 and the five items at 1
        // to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBackgroundBlackWhiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, because nothing here observes LiveData or observable fields; this is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.typographic.typographic.view.ItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (app.typographic.typographic.view.ItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (app.typographic.typographic.view.ItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (app.typographic.typographic.view.ItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (app.typographic.typographic.view.ItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        mCallback3 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 3);
        mCallback4 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 4);
        mCallback5 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 5);
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        // Sets only 0x4, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public final void clicker(int viewId, @NonNull View v) {
        // Maps item ids to mask types: 1 is NONE, 2 LEFT, 3 TOP, 4 RIGHT and 5 BOTTOM. Each case
        // reads mFragment once into a local and skips the call when it is null, and an id outside
        // 1 to 5 matches no case.
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.p240u1.p268w.p269h.BlackWhiteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    // For example, a tap on mboundView1 arrives here with id 1 and sets the mask
                    // to NONE.
                    fragment.setMaskType(app.typographic.typographic.entities.type.MaskImageType.NONE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.p240u1.p268w.p269h.BlackWhiteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.setMaskType(app.typographic.typographic.entities.type.MaskImageType.LEFT);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.p240u1.p268w.p269h.BlackWhiteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.setMaskType(app.typographic.typographic.entities.type.MaskImageType.TOP);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.p240u1.p268w.p269h.BlackWhiteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.setMaskType(app.typographic.typographic.entities.type.MaskImageType.RIGHT);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.p240u1.p268w.p269h.BlackWhiteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.setMaskType(app.typographic.typographic.entities.type.MaskImageType.BOTTOM);
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, which clears the fragment bit; that bit has no effect on
            // the views anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the first setFragment or invalidateAll until the next executeBindings
            // clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 18 is passed to setViewModel and id 9 to setFragment; any other id returns false.
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.p240u1.p268w.p269h.BlackWhiteViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.p240u1.p268w.p269h.BlackWhiteFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.p240u1.p268w.p269h.BlackWhiteViewModel ViewModel) {
    }
    public void setFragment(@Nullable app.typographic.typographic.ui.creator.p240u1.p268w.p269h.BlackWhiteFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, so this only schedules a pass that changes
            // no view; the new fragment is picked up on the next click.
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
        // Reads and clears the bits under the lock, so bits set during the pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners; a pass raised by the fragment bit alone
        // does nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
}
