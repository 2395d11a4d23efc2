/*
 * Binds a layout's two seek bars to TextBackgroundPaddingViewModel, so that paddingVertical sets
 * the progress of seekBarVertical and paddingHorizontal sets the progress of seekBarHorizontal.
 * Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits and clears them. It then re-registers and re-reads only the
 * LiveData whose bits are set, and writes the values into the seek bars, using 0 when a value is
 * null. Data flows one way only: no listener is attached here to carry seek bar changes back.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p250d.TextBackgroundPaddingFragment;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p250d.TextBackgroundPaddingViewModel;

public class FragmentTextBackgroundPaddingBindingImpl extends FragmentTextBackgroundPaddingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views that carry an id and no binding expression are listed here, at slots 3, 4 and 5.
     * Slots 0 to 2 hold the root and the two seek bars, which are found through their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.m1, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentTextBackgroundPaddingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the size of the bindings array, with one slot for each view index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTextBackgroundPaddingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots this binding observes. It matches ids 0 and 1, which
        // executeBindings passes to updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (app.typographic.typographic.view.ISeekBar) bindings[1]
            , (app.typographic.typographic.view.ISeekBar) bindings[2]
            , (com.base.view.textview.ITextView) bindings[3]
            , (com.base.view.textview.ITextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tags that the mapping step used to find these views.
        this.mboundView0.setTag(null);
        this.seekBarVertical.setTag(null);
        this.seekBarHorizontal.setTag(null);
        setRootTag(root);
        // Queues a full rebind, so the first executeBindings reads both LiveData values and sets
        // both seek bars.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them. 0x10 alone is enough because it
                // is part of every mask that executeBindings tests (0x15, 0x16 and 0x17).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and true
            // again after any setter or LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (18 == variableId) {
            setViewModel((TextBackgroundPaddingViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((TextBackgroundPaddingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TextBackgroundPaddingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0x15 and 0x16, so a new view model makes executeBindings re-read and
            // re-register both padding LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Accepts the fragment without storing it or setting any dirty bit.
     */
    public void setFragment(TextBackgroundPaddingFragment FragmentViews) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is paddingVertical and 1
        // is paddingHorizontal. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeAlpha((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(com.base.livedata.ILiveData<java.lang.Integer> ProgressViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true makes ViewDataBinding schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlpha(com.base.livedata.ILiveData<java.lang.Integer> AlphaViewModel, int fieldId) {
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
        // The snapshot is taken and cleared under the lock. A change that arrives while binding is
        // in progress therefore sets new bits and causes another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int AlphaViewModelInt0 = 0;
            int ProgressViewModelGetValue1 = 0;
        com.base.livedata.ILiveData<java.lang.Integer> ProgressViewModel = null;
        TextBackgroundPaddingViewModel ViewModel = mViewModel;
        java.lang.Integer ProgressViewModelGetValue = null;
        com.base.livedata.ILiveData<java.lang.Integer> AlphaViewModel = null;
        java.lang.Integer AlphaViewModelGetValue = null;
        boolean hasOrPaddingVerticalOrPaddingHorizontal = false;
        boolean hasOrPaddingVerticalOrPaddingHorizontal1 = false;

        if ((dirtyFlags & 0x17L) != 0) {



                // Example: when only paddingHorizontal changes, the flags are 0x2. 0x2 & 0x15 is
                // 0, so this block and the vertical seek bar are skipped. 0x2 & 0x16 is 0x2, so
                // only the horizontal side is read and set.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.paddingVertical
                            ProgressViewModel = ViewModel.getPaddingVertical();
                        }
                        // This runs even when the LiveData is null, so the slot stops observing
                        // whatever LiveData a previous view model placed there.
                        updateLiveDataRegistration(0, ProgressViewModel);


                        if (ProgressViewModel != null) {
                            // read ViewModel.paddingVertical.value
                            ProgressViewModelGetValue = ProgressViewModel.getValue();
                        }


                        // read ViewModel.paddingVertical.value == null
                        hasOrPaddingVerticalOrPaddingHorizontal = (ProgressViewModelGetValue) == (null);
                    if((dirtyFlags & 0x15L) != 0) {
                        if(hasOrPaddingVerticalOrPaddingHorizontal) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.paddingHorizontal
                            AlphaViewModel = ViewModel.getPaddingHorizontal();
                        }
                        // Slot 1 follows the same rule as slot 0: a null here drops the earlier
                        // paddingHorizontal registration.
                        updateLiveDataRegistration(1, AlphaViewModel);


                        if (AlphaViewModel != null) {
                            // read ViewModel.paddingHorizontal.value
                            AlphaViewModelGetValue = AlphaViewModel.getValue();
                        }


                        // read ViewModel.paddingHorizontal.value == null
                        hasOrPaddingVerticalOrPaddingHorizontal1 = (AlphaViewModelGetValue) == (null);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(hasOrPaddingVerticalOrPaddingHorizontal1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
        }

        // A null padding value falls back to 0 so that setProgress gets an int. For example, a
        // value of 12 gives progress 12, and null gives 0.
        if ((dirtyFlags & 0x15L) != 0) {

                // read ViewModel.paddingVertical.value == null ? 0 : ViewModel.paddingVertical.value
                ProgressViewModelGetValue1 = ((hasOrPaddingVerticalOrPaddingHorizontal) ? (0) : (ProgressViewModelGetValue));
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // read ViewModel.paddingHorizontal.value == null ? 0 : ViewModel.paddingHorizontal.value
                AlphaViewModelInt0 = ((hasOrPaddingVerticalOrPaddingHorizontal1) ? (0) : (AlphaViewModelGetValue));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The androidx adapter calls setProgress only when the value differs from the seek
            // bar's current progress.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarVertical, ProgressViewModelGetValue1);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarHorizontal, AlphaViewModelInt0);
        }
    }
    // dirty bits: 0x1 vertical padding, 0x2 horizontal padding, 0x4 view model, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
