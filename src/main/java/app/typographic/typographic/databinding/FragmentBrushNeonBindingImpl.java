/*
 * Binds the neon brush settings screen. It finds the layout's views once, holds a view model,
 * observes that model's brush size and blur radius live data, and writes their values into the
 * size and blur seek bars. All state is the bit set mDirtyFlags: 0x1 marks a size change, 0x2 a
 * blur change, 0x4 a new view model and 0x10 a full refresh. Setters and change callbacks only set
 * bits and request a rebind. executeBindings later takes the bits under the lock and refreshes
 * only the seek bars whose bits are present.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.typographic.typographic.R;

public class FragmentBrushNeonBindingImpl extends FragmentBrushNeonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 3 to 7 of the array that mapBindings builds, while slots 0 to 2 are
        // the tagged root and seek bars, so these indexes must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSize, 3);
        sViewsWithIds.put(R.id.tvBlur, 4);
        sViewsWithIds.put(R.id.tvColors, 5);
        sViewsWithIds.put(R.id.m0, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentBrushNeonBindingImpl(@Nullable DataBindingComponent b, @NonNull android.view.View root) {
        // Eight is the array size: the root, two seek bars and the five id-mapped views.
        this(b, root, mapBindings(b, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBrushNeonBindingImpl(DataBindingComponent b, android.view.View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching localFieldId 0 for brush size and 1 for
        // blur radius in onFieldChange.
        super(b, root, 2
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (app.typographic.typographic.view.ISeekBar) bindings[2]
            , (app.typographic.typographic.view.ISeekBar) bindings[1]
            , (com.base.view.textview.ITextView) bindings[4]
            , (com.base.view.textview.ITextView) bindings[5]
            , (com.base.view.textview.ITextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and both seek bars were found through their layout tags, which are cleared here
        // once the array is built.
        this.rootLayout.setTag(null);
        this.seekBarBlur.setTag(null);
        this.seekBarSize.setTag(null);
        setRootTag(root);
        // Until this call mDirtyFlags is all ones from its initializer. invalidateAll narrows it
        // to 0x10, which lies in both masks 0x15 and 0x16, so the first pass sets both bars.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        // Only ids 18 and 9 are accepted; any other id changes nothing and returns false.
        if (18 == variableId) {
                setViewModel((app.typographic.typographic.ui.creator.hand_draw.brush.neon.BrushNeonViewModel) variable);
        }
        else if (9 == variableId) {
                setFragment((app.typographic.typographic.ui.creator.hand_draw.brush.neon.BrushNeonFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.hand_draw.brush.neon.BrushNeonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks 0x15 and 0x16, so a new view model, or null, makes the next
            // pass re-read and re-register both live data fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    // The fragment variable is accepted but not used by any binding.
    public void setFragment(@Nullable app.typographic.typographic.ui.creator.hand_draw.brush.neon.BrushNeonFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is brush size and 1 is
        // blur radius; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstLiveData((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSecondLiveData((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstLiveData(com.base.livedata.ILiveData<java.lang.Integer> ViewModelFirstLiveData, int fieldId) {
        // Only fieldId 0 counts as a change; it sets 0x1, which of the two masks only 0x15
        // contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondLiveData(com.base.livedata.ILiveData<java.lang.Integer> ViewModelSecondLiveData, int fieldId) {
        // 0x2 is only in the blur mask 0x16, so a blur change leaves the size bar untouched.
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
        // Copying and clearing in one locked step keeps bits set during this pass for the next
        // rebind instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.base.livedata.ILiveData<java.lang.Integer> viewModelFirstLiveData = null;
        boolean viewModelPropertySecondIsNull = false;
        boolean viewModelPropertySizeIsNull = false;
        java.lang.Integer viewModelSecondLiveDataValue = null;
        com.base.livedata.ILiveData<java.lang.Integer> viewModelSecondLiveData = null;
        app.typographic.typographic.ui.creator.hand_draw.brush.neon.BrushNeonViewModel viewModel = mViewModel;
        java.lang.Integer viewModelFirstLiveDataValue = null;
        int viewModelPropertySecondIsNullViewModelPropertyBlurRadius0Size0 = 0;
        int viewModelPropertySizeIsNullViewModelPropertySize0 = 0;

        // 0x17 joins both masks; for example flags 0x2 after a blur change pass here, fail 0x15
        // and pass 0x16, so only the blur bar is set.
        if ((dirtyFlags & 0x17L) != 0) {

            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    viewModelFirstLiveData = viewModel.getBrushSize();
                }
                // Registering under slot 0 routes later changes of this live data to
                // onChangeFirstLiveData; without a view model the argument is null.
                updateLiveDataRegistration(0, viewModelFirstLiveData);

                if (viewModelFirstLiveData != null) {
                    viewModelFirstLiveDataValue = viewModelFirstLiveData.getValue();
                }

                    if(viewModelFirstLiveDataValue == null){
                        viewModelPropertySizeIsNull = true;
                    }
                    if((dirtyFlags & 0x15L) != 0) {
                        if(viewModelPropertySizeIsNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                // A missing view model, missing live data or null value all end as progress 0 for
                // the size bar, and the same holds for blur below.
                if(viewModelPropertySizeIsNull){
                        viewModelPropertySizeIsNullViewModelPropertySize0 = 0;
                }
                else{
                        // Unboxing happens only on this branch, where the value is known to be
                        // non-null.
                        viewModelPropertySizeIsNullViewModelPropertySize0 = viewModelFirstLiveDataValue;
                }
            }

            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    viewModelSecondLiveData = viewModel.getBlurRadius();
                }
                updateLiveDataRegistration(1, viewModelSecondLiveData);

                if (viewModelSecondLiveData != null) {
                    viewModelSecondLiveDataValue = viewModelSecondLiveData.getValue();
                }

                if (viewModelSecondLiveDataValue == null) {
                    viewModelPropertySecondIsNull = true;
                }

                if (viewModelPropertySecondIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
                if (viewModelPropertySecondIsNull) {
                        viewModelPropertySecondIsNullViewModelPropertyBlurRadius0Size0 = 0;
                }
                else {
                        viewModelPropertySecondIsNullViewModelPropertyBlurRadius0Size0 = viewModelSecondLiveDataValue;
                }
            }

        }
        // These checks reuse the masks, so a bar is set only when its value was computed above.
        if ((dirtyFlags & 0x16L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarBlur, viewModelPropertySecondIsNullViewModelPropertyBlurRadius0Size0);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarSize, viewModelPropertySizeIsNullViewModelPropertySize0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
