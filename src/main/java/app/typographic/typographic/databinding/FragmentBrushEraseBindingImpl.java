/*
 * Binds one seek bar's progress to the integer live data returned by the view model's getSize. The
 * constructor maps four views, clears the bound views' tags and calls invalidateAll, whose 0x8 bit
 * makes the first executeBindings pass set the bar. After that, setViewModel (0x2) and changes to
 * the registered live data (0x1) mark the binding dirty and request a rebind. executeBindings
 * takes and clears those bits under the lock and rewrites the bar whenever any of them is set.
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

import app.typographic.typographic.R;
import app.typographic.typographic.ui.creator.hand_draw.p234r.p237d.BrushEraseFragment;
import app.typographic.typographic.ui.creator.hand_draw.p234r.p237d.BrushEraseViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

public class FragmentBrushEraseBindingImpl extends FragmentBrushEraseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.tvSize, 2);
        sViewsWithIds.put(R.id.guideline, 3);
    }

    public FragmentBrushEraseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0, seekBar at 1, and tvSize and guideline at 2 and 3 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBrushEraseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the size live data, registered under id 0 in executeBindings.
        super(bindingComponent, root, 1
                , (Guideline) bindings[3]
                , (ISeekBar) bindings[1]
                , (ITextView) bindings[2]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit and lies inside the 0xb mask, so the bar is always
            // rewritten.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18: viewModel, 9: fragment
        if (18 == variableId) {
            setViewModel((BrushEraseViewModel) variable);
        } else if (9 == variableId) {
            setFragment((BrushEraseFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x2 lies inside 0xb, so the next pass calls getSize again and re-registers the result. A
     * null view model drops the registration and sets the bar to 0.
     */
    public void setViewModel(@Nullable BrushEraseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setFragment(@Nullable BrushEraseFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSeekData((ILiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Reached for local field 0, the getSize registration. Only fieldId 0 sets 0x1 and returns
     * true; any other id leaves the flags unchanged.
     */
    private boolean onChangeSeekData(ILiveData<Integer> SeekData, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes made during the pass set new
        // bits and schedule another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrushEraseViewModel viewModel = this.viewModel;
        // These defaults hold when no bit of 0xb is set; in that case nothing below is written.
        int viewModelSizeValueIntValue = 0;
        boolean viewModelSizeValueBoolean = false;
        ILiveData<Integer> viewModelSize = null;
        Integer viewModelSizeValue = null;

        // 0xb = 0x8 | 0x2 | 0x1: a full rebind, a new view model, or a size change.
        if ((dirtyFlags & 0xbL) != 0) {

            if (viewModel != null) {
                // read viewModel.size
                viewModelSize = viewModel.getSize();
            }
            // Id 0 routes later size changes to onFieldChange case 0. Null drops any earlier
            // registration.
            updateLiveDataRegistration(0, viewModelSize);

            if (viewModelSize != null) {
                // read viewModel.size.getValue()
                viewModelSizeValue = viewModelSize.getValue();
            }

            // read viewModel.size.getValue() == null
            viewModelSizeValueBoolean = (viewModelSizeValue) == (null);
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelSizeValueBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.size.getValue() == null ? 0 : viewModel.size.getValue().intValue()
                viewModelSizeValueIntValue = ((viewModelSizeValueBoolean) ? (0) : (viewModelSizeValue.intValue()));
        }
        // This is the same mask as the read above, so the bar is written exactly when the value
        // was recomputed. For example, size holding 12 sets progress 12, and null sets 0.
        if ((dirtyFlags & 0xbL) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelSizeValueIntValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.size
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.size.getValue() != null
        flag 5 (0x20L): viewModel.size.getValue() == null
    flag mapping end*/
}
