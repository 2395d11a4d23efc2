/*
 * Binds the perspective-background layout so that each of two seek bars follows an Integer
 * LiveData of the view model. firstSeekBar follows getAngleY and secondSeekBar follows getAngleX,
 * and 50 is used when a value is null. Observation uses two slots, 0 for angleY and 1 for angleX,
 * whose changes come back through onFieldChange as bits 0x1 and 0x2. A new view model sets 0x4 and
 * invalidateAll sets 0x10. executeBindings tests combined masks, so a change to one LiveData
 * updates only its own bar.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.R;

public class FragmentBackgroundPerspectiveBindingImpl extends FragmentBackgroundPerspectiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id fill slots 3 to 5. Slot 0 is the root and slots 1 and 2 are the two
        // seek bars, so the array has 6 entries.
        sViewsWithIds.put(R.id.m1, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentBackgroundPerspectiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBackgroundPerspectiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observable slots, one for each angle LiveData. Slot 2 is passed as
        // firstSeekBar and slot 1 as secondSeekBar.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (app.typographic.typographic.view.ISeekBar) bindings[2]
            , (app.typographic.typographic.view.ISeekBar) bindings[1]
            , (com.base.view.textview.ITextView) bindings[3]
            , (com.base.view.textview.ITextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.firstSeekBar.setTag(null);
        this.secondSeekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests (0x15, 0x16, 0x17), so this
                // refreshes both bars.
                mDirtyFlags = 0x10L;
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
     * A change in slot 0 (angleY) sets bit 0x1 when fieldId is 0. Other field ids are ignored.
     */
    private boolean onFirstDataChanged(com.base.livedata.ILiveData<java.lang.Integer> DataChanged, int fieldId) {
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
    /**
     * A change in slot 1 (angleX) sets bit 0x2 in the same way.
     */
    private boolean onSecondDataChanged(com.base.livedata.ILiveData<java.lang.Integer> DataChanged, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 matches the notifyPropertyChanged(18) in setViewModel, and id 9 is the fragment
        // variable.
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.p240u1.p268w.p278m.PerspectiveBackgroundViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.p240u1.p268w.p278m.PerspectiveBackgroundFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.p240u1.p268w.p278m.PerspectiveBackgroundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x4 is in both bar masks, so a new view model re-reads and re-registers both angles.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setFragment(@Nullable app.typographic.typographic.ui.creator.p240u1.p268w.p278m.PerspectiveBackgroundFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstDataChanged((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onSecondDataChanged((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These stay 0 for a bar whose mask is not hit. That bar is then not written to, so the 0
        // never reaches the view.
        int firstSeekBarDataGetInt0 = 0;
        int secondSeekBarDataGetInt0 = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change arriving
            // mid-pass sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        app.typographic.typographic.ui.creator.p240u1.p268w.p278m.PerspectiveBackgroundViewModel viewModel = mViewModel;
        // viewModel.firstData
        com.base.livedata.ILiveData<java.lang.Integer> viewModelFirstData = null;
        // firstData.getValue()
        java.lang.Integer firstDataGet = null;
        // viewModel.secondData
        com.base.livedata.ILiveData<java.lang.Integer> viewModelSecondData = null;
        // secondData.getValue()
        java.lang.Integer secondDataGet = null;
        // firstData.getValue() == null
        boolean firstDataGetNull = false;
        // secondData.getValue() == null
        boolean secondDataGetNull = false;

        // 0x17 is the union of both bar masks. 0x15 (invalidate, view model, angleY) and 0x16
        // (invalidate, view model, angleX) decide which bar is read.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.firstData
                        viewModelFirstData = viewModel.getAngleY();
                    }
                    // Registering even a null LiveData releases whatever was observed at slot 0
                    // before.
                    updateLiveDataRegistration(0, viewModelFirstData);


                    if (viewModelFirstData != null) {
                        // read viewModel.firstData.getValue()
                        firstDataGet = viewModelFirstData.getValue();
                    }


                    // read firstData.getValue() == null
                    firstDataGetNull = (firstDataGet) == (null);
                // 0x100 or 0x80 records in the local flags whether the angleY value was missing.
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0x15L) != 0) {
                    if(firstDataGetNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.secondData
                        viewModelSecondData = viewModel.getAngleX();
                    }
                    // Slot 1 holds angleX, matching onSecondDataChanged.
                    updateLiveDataRegistration(1, viewModelSecondData);


                    if (viewModelSecondData != null) {
                        // read viewModel.secondData.getValue()
                        secondDataGet = viewModelSecondData.getValue();
                    }


                    // read secondData.getValue() == null
                    secondDataGetNull = (secondDataGet) == (null);
                if((dirtyFlags & 0x16L) != 0) {
                    if(secondDataGetNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

                // read firstData.getValue() == null ? 50 : firstData.getValue()
                firstSeekBarDataGetInt0 = ((firstDataGetNull) ? (50) : (firstDataGet));
        }
        if ((dirtyFlags & 0x16L) != 0) {

                // read secondData.getValue() == null ? 50 : secondData.getValue()
                secondSeekBarDataGetInt0 = ((secondDataGetNull) ? (50) : (secondDataGet));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // This runs only for 0x15 changes, so a new angleX value does not reset firstSeekBar.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.firstSeekBar, firstSeekBarDataGetInt0);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // secondSeekBar is written only for 0x16 changes, so an angleY update leaves it as it
            // is.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.secondSeekBar, secondSeekBarDataGetInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstData
        flag 1 (0x2L): viewModel.secondData
        flag 2 (0x4L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): secondData.getValue() != null
        flag 6 (0x40L): secondData.getValue() == null
        flag 7 (0x80L): firstData.getValue() != null
        flag 8 (0x100L): firstData.getValue() == null
    flag mapping end*/
}
