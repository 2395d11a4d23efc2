/*
 * Binds a shape-background view model to a layout rooted in a ConstraintLayout, keeping one seek
 * bar's progress in step with the model's selected-progress LiveData. Setting the model, a change
 * in that LiveData and invalidateAll each set a bit in mDirtyFlags under this binding's lock and
 * request a rebind. executeBindings then swaps the bits for zero, moves the LiveData observer to
 * whatever the current model returns and pushes the value into the seek bar. When there is no
 * value, the seek bar is set to 100.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p233e.ShapeBackgroundViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

public class FragmentFitBackgroundShapeBindingImpl extends FragmentFitBackgroundShapeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvx, 2);
        sViewsWithIds.put(R.id.m0, 3);
        sViewsWithIds.put(R.id.tvSize, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentFitBackgroundShapeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 must match the highest slot index plus one; mapBindings allocates that many
        // entries before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFitBackgroundShapeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the progress LiveData under local id 0. Each cast throws
        // ClassCastException if a slot holds a view of another type.
        super(bindingComponent, root, 1
            , (Guideline) bindings[5]
            , (RecyclerView) bindings[3]
            , (ISeekBar) bindings[1]
            , (ITextView) bindings[4]
            , (ITextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit set, so the first pass sets the seek bar even with no
        // model; that pass yields 100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (18 == variableId) {
            setViewModel((ShapeBackgroundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the model as replaced; the requested rebind re-reads getSelectedProgress from
     * the new model, and null later leaves the seek bar at 100.
     */
    public void setViewModel(@Nullable ShapeBackgroundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((ILiveData) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(ILiveData<java.lang.Integer> ViewModelRadiusData, int fieldId) {
        // Setting bit 0x1 and returning true makes the base class schedule a rebind for the new
        // LiveData value.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means an update arriving mid-pass sets new bits
        // and causes a further pass rather than being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelRadiusDataGet = 0;
        ShapeBackgroundViewModel viewModel = mViewModel;
        java.lang.Integer ViewModelRadiusDataGetJavaLangInteger1 = null;
        boolean viewModelRadiusDataGetJavaLangObjectNull = false;
        ILiveData<java.lang.Integer> viewModelRadiusData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.radiusData
                    viewModelRadiusData = viewModel.getSelectedProgress();
                }
                // Runs even with null so an observer left on an earlier model's LiveData is
                // released.
                updateLiveDataRegistration(0, viewModelRadiusData);


                if (viewModelRadiusData != null) {
                    // read viewModel.radiusData.getValue()
                    ViewModelRadiusDataGetJavaLangInteger1 = viewModelRadiusData.getValue();
                }


            // read viewModel.radiusData.getValue() == null
                viewModelRadiusDataGetJavaLangObjectNull = (ViewModelRadiusDataGetJavaLangInteger1) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelRadiusDataGetJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: a value of 40 sets progress 40, while a null model, null LiveData or null value
        // each give 100.
        if ((dirtyFlags & 0x7L) != 0) {
                // a missing value sets the progress to 100
                ViewModelRadiusDataGet = ((viewModelRadiusDataGetJavaLangObjectNull) ? (100) : (ViewModelRadiusDataGetJavaLangInteger1.intValue()));

            SeekBarBindingAdapter.setProgress(this.seekBar, ViewModelRadiusDataGet);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
