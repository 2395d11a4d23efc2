package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.R;

/**
 * Binds the glitch adjust screen. The seek bar follows viewModel.getIntensity(); the back button
 * calls activity.onBackPressed() and the done button returns the seek bar's current progress
 * through activity.returnAdjustResult.
 */
public class ActivityAdjustGlitchBindingImpl extends ActivityAdjustGlitchBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 are tagged views (root frame, back, seek bar, done). Views found only by id
        // take slots 4 to 8, all below the 9 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.n, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.tvTitle, 7);
        sViewsWithIds.put(R.id.z, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityAdjustGlitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAdjustGlitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[8]
            , (app.typographic.typographic.view.ISeekBar) bindings[2]
            , (android.view.View) bindings[6]
            , (com.base.view.textview.ITextView) bindings[7]
            );
        this.imageView.setTag(null);
        this.seekBar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners: 1 goes back, 2 returns the result
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18 is the viewModel id and 9 the activity id. Any other id returns false.
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchAdjustViewModel) variable);
        } else if (9 == variableId) {
            setActivity((app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchAdjustActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchAdjustViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * Flag 0x4 is in no mask: clicks read the activity when they happen.
     */
    public void setActivity(@Nullable app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchAdjustActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is viewModel.intensity, registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIntensity((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIntensity(com.base.livedata.ILiveData<java.lang.Integer> ViewModelIntensity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchAdjustViewModel viewModel = this.viewModel;
        // viewModel.getIntensity()
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelIntensity = null;
        // viewModel.getIntensity().getValue()
        java.lang.Integer viewModelIntensityValue = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModelIntensityValue)
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIntensityValue = 0;

        // 0xb is intensity (0x1) plus viewModel (0x2) plus invalidateAll (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.getIntensity()
                viewModelIntensity = viewModel.getIntensity();
            }
            updateLiveDataRegistration(0, viewModelIntensity);

            if (viewModelIntensity != null) {
                // read viewModel.getIntensity().getValue()
                viewModelIntensityValue = viewModelIntensity.getValue();
            }
            // A missing value becomes 0.
            androidxDatabindingViewDataBindingSafeUnboxViewModelIntensityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIntensityValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.imageView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, androidxDatabindingViewDataBindingSafeUnboxViewModelIntensityValue);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId, android.view.View view) {
        // activity
        app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.glitch.GlitchAdjustActivity activity = this.activity;
        // With no activity set, the click is ignored.
        if (activity == null) {
            return;
        }
        switch (sourceId) {
            case 1: {
                activity.onBackPressed();
                break;
            }
            case 2: {
                // The seek bar's current position is returned, not the intensity it started at.
                activity.returnAdjustResult(this.seekBar.getProgress());
                break;
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.intensity
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): activity
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
