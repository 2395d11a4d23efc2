/*
 * Turns the radius view model's two live values into view state and forwards three clicks to the
 * fragment. setViewModel marks flag 0x4 and requests a rebind; executeBindings then reads
 * getFilterNameData and getRadiusData and registers them as local fields 0 and 1, so later value
 * changes come back through onFieldChange, which sets 0x1 or 0x2 for the next pass. Click
 * listeners are attached only on a pass that sees flag 0x10, which invalidateAll sets from the
 * constructor. Dirty flags are read and written under the instance lock, and executeBindings
 * clears them before it reads any value.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the fit-background radius layout. The seek bar and value text follow viewModel.getRadiusData(),
 * the extra text follows viewModel.getFilterNameData(), and three views forward clicks to the fragment.
 */
public class FragmentFitBackgroundAdjustRadiusBindingImpl extends FragmentFitBackgroundAdjustRadiusBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.base.view.textview.ITextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentFitBackgroundAdjustRadiusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root layout at 0, radiusValueText 1, cardView 2, seekBar 3, previewImage 4,
        // backgroundImage 5 and the message text 6. No view is looked up by id alone, so sViewsWithIds
        // is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFitBackgroundAdjustRadiusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed live data fields, matching local ids 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (app.typographic.typographic.view.FitCardView) bindings[2]
            , (app.typographic.typographic.view.ISeekBar) bindings[3]
            , (com.base.view.textview.ITextView) bindings[1]
            );
        // The tags let mapBindings find the bound views; they are cleared here, and setRootTag
        // then ties the root view to this binding.
        this.backgroundImage.setTag(null);
        this.previewImage.setTag(null);
        this.cardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.base.view.textview.ITextView) bindings[6];
        this.mboundView6.setTag(null);
        this.radiusSeekBar.setTag(null);
        this.radiusValueText.setTag(null);
        this.setRootTag(root);
        // listeners
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        mCallback3 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 3);
        // Flag 0x10 is in every mask of executeBindings, so the first pass attaches the listeners
        // and reads both live values even with no view model yet; then the message is null and the
        // progress 0.
        invalidateAll();
    }

    @Override
    public final void clicker(int viewId, @NonNull View v) {
        // Each case reads this.fragment once into a local. With no fragment set, the click is ignored.
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i.AdjustRadiusFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.resetRadius();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i.AdjustRadiusFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.restoreRadius();
                }
                break;
            }
            // No progress value is passed from the binding; the fragment's applyProgress is called
            // with no arguments.
            case 3: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i.AdjustRadiusFragment fragment = this.fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.applyProgress();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops earlier flags, which is harmless because 0x10
            // alone enters every block of executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag counts, including 0x8 from setFragment, which executeBindings then
            // clears without touching a view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the viewModel id and 9 the fragment id; null is accepted, but a value of another
        // type fails the cast with ClassCastException.
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i.AdjustRadiusViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i.AdjustRadiusFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i.AdjustRadiusViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks 0x15 and 0x16, so a new view model rereads both live values and
            // moves both registrations to its objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setFragment(@Nullable app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i.AdjustRadiusFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No mask in executeBindings tests 0x8. Clicks read this.fragment when they happen, so a
            // new fragment needs no view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class request a rebind; unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLabelData((com.base.livedata.ILiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeValueData((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLabelData(com.base.livedata.ILiveData<java.lang.String> LabelData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks flag 0x1; other ids mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValueData(com.base.livedata.ILiveData<java.lang.Integer> ValueData, int fieldId) {
        // Flag 0x2 is in 0x16 but not 0x15, so a radius change updates the seek bar and value text
        // and leaves the message text alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any flag set during this pass for the next
            // pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getFilterNameData()
        androidx.lifecycle.LiveData<java.lang.String> viewModelMessage = null;
        // viewModel.getFilterNameData().getValue()
        java.lang.String viewModelMessageValue = null;
        // viewModel.getRadiusData()
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgress = null;
        // viewModel.getRadiusData().getValue()
        java.lang.Integer viewModelProgressValue = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressValue)
        int androidDataBindingViewDataBindingSafeUnboxViewModelProgressValue = 0;
        // Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressValue))
        String viewModelProgressAndroidDatabindingGetUnboxedViewModelProgressGetValue2 = null;
        // viewModel
        app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i.AdjustRadiusViewModel viewModel = this.viewModel;

        // 0x17 joins the two inner masks: 0x15 is filterNameData, viewModel and invalidateAll;
        // 0x16 is radiusData, viewModel and invalidateAll.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getFilterNameData()
                    viewModelMessage = viewModel.getFilterNameData();
                }
                // Registration runs even with a null live data, which drops the observer left on a
                // previous view model's value.
                updateLiveDataRegistration(0, viewModelMessage);

                if (viewModelMessage != null) {
                    // read viewModel.getFilterNameData().getValue()
                    viewModelMessageValue = viewModelMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getRadiusData()
                    viewModelProgress = viewModel.getRadiusData();
                }
                updateLiveDataRegistration(1, viewModelProgress);

                if (viewModelProgress != null) {
                    // read viewModel.getRadiusData().getValue()
                    viewModelProgressValue = viewModelProgress.getValue();
                }
                // A missing radius becomes 0, so the value text then shows "0".
                androidDataBindingViewDataBindingSafeUnboxViewModelProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressValue);


                // read Integer.toString(androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressValue))
                viewModelProgressAndroidDatabindingGetUnboxedViewModelProgressGetValue2 = java.lang.Integer.toString(androidDataBindingViewDataBindingSafeUnboxViewModelProgressValue);
            }
        }
        // Only invalidateAll sets 0x10, so listeners are attached once per invalidation, not on
        // each value change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backgroundImage.setOnClickListener(mCallback3);
            this.previewImage.setOnClickListener(mCallback2);
            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The message text gets null when there is no view model, live data or value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMessageValue);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Both views get the same number. For example, progress 42 puts the seek bar at 42 and
            // radiusValueText shows "42".
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.radiusSeekBar, androidDataBindingViewDataBindingSafeUnboxViewModelProgressValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radiusValueText, viewModelProgressAndroidDatabindingGetUnboxedViewModelProgressGetValue2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filterNameData
        flag 1 (0x2L): viewModel.radiusData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
}
