/*
 * Keeps two seek bars in step with two integer live data values of a view model: getCount drives
 * sizeSeekBar and getPosition drives spaceSeekBar. Each live data has its own local slot and dirty
 * bit (slot 0 and 0x1 for size, slot 1 and 0x2 for space). Setting the view model raises 0x4 and
 * invalidateAll raises 0x10. executeBindings recomputes and writes only the side whose mask is
 * hit, so a change on one live data leaves the other seek bar untouched.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.creator.hand_draw.brush.bloom.BrushBloomFragment;
import app.typographic.typographic.ui.creator.hand_draw.brush.bloom.BrushBloomViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

@SuppressWarnings("unchecked")
public class FragmentBrushBloomBindingImpl extends FragmentBrushBloomBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 come from these ids; slot 0 is the root ConstraintLayout and slots 1 and 2
        // are the space and size seek bars.
        sViewsWithIds.put(R.id.tvSize, 3);
        sViewsWithIds.put(R.id.tvSpace, 4);
        sViewsWithIds.put(R.id.s0, 5);
        sViewsWithIds.put(R.id.spaceRecyclerView, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }
    private final ConstraintLayout rootLayout;

    public FragmentBrushBloomBindingImpl(DataBindingComponent bindingComponent,
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentBrushBloomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 for the count live data and slot 1 for the position live data.
        super(bindingComponent, root, 2
            , (Guideline) bindings[7]
            , (RecyclerView) bindings[5]
            , (ISeekBar) bindings[1]
            , (ISeekBar) bindings[2]
            , (Space) bindings[6]
            , (ITextView) bindings[3]
            , (ITextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spaceSeekBar.setTag(null);
        this.sizeSeekBar.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 18 or 9 returns false; the fragment passed with 9 is ignored.
        if (18 == variableId) {
            setViewModel((BrushBloomViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((BrushBloomFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BrushBloomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of both masks 0x15 and 0x16, so a new view model refreshes both seek
            // bars.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setFragment(BrushBloomFragment Fragment) {
        // do nothing.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own handler so the two live data raise separate bits.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSize((ILiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSpace((ILiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSize(ILiveData<Integer> ViewModelSize, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpace(ILiveData<Integer> ViewModelSpace, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;boolean viewModelSpaceGetValueInt0 = false;
        ILiveData<Integer> ViewModelSize = null;
        int viewModelSpaceGetValueInt1 = 0;
        Integer viewModelSizeGetValue=null;
        ILiveData<Integer> ViewModelSpace = null;
        BrushBloomViewModel viewModel = mViewModel;
        int viewModelSizeGetValueInt0 = 0;
        Integer viewModelSpaceGetValue=null;
        boolean viewModelSizeGetValueInt1 = false;
        synchronized(this) {
            // Snapshot and clear the mask under the lock so flags raised while binding wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x17 covers every input bit: 0x1 size, 0x2 space, 0x4 view model and 0x10 full
        // invalidation.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 is 0x1 | 0x4 | 0x10, so only a size change, a new view model or a full rebind
            // recomputes the size value. Example: a position change alone leaves dirty at 0x2, and
            // 0x2 & 0x15 is 0, so this block is skipped.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (viewModel != null) {
                        ViewModelSize = viewModel.getCount();
                    }
                    // Called even with null, so slot 0 follows the current view model's count live
                    // data.
                    updateLiveDataRegistration(0, ViewModelSize);


                    if (ViewModelSize != null) {
                        viewModelSizeGetValue = ViewModelSize.getValue();
                    }


                    viewModelSizeGetValueInt1 = (viewModelSizeGetValue) == (null);
                if((dirtyFlags & 0x15L) != 0) {
                    if(viewModelSizeGetValueInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // null falls back to 0
                    viewModelSizeGetValueInt0 = ((viewModelSizeGetValueInt1) ? (0) : (viewModelSizeGetValue));
            }
            // 0x16 is 0x2 | 0x4 | 0x10, the space counterpart of the mask above.
            if ((dirtyFlags & 0x16L) != 0) {
                    if (viewModel != null) {
                        ViewModelSpace = viewModel.getPosition();
                    }
                    // Slot 1 is re-registered the same way for the position live data.
                    updateLiveDataRegistration(1, ViewModelSpace);


                    if (ViewModelSpace != null) {
                        viewModelSpaceGetValue = ViewModelSpace.getValue();
                    }


                    viewModelSpaceGetValueInt0 = (viewModelSpaceGetValue) == (null);
                if((dirtyFlags & 0x16L) != 0) {
                    if(viewModelSpaceGetValueInt0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // null falls back to 0
                    viewModelSpaceGetValueInt1 = ((viewModelSpaceGetValueInt0) ? (0) : (viewModelSpaceGetValue));
            }
        }
        // Same mask as the computation, so the default 0 in viewModelSpaceGetValueInt1 is written
        // only when the value was actually recomputed; a null value yields progress 0.
        if ((dirtyFlags & 0x16L) != 0) {

            SeekBarBindingAdapter.setProgress(this.spaceSeekBar, viewModelSpaceGetValueInt1);
        }
        // Example: a size value of 12 with bit 0x1 dirty sets sizeSeekBar's progress to 12, and a
        // null value sets 0, since the ternary picks 0 before any unboxing.
        if ((dirtyFlags & 0x15L) != 0) {

            SeekBarBindingAdapter.setProgress(this.sizeSeekBar, viewModelSizeGetValueInt0);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
