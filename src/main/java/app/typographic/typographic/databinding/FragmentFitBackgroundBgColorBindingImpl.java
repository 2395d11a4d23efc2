/*
 * Attaches two click listeners to the fit background color layout and routes their ids to the
 * color fragment. No live data is observed: the setters only store the view model and fragment,
 * without marking flags or requesting a rebind, so executeBindings acts only on flag 0x4 from
 * invalidateAll. Clicks read mFragment when they happen, so a fragment set after binding is still
 * used.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;

/**
 * Binds the fit background color layout: the cancel image sends the state saved on entry back
 * (sendSelectedState) and the apply image sends the current state (sendCurrentState).
 */
public class FragmentFitBackgroundBgColorBindingImpl extends FragmentFitBackgroundBgColorBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is found by its id alone and takes slot 3, which the constructor passes to the
        // base class as o0.
        sViewsWithIds.put(R.id.o0, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentFitBackgroundBgColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, the cancel image 1, the apply image 2 and the list 3 (by id).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFitBackgroundBgColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed live data field count; with none registered, onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void clicker(int viewId, @NonNull View v) {
        // With no fragment set, the click is ignored.
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g.ColorFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.sendSelectedState();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g.ColorFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.sendCurrentState();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The setters never set 0x1 or 0x2, so 0x4 is the only flag that leads to work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts with
            // every bit set and invalidateAll then sets 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the viewModel id and 9 the fragment id; any other id returns false.
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g.ColorViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g.ColorFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g.ColorViewModel ViewModel) {
        // No flag, notification or rebind follows: nothing in the layout reads the view model, and
        // clicks read mFragment directly.
        this.mViewModel = ViewModel;
    }
    public void setFragment(@Nullable app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g.ColorFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No live data is registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constructor's invalidateAll replaces the all-ones start value with 0x4, so the first
        // pass attaches both listeners; later passes with no flags do nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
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
