/*
 * Binds the background-layer layout to a LayerViewModel and a LayerFragment. The constructor
 * resolves eight view slots through mapBindings, creates two click callbacks and invalidates
 * everything. executeBindings then installs both listeners once. Whenever the view model or its
 * loading LiveData changes, it also updates the progress view from that Boolean. LiveData changes
 * arrive through onFieldChange at slot 0, which sets bit 0x1 and schedules a rebind. Clicks land
 * in clicker, which uses the callback id to call openGallery or closeLayerPanel on the current
 * fragment.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.R;

public class FragmentBackgroundLayerBindingImpl extends FragmentBackgroundLayerBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 hold views found by id. Slots 0 to 3 are the root, the card, itemView and
        // the progress bar, so the array passed to mapBindings has 8 entries.
        sViewsWithIds.put(R.id.llProgress, 4);
        sViewsWithIds.put(R.id.S0, 5);
        sViewsWithIds.put(R.id.vLine, 6);
        sViewsWithIds.put(R.id.r0, 7);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final app.typographic.typographic.view.FitCardView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentBackgroundLayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBackgroundLayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which executeBindings uses for viewModel.loading.
        super(bindingComponent, root, 1
            , (app.typographic.typographic.view.fit.FitItemView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (app.typographic.typographic.view.ISeekBar) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.itemView.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (app.typographic.typographic.view.FitCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Only fieldId 0, a change of the whole LiveData value, sets bit 0x1 and returns true. Any
     * other field id is reported as not handled.
     */
    private boolean onDataChanged(com.base.livedata.ILiveData<java.lang.Boolean> DataChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.p240u1.p268w.p276l.LayerViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.p240u1.p268w.p276l.LayerFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.p240u1.p268w.p276l.LayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setFragment(@Nullable app.typographic.typographic.ui.creator.p240u1.p268w.p276l.LayerFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((com.base.livedata.ILiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a change that arrives during this
            // pass set fresh bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean dataGet = null;
        // viewModel
        app.typographic.typographic.ui.creator.p240u1.p268w.p276l.LayerViewModel viewModel = mViewModel;
        // viewModel.loading
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        // 0xb is 0x8 | 0x2 | 0x1. The loading value is re-read on a full invalidate, a new view
        // model or a loading change, but not when only the fragment (0x4) changed.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // This call is made even when viewModelLoading is null, so a LiveData observed
                // earlier at slot 0 is released when the view model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    dataGet = viewModelLoading.getValue();
                }
        }
        // Listeners are set only on the invalidate-all pass. Later fragment changes need no
        // reinstall, because clicker reads mFragment on each click.
        if ((dirtyFlags & 0x8L) != 0) {
            this.itemView.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // dataGet stays null when there is no view model or no loading value, and that null is
            // passed on as it is.
            com.base.extensions.ViewExtensions.setVisibilityView(this.mboundView3, dataGet, null);
        }
    }
    // callback impls
    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        app.typographic.typographic.ui.creator.p240u1.p268w.p276l.LayerFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Example: tapping the card runs callback 1 and calls openGallery, and tapping itemView
        // runs callback 2 and calls closeLayerPanel. With mFragment null, either tap does nothing.
        switch(sourceId) {
            case 1: {

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.openGallery();
                }
                break;
            }
            case 2: {

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.closeLayerPanel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
