/*
 * Binds a seek bar and a switch to BorderViewModel through three LiveData. error sets whether the
 * switch is checked, position sets the seek bar progress, and loading is passed to
 * ViewExtensions.setVisibilityView for the switch. Setters and LiveData callbacks OR bits into
 * mDirtyFlags. executeBindings takes a snapshot of them and clears them, then re-registers and
 * re-reads only the LiveData that each mask selects before writing to the views. A null error
 * becomes false and a null position becomes 0, while the loading value is passed on unchanged.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p252e.BorderFragment;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p252e.BorderViewModel;

public class FragmentTextBorderBindingImpl extends FragmentTextBorderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 6 hold views that have only an id. Slot 0 is the root, 1 is the switch and 2
        // is the seek bar.
        sViewsWithIds.put(R.id.tvx, 3);
        sViewsWithIds.put(R.id.m0, 4);
        sViewsWithIds.put(R.id.tvSize, 5);
        sViewsWithIds.put(R.id.guideline, 6);
    }
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentTextBorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the size of the bindings array, covering view indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentTextBorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData slots are used: 0 is error, 1 is position and 2 is loading.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (app.typographic.typographic.view.ISeekBar) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (com.base.view.textview.ITextView) bindings[5]
            , (com.base.view.textview.ITextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in each of the masks 0x29, 0x2a and 0x2c, so a full rebind refreshes all
                // three bindings.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setFragment((BorderFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((BorderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts the fragment without storing it or setting any dirty bit.
     */
    public void setFragment(BorderFragment Fragment) {
    }
    public void setViewModel(BorderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is also in all three masks, so a new view model re-registers error, position and
            // loading.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 (error) goes to onChangeChecked, slot 1 (position) to onChangeProgress and slot 2
        // (loading) to onChangeSwitch. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeChecked((com.base.livedata.ILiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeProgress((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSwitch((com.base.livedata.ILiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChecked(com.base.livedata.ILiveData<java.lang.Boolean> ViewModelError, int fieldId) {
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
    private boolean onChangeProgress(com.base.livedata.ILiveData<java.lang.Integer> ProgressViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSwitch(com.base.livedata.ILiveData<java.lang.Boolean> SwitchViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so bits set during binding survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            boolean ViewModelErrorJavaLangBooleanBooleanValue = false;
            boolean hasOrError1 = false;
            int ProgressViewModelInt0 = 0;
        com.base.livedata.ILiveData<java.lang.Boolean> SwitchViewModel = null;
        com.base.livedata.ILiveData<java.lang.Boolean> ViewModelError = null;
        com.base.livedata.ILiveData<java.lang.Integer> ProgressViewModel = null;
        BorderViewModel ViewModel = mViewModel;
            boolean hasOrError = false;
        java.lang.Boolean ViewModelErrorGetValue = null;
        java.lang.Integer ProgressViewModelGetValue = null;
            java.lang.Boolean SwitchViewModelGetValue = null;

        if ((dirtyFlags & 0x2fL) != 0) {



                // Example: a change to loading alone gives flags of 0x4. 0x4 & 0x29 and 0x4 & 0x2a
                // are both 0, while 0x4 & 0x2c is 0x4. So only the loading block and the
                // visibility call run.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.error
                            ViewModelError = ViewModel.getError();
                        }
                        // A null LiveData still goes through, so an old error LiveData in slot 0
                        // stops being observed.
                        updateLiveDataRegistration(0, ViewModelError);


                        if (ViewModelError != null) {
                            // read ViewModel.error.value
                            ViewModelErrorGetValue = ViewModelError.getValue();
                        }


                        // read ViewModel.error.value == null
                        hasOrError = (ViewModelErrorGetValue) == (null);
                    if((dirtyFlags & 0x29L) != 0) {
                        if(hasOrError) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.position
                            ProgressViewModel = ViewModel.getPosition();
                        }
                        updateLiveDataRegistration(1, ProgressViewModel);


                        if (ProgressViewModel != null) {
                            // read ViewModel.position.value
                            ProgressViewModelGetValue = ProgressViewModel.getValue();
                        }


                        // read ViewModel.position.value == null
                        hasOrError1 = (ProgressViewModelGetValue) == (null);
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(hasOrError1) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                }
                // No null test is made here: the loading value is kept as a Boolean, which may be
                // null.
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.loading
                            SwitchViewModel = ViewModel.getLoading();
                        }
                        updateLiveDataRegistration(2, SwitchViewModel);


                        if (SwitchViewModel != null) {
                            // read ViewModel.loading.value
                            SwitchViewModelGetValue = SwitchViewModel.getValue();
                        }
                }
        }

        // booleanValue is reached only when hasOrError is false, that is, when the value is not
        // null. A null error therefore gives false.
        if ((dirtyFlags & 0x29L) != 0) {

                // read ViewModel.error.value == null ? false : ViewModel.error.value
                ViewModelErrorJavaLangBooleanBooleanValue = ((hasOrError) ? (false) : (ViewModelErrorGetValue.booleanValue()));
        }
        // A null position gives 0. For example, a value of 3 sets progress to 3.
        if ((dirtyFlags & 0x2aL) != 0) {

                // read ViewModel.position.value == null ? 0 : ViewModel.position.value
                ProgressViewModelInt0 = ((hasOrError1) ? (0) : (ProgressViewModelGetValue));
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, ProgressViewModelInt0);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Whether the switch is checked follows the error LiveData, not a separate checked
            // value.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, ViewModelErrorJavaLangBooleanBooleanValue);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Receives the raw loading Boolean, which may be null, with null as the third
            // argument.
            com.base.extensions.ViewExtensions.setVisibilityView(this.switchView, SwitchViewModelGetValue, null);
        }
    }
    // dirty bits: 0x1 error, 0x2 position, 0x4 loading, 0x8 view model, 0x20 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
