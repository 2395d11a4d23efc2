/*
 * Keeps the neon layout's seek bar in step with the view model's radius live data. Setting a view
 * model or a change to that live data sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, re-registers the observer and
 * pushes the current value into the seek bar's progress. The constructor maps the views and clears
 * their tags before invalidateAll schedules the first bind.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p260k.NeonColorFragment;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p260k.NeonColorViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

public class FragmentTextNeonColorBindingImpl extends FragmentTextNeonColorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids m1 and m0 land at indexes 2 and 3 of the bindings array, while index 0 is the root
        // and index 1 the seek bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m1, 2);
        sViewsWithIds.put(R.id.m0, 3);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind. Bit 1
     * marks the radius live data, 2 the view model and 8 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentTextNeonColorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The four slots must cover the highest index that sViewsWithIds and the constructor's
        // casts use.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentTextNeonColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (RecyclerView) bindings[3]
                , (ISeekBar) bindings[1]
                , (ITextView) bindings[2]
        );
        // Clears the tags that mapBindings used to locate the views, then makes this binding the
        // root's tag.
        this.container.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
        // Id 18 routes to setViewModel and 9 to setFragment. Any other id returns false, so the
        // caller knows the variable was not taken.
        if (18 == variableId) {
            setViewModel((NeonColorViewModel) variable);
        } else if (9 == variableId) {
            setFragment((NeonColorFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NeonColorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setFragment(NeonColorFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((ILiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets the radius bit. Returning true lets the base class request the rebind,
     * and other ids return false so no rebind follows.
     */
    private boolean onLiveDataChanged(ILiveData<Integer> liveData, int fieldId) {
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
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a change arriving mid-bind sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NeonColorViewModel viewModel = mViewModel;
        int viewModelLiveGetValue = 0;
        Integer getValueViewModelLiveData = null;

        // 11L: live data changed, view model changed or full rebind
        if ((dirtyFlags & 11L) != 0) {
            ILiveData<Integer> viewModelLiveData = null;
            if (viewModel != null) {
                viewModelLiveData = viewModel.getRadiusLiveData();
            }
            // Runs even when the live data is null, so replacing or clearing the view model drops
            // the old observer. Slot 0 is the local field id that onFieldChange later dispatches
            // on.
            updateLiveDataRegistration(0, viewModelLiveData);
            if (viewModelLiveData != null) {
                getValueViewModelLiveData = viewModelLiveData.getValue();
            }
            boolean getValueViewModelLiveDataNull = getValueViewModelLiveData == null;
            dirtyFlags |= getValueViewModelLiveDataNull ? 32L : 16L;
            // A null value, or no view model at all, leaves the progress at 0. A radius of 40 sets
            // the progress to 40.
            if (!getValueViewModelLiveDataNull) {
                viewModelLiveGetValue = getValueViewModelLiveData;
            }
        }
        // batch finished
        if ((dirtyFlags & 11L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelLiveGetValue);
        }
    }

}
