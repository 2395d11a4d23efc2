/*
 * Drives the shadow layout's three seek bars from three integer live data on the view model:
 * offset X feeds the primary bar, offset Y the secondary and blur the tertiary. Each live data
 * owns one dirty bit and one observer slot, so a change to one refreshes only its own bar. A new
 * view model or a full rebind refreshes all three. Setters and observer callbacks only set bits
 * and request a rebind, and executeBindings does the work later.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p263n.ShadowColorFragment;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p263n.ShadowColorViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

public class FragmentTextShadowBindingImpl extends FragmentTextShadowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids fill indexes 4 to 9. Index 0 is the scroll view root, and 1 to 3 are the
        // seek bars, passed to the base constructor in that order.
        sViewsWithIds.put(R.id.tvx, 4);
        sViewsWithIds.put(R.id.m0, 5);
        sViewsWithIds.put(R.id.tv3, 6);
        sViewsWithIds.put(R.id.m1, 7);
        sViewsWithIds.put(R.id.tv2, 8);
        sViewsWithIds.put(R.id.guideline, 9);
    }

    // views
    private final NestedScrollView mboundView0;

    /**
     * Bits 1, 2 and 4 mark observed fields 0, 1 and 2, bit 8 the view model and 32 a full rebind.
     * Starting at all ones keeps hasPendingBindings true until the first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentTextShadowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentTextShadowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields, one for each live data registered in executeBindings.
        super(bindingComponent, root, 3
                , (Guideline) bindings[9]
                , (RecyclerView) bindings[5]
                , (ISeekBar) bindings[1]
                , (ISeekBar) bindings[2]
                , (ISeekBar) bindings[3]
                , (ITextView) bindings[7]
                , (ITextView) bindings[8]
                , (ITextView) bindings[6]
                , (ITextView) bindings[4]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBarPrimary.setTag(null);
        this.seekBarSecondary.setTag(null);
        this.seekBarTertiary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough because every mask in executeBindings includes it.
            mDirtyFlags = 32L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 18 routes to setViewModel and 9 to setFragment, and other ids return false.
        if (18 == variableId) {
            setViewModel((ShadowColorViewModel) variable);
        } else if (9 == variableId) {
            setFragment((ShadowColorFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ShadowColorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setFragment(ShadowColorFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id says which live data fired: 0 is offset Y, 1 blur and 2 offset X,
        // matching the slots passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0:
                return onLiveData0Changed((ILiveData<Integer>) object, fieldId);
            case 1:
                return onLiveData1Changed((ILiveData<Integer>) object, fieldId);
            case 2:
                return onLiveData2Changed((ILiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Each of these three handlers marks its own bit only for field id 0, and returns true so the
     * base class requests a rebind.
     */
    private boolean onLiveData0Changed(ILiveData<Integer> liveData, int fieldId) {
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

    private boolean onLiveData1Changed(ILiveData<Integer> liveData, int fieldId) {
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

    private boolean onLiveData2Changed(ILiveData<Integer> liveData, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags to zero under the lock lets a change that lands mid-bind set new
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShadowColorViewModel viewModel = mViewModel;
        int viewModelLiveData0GetValue = 0;
        int viewModelLiveData1GetValue = 0;
        int viewModelLiveData2GetValue = 0;

        // each mask: its own live data, the view model (8L) or a full rebind (32L)
        if ((dirtyFlags & 47L) != 0) {


            // 41 is 32, 8 and 1: a full rebind, a new view model or a change to field 0. A blur
            // change alone leaves dirtyFlags at 2, so only the 42 block and the tertiary bar run.
            if ((dirtyFlags & 41L) != 0) {
                ILiveData<Integer> viewModelLiveData0 = null;
                if (viewModel != null) {
                    viewModelLiveData0 = viewModel.getOffsetYLiveData();
                }
                // Registering even a null live data releases the observer held for the previous
                // view model.
                updateLiveDataRegistration(0, viewModelLiveData0);
                Integer viewModelLiveData0GetValue1 = null;
                if (viewModelLiveData0 != null) {
                    viewModelLiveData0GetValue1 = viewModelLiveData0.getValue();
                }
                boolean viewModelLiveData0GetValue0 = viewModelLiveData0GetValue1 == null;
                dirtyFlags |= viewModelLiveData0GetValue0 ? 128L : 64L;
                // A null value or a missing view model leaves this progress at 0.
                if (!viewModelLiveData0GetValue0) {
                    viewModelLiveData0GetValue = viewModelLiveData0GetValue1;
                }
            }
            if ((dirtyFlags & 42L) != 0) {
                ILiveData<Integer> viewModelLiveData1 = null;
                if (viewModel != null) {
                    viewModelLiveData1 = viewModel.getBlurLiveData();
                }
                // Slot 1 is the blur live data, whose changes reach onLiveData1Changed and set bit
                // 2.
                updateLiveDataRegistration(1, viewModelLiveData1);
                Integer viewModelLiveData1GetValue1 = null;
                if (viewModelLiveData1 != null) {
                    viewModelLiveData1GetValue1 = viewModelLiveData1.getValue();
                }
                boolean viewModelLiveData1GetValue0 = viewModelLiveData1GetValue1 == null;
                dirtyFlags |= viewModelLiveData1GetValue0 ? 512L : 256L;
                if (!viewModelLiveData1GetValue0) {
                    viewModelLiveData1GetValue = viewModelLiveData1GetValue1;
                }
            }
            if ((dirtyFlags & 44L) != 0) {
                ILiveData<Integer> viewModelLiveData2 = null;
                if (viewModel != null) {
                    viewModelLiveData2 = viewModel.getOffsetXLiveData();
                }
                // Slot 2 is the offset X live data, whose changes set bit 4.
                updateLiveDataRegistration(2, viewModelLiveData2);
                Integer viewModelLiveData2GetValue1 = null;
                if (viewModelLiveData2 != null) {
                    viewModelLiveData2GetValue1 = viewModelLiveData2.getValue();
                }
                boolean viewModelLiveData2GetValue0 = viewModelLiveData2GetValue1 == null;
                dirtyFlags |= viewModelLiveData2GetValue0 ? 2048L : 1024L;
                if (!viewModelLiveData2GetValue0) {
                    viewModelLiveData2GetValue = viewModelLiveData2GetValue1;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 44L) != 0) {
            // Each bar uses the same mask as the block that read its value, so a bar is set only
            // when its value was just read. Offset X, field 2, feeds the primary bar.
            SeekBarBindingAdapter.setProgress(this.seekBarPrimary, viewModelLiveData2GetValue);
        }
        if ((dirtyFlags & 41L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarSecondary, viewModelLiveData0GetValue);
        }
        if ((dirtyFlags & 42L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarTertiary, viewModelLiveData1GetValue);
        }
    }

}
