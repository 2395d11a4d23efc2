/*
 * Keeps the seek bar's progress in step with the radius LiveData of a BlurViewModel. setViewModel
 * and LiveData changes raise dirty bits and request a rebind. executeBindings takes and clears the
 * bits under the lock, re-registers slot 0 on the current radius LiveData and pushes its unboxed
 * value to the seek bar. The constructor's invalidateAll makes the first pass run.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.R;

/**
 * Binds the blur seek bar to viewModel.getRadius(). No click listeners are attached.
 */
public class FragmentBackgroundBlurBindingImpl extends FragmentBackgroundBlurBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tvWidth and guideline are located by id, and their entries here tell mapBindings to
        // store them at indexes 2 and 3 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWidth, 2);
        sViewsWithIds.put(R.id.guideline, 3);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentBackgroundBlurBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: the root at 0, seekBar at 1, tvWidth at 2 and
        // guideline at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBackgroundBlurBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: slot 0, the radius LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (app.typographic.typographic.view.ISeekBar) bindings[1]
            , (com.base.view.textview.ITextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.setRootTag(root);
        // Sets only 0x8, which is part of mask 0xb, so the first pass reads the radius and sets
        // the seek bar.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 18 and 9.
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.p240u1.p268w.p270i.BlurViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.p240u1.p268w.p270i.BlurFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.p240u1.p268w.p270i.BlurViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xb, so a new view model makes the next pass read its radius
            // and move the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setFragment(@Nullable app.typographic.typographic.ui.creator.p240u1.p268w.p270i.BlurFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only tracked field. Its change raises bit 0x1 and, by returning true, asks
        // the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(com.base.livedata.ILiveData<java.lang.Integer> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so a change during the pass triggers another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getProgress()
        com.base.livedata.ILiveData<java.lang.Integer> viewModelProgress = null;
        // viewModel
        app.typographic.typographic.ui.creator.p240u1.p268w.p270i.BlurViewModel viewModel = mViewModel;
        // viewModel.getProgress().getValue()
        Integer viewModelProgressValue = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressValue)
        int androidDataBindingViewDataBindingSafeUnboxViewModelProgressValue = 0;





        // 0xb covers a radius change (0x1), a new view model (0x2) or a full invalidation (0x8);
        // bit 0x4 is left out.
        if ((dirtyFlags & 0xbL) != 0) {





                if (viewModel != null) {
                    // read viewModel.getProgress()
                    viewModelProgress = viewModel.getRadius();
                }
                // Called even when viewModelProgress is null, which moves slot 0 off any LiveData
                // it observed before.
                updateLiveDataRegistration(0, viewModelProgress);

                if (viewModelProgress != null) {
                    // read viewModel.getProgress().getValue()
                    viewModelProgressValue = viewModelProgress.getValue();
                }
                // A null view model or an unset radius gives 0 here, so the seek bar moves to 0; a
                // radius of 15 sets progress 15.
                androidDataBindingViewDataBindingSafeUnboxViewModelProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressValue);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, androidDataBindingViewDataBindingSafeUnboxViewModelProgressValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
