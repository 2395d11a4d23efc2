/*
 * Keeps a seek bar's progress in step with a view model's border size. Setting the view model (bit
 * 0x2), a change of the observed size live data (bit 0x1) or invalidateAll (bit 0x8) marks the
 * mask and requests a rebind. executeBindings then re-registers the size live data in local slot 0
 * and writes its value as the progress, or 0 when there is none. The seek bar's maximum of 20 is
 * written only on a full invalidation.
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
import app.typographic.typographic.ui.creator.border.BorderBitmapFragment;
import app.typographic.typographic.ui.creator.border.BorderBitmapViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

@SuppressWarnings("unchecked")
public class FragmentBitmapBorderBindingImpl extends FragmentBitmapBorderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 5 come from these ids; slot 0 is the root NestedScrollView and slot 1 the
        // seek bar.
        sViewsWithIds.put(R.id.tvx, 2);
        sViewsWithIds.put(R.id.m0, 3);
        sViewsWithIds.put(R.id.tvSize, 4);
        sViewsWithIds.put(R.id.guideline, 5);
    }
    private final NestedScrollView rootLayout;

    public FragmentBitmapBorderBindingImpl(DataBindingComponent bindingComponent,
    View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBitmapBorderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the border size live data.
        super(bindingComponent, root, 1
            , (Guideline) bindings[5]
            , (RecyclerView) bindings[3]
            , (ISeekBar) bindings[1]
            , (ITextView) bindings[4]
            , (ITextView) bindings[2]
            );
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 18 or 9 returns false; 9 goes to setFragment, which ignores it.
        if (18 == variableId) {
            setViewModel((BorderBitmapViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((BorderBitmapFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BorderBitmapViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setFragment(BorderBitmapFragment Fragment) {
        // do nothing.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBorderSize((ILiveData<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts as a change: it sets bit 0x1 and returns true, and any other field id
     * reports no change.
     */
    private boolean onChangeViewModelBorderSize(ILiveData<Integer> ViewModelBorderSize, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;Integer viewModelBorderSizeGetValue=null;
        boolean viewModelBorderSizeGetValueInt0 = false;
        ILiveData<Integer> ViewModelBorderSize = null;
        BorderBitmapViewModel viewModel = mViewModel;
        int viewModelBorderSizeGetValueInt1 = 0;
        synchronized(this) {
            // Snapshot and clear the mask under the lock so flags raised while binding wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.borderSize
                    ViewModelBorderSize = viewModel.getBorderSize();
                }
                // Called even with null, so slot 0 tracks the current view model's live data.
                updateLiveDataRegistration(0, ViewModelBorderSize);


                if (ViewModelBorderSize != null) {
                    // read viewModel.borderSize.getValue()
                    viewModelBorderSizeGetValue = ViewModelBorderSize.getValue();
                }


                // read viewModel.borderSize.getValue() == null
                viewModelBorderSizeGetValueInt0 = (viewModelBorderSizeGetValue) == (null);
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelBorderSizeGetValueInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.borderSize.getValue() == null ? 0 : viewModel.borderSize.getValue()
                viewModelBorderSizeGetValueInt1 = ((viewModelBorderSizeGetValueInt0) ? (0) : (viewModelBorderSizeGetValue));
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on the invalidateAll pass (bit 0x8), and before setProgress below, so the
            // progress is limited by 20 rather than the default maximum.
            this.seekBar.setMax(20);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Progress is the size value, or 0 when the view model, its live data or the value is
            // null; the ternary picks 0 before any unboxing, so a null Integer never throws. A
            // size of 7 gives progress 7, while 25 is clamped by the SeekBar to the maximum of 20.
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelBorderSizeGetValueInt1);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
