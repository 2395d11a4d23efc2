/*
 * Binds three seek bars in a constraint-layout panel to three integer live-data values of the view
 * model, and keeps the bars in step as those values change. The constructor maps the inflated
 * views into an 11-slot array, hands them to the base class and calls invalidateAll, so the first
 * executeBindings pass writes every bar. After that, a setViewModel call or a change in a
 * registered live-data value ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock and rewrites only the bars whose masks match.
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
import app.typographic.typographic.ui.creator.hand_draw.p234r.p236c.BrushDashFragment;
import app.typographic.typographic.ui.creator.hand_draw.p234r.p236c.BrushDashViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

public class FragmentBrushDashBindingImpl extends FragmentBrushDashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tvSize, 4);
        sViewsWithIds.put(R.id.tvWidth, 5);
        sViewsWithIds.put(R.id.tvSpace, 6);
        sViewsWithIds.put(R.id.tvColors, 7);
        sViewsWithIds.put(R.id.m0, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.guidelineCenter, 10);
    }

    public FragmentBrushDashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root, the three seek bars and the seven views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentBrushDashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local live-data fields this binding can observe. They are registered
        // in executeBindings under ids 0 (spaceProgress), 1 (sizeProgress) and 2 (widthProgress).
        super(bindingComponent, root, 3
                , (Guideline) bindings[9]
                , (Guideline) bindings[10]
                , (RecyclerView) bindings[8]
                , (ISeekBar) bindings[1]
                , (ISeekBar) bindings[3]
                , (ISeekBar) bindings[2]
                , (ITextView) bindings[7]
                , (ITextView) bindings[4]
                , (ITextView) bindings[6]
                , (ITextView) bindings[5]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // mapBindings finds the bound views by their binding tags, so the tags are cleared once
        // the views are held in fields.
        this.mboundView0.setTag(null);
        this.dashSeekBar.setTag(null);
        this.gapSeekBar.setTag(null);
        this.widthSeekBar.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass pushes all three progress values
        // rather than only changed ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-rebind bit and lies inside every mask tested in executeBindings
            // (0x29, 0x2a, 0x2c, 0x2f), so all three bars are rewritten. Plain assignment drops
            // any partial bits, which this bit already covers.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains; executeBindings clears them all at once when it
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than these two, which tells the caller that the layout
        // declares no such variable.
        boolean variableSet = true;
        // 18: viewModel, 9: fragment
        if (18 == variableId) {
            setViewModel((BrushDashViewModel) variable);
        } else if (9 == variableId) {
            setFragment((BrushDashFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 lies in all three masks, so a new view model makes the next pass re-read and
     * re-register every live-data value. With null, each registration is dropped and each bar is
     * set to 0.
     */
    public void setViewModel(@Nullable BrushDashViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setFragment(@Nullable BrushDashFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration. Each case calls a handler
        // that sets the bit of the field registered under that id (0 gives 0x1, 1 gives 0x2, 2
        // gives 0x4). An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeSizeData((ILiveData<Integer>) object, fieldId);
            case 2:
                return onChangeColorData((ILiveData<Integer>) object, fieldId);
            case 1:
                return onChangeSpaceData((ILiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Reached for local field 0, the spaceProgress registration. It sets 0x1, which gates the
     * space read and the gapSeekBar write. Only fieldId 0 dirties the binding; any other id
     * returns false.
     */
    private boolean onChangeSizeData(ILiveData<Integer> SizeData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 1, the sizeProgress registration. It sets 0x2, which gates the size
     * read and the dashSeekBar write.
     */
    private boolean onChangeSpaceData(ILiveData<Integer> SpaceData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for local field 2, the widthProgress registration. It sets 0x4, which gates the
     * width read and the widthSeekBar write.
     */
    private boolean onChangeColorData(ILiveData<Integer> ColorData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during the pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every read in this pass uses the same
        // instance even if setViewModel runs meanwhile.
        BrushDashViewModel viewModel = this.viewModel;

        // 0x2f = 0x20 | 0x8 | 0x4 | 0x2 | 0x1, every input bit. A pass with none of them set
        // writes nothing.
        if ((dirtyFlags & 0x2fL) != 0) {
            Integer viewModelSpaceProgressValue;
            boolean viewModelSpaceProgressValueBoolean;
            Integer viewModelSizeProgressValue;
            boolean viewModelSizeProgressValueBoolean2;

            // 0x29 = 0x20 | 0x8 | 0x1: a full rebind, a new view model, or a spaceProgress change.
            if ((dirtyFlags & 0x29L) != 0) {
                ILiveData<Integer> viewModelSpaceProgress = null;
                if (viewModel != null) {
                    // read viewModel.spaceProgress
                    viewModelSpaceProgress = viewModel.getSpaceProgress();
                }
                // Registering under id 0 routes later spaceProgress changes to onFieldChange with
                // localFieldId 0. Passing null drops any earlier registration.
                updateLiveDataRegistration(0, viewModelSpaceProgress);

                viewModelSpaceProgressValue = null;
                if (viewModelSpaceProgress != null) {
                    // read viewModel.spaceProgress.getValue()
                    viewModelSpaceProgressValue = viewModelSpaceProgress.getValue();
                }

                // read viewModel.spaceProgress.getValue() == null
                viewModelSpaceProgressValueBoolean = (viewModelSpaceProgressValue) == (null);
                if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModelSpaceProgressValueBoolean) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                viewModelSpaceProgressValue = null;
                viewModelSpaceProgressValueBoolean = false;
            }

            // 0x2a = 0x20 | 0x8 | 0x2: a full rebind, a new view model, or a sizeProgress change.
            if ((dirtyFlags & 0x2aL) != 0) {
                ILiveData<Integer> viewModelSizeProgress = null;
                if (viewModel != null) {
                    // read viewModel.sizeProgress
                    viewModelSizeProgress = viewModel.getSizeProgress();
                }
                // Id 1 ties sizeProgress to onFieldChange case 1, whose handler sets 0x2.
                updateLiveDataRegistration(1, viewModelSizeProgress);

                viewModelSizeProgressValue = null;
                if (viewModelSizeProgress != null) {
                    // read viewModel.sizeProgress.getValue()
                    viewModelSizeProgressValue = viewModelSizeProgress.getValue();
                }

                // read viewModel.sizeProgress.getValue() == null
                viewModelSizeProgressValueBoolean2 = (viewModelSizeProgressValue) == (null);
                if ((dirtyFlags & 0x2aL) != 0) {
                    if (viewModelSizeProgressValueBoolean2) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                viewModelSizeProgressValue = null;
                viewModelSizeProgressValueBoolean2 = false;
            }

            // The width progress is read on every pass. Each seek bar below is set only under its
            // own bits.
            if ((dirtyFlags & 0x2fL) != 0) {
                // 0x2c = 0x20 | 0x8 | 0x4, meaning a full rebind, a new view model, or a
                // widthProgress change, as used by the width checks below.
                ILiveData<Integer> viewModelWidthProgress = null;
                if (viewModel != null) {
                    // read viewModel.widthProgress
                    viewModelWidthProgress = viewModel.getWidthProgress();
                }
                // Id 2 ties widthProgress to onFieldChange case 2, whose handler sets 0x4.
                updateLiveDataRegistration(2, viewModelWidthProgress);

                Integer viewModelWidthProgressValue = null;
                if (viewModelWidthProgress != null) {
                    // read viewModel.widthProgress.getValue()
                    viewModelWidthProgressValue = viewModelWidthProgress.getValue();
                }

                // read viewModel.widthProgress.getValue() == null
                boolean viewModelWidthProgressValueBoolean = (viewModelWidthProgressValue) == (null);
                if ((dirtyFlags & 0x2cL) != 0) {
                    if (viewModelWidthProgressValueBoolean) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // Each int stays 0 when its value is null or its mask is clear. For example,
                // spaceProgress holding null on a full rebind gives gapSeekBar a progress of 0,
                // while a value of 40 gives 40.
                int javaLangIntegerViewModelSpaceProgressValueIntValue = 0;
                if ((dirtyFlags & 0x29L) != 0 && !viewModelSpaceProgressValueBoolean) {
                    javaLangIntegerViewModelSpaceProgressValueIntValue = viewModelSpaceProgressValue.intValue();
                }
                int javaLangIntegerViewModelSizeProgressValueIntValue = 0;
                if ((dirtyFlags & 0x2aL) != 0 && !viewModelSizeProgressValueBoolean2) {
                    javaLangIntegerViewModelSizeProgressValueIntValue = viewModelSizeProgressValue.intValue();
                }
                int javaLangIntegerViewModelWidthProgressValue = 0;
                if ((dirtyFlags & 0x2cL) != 0 && !viewModelWidthProgressValueBoolean) {
                    // Auto-unboxing is reached only when the null test above was false, so it
                    // cannot throw here.
                    javaLangIntegerViewModelWidthProgressValue = viewModelWidthProgressValue;
                }

                // A bar is written only when its own mask matches. A lone sizeProgress change
                // (0x2) hits 0x2a but neither 0x29 nor 0x2c, so only dashSeekBar is set.
                if ((dirtyFlags & 0x2aL) != 0) {
                    SeekBarBindingAdapter.setProgress(this.dashSeekBar, javaLangIntegerViewModelSizeProgressValueIntValue);
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    SeekBarBindingAdapter.setProgress(this.gapSeekBar, javaLangIntegerViewModelSpaceProgressValueIntValue);
                }
                if ((dirtyFlags & 0x2cL) != 0) {
                    SeekBarBindingAdapter.setProgress(this.widthSeekBar, javaLangIntegerViewModelWidthProgressValue);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.spaceProgress
        flag 1 (0x2L): viewModel.sizeProgress
        flag 2 (0x4L): viewModel.widthProgress
        flag 3 (0x8L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.spaceProgress.getValue() != null
        flag 7 (0x80L): viewModel.spaceProgress.getValue() == null
        flag 8 (0x100L): viewModel.sizeProgress.getValue() != null
        flag 9 (0x200L): viewModel.sizeProgress.getValue() == null
        flag 10 (0x400L): viewModel.widthProgress.getValue() != null
        flag 11 (0x800L): viewModel.widthProgress.getValue() == null
    flag mapping end*/
}
