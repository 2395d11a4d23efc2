/*
 * Shows the downloaded-backgrounds view model's state string in a StateView. setViewModel sets bit
 * 0x2, a change in the observed LiveData sets 0x1 and invalidateAll sets 0x8. When any of these is
 * pending (mask 0xb), executeBindings fetches the LiveData from the current view model, registers
 * it as observed slot 0 and passes its value to ViewExtensions.setDisplayState.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.store.background.home.downloaded.BGStoreDownloadedFragment;
import app.typographic.typographic.ui.store.background.home.downloaded.BGStoreDownloadedViewModel;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;
import com.base.view.stateview.StateView;

/**
 * This is {@link FragmentBackgroundStoreDownloadedBinding} implementation.
 */
@SuppressWarnings("unchecked")
public class FragmentBackgroundStoreDownloadedBindingImpl extends FragmentBackgroundStoreDownloadedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id R.id.m0 goes to slot 1, which the constructor passes as the
        // RecyclerView.
        sViewsWithIds.put(R.id.m0, 1);
    }

    public FragmentBackgroundStoreDownloadedBindingImpl(DataBindingComponent bindingComponent,
                                                        View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentBackgroundStoreDownloadedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed slot, 0, for the state LiveData. Slot 0 of
        // bindings is the StateView.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1], (StateView) bindings[0]);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true for ids 18 and 9 and false otherwise. A value of the wrong class for its id
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((BGStoreDownloadedViewModel) variable);
        } else if (9 == variableId) {
            setFragment((BGStoreDownloadedFragment) variable);
        } else {
            variableSet = false;
        } return variableSet;
    }

    public void setFragment(BGStoreDownloadedFragment Fragment) {
    }

    /**
     * Property id 18 is the id setVariable routes here. Bit 0x2 is inside mask 0xb, so the next
     * pass reads the new view model's LiveData.
     */
    public void setViewModel(BGStoreDownloadedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the state LiveData, is the only observed slot. Its changes go to
        // onStatusChanged, and any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onStatusChanged((ILiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The view model is read once into a local, so the whole pass uses a single instance.
        final BGStoreDownloadedViewModel localViewModel = viewModel;
        final boolean localViewModelNull;
        String localViewModelStatusLiveDataGetValue = null;
        ILiveData<String> localViewModelStatusLiveData = null;

        if ((dirtyFlags & 0xbL) != 0) {
            // localViewModelNull holds true when a view model is present, and only then is
            // getStateLiveData called.
            localViewModelNull = null != localViewModel;
            if (localViewModelNull)
                localViewModelStatusLiveData = localViewModel.getStateLiveData();

             // Registration runs even when the LiveData is null, so slot 0 follows whatever the
             // current view model returns. With no view model the value stays null, and
             // setDisplayState receives null.
             updateLiveDataRegistration(0, localViewModelStatusLiveData);
            if (localViewModelStatusLiveData != null) {
                localViewModelStatusLiveDataGetValue = localViewModelStatusLiveData.getValue();
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // Example: right after setViewModel only 0x2 is pending, 0x2 & 0xb is nonzero, and the
            // view shows the new LiveData's current value.
            ViewExtensions.setDisplayState(this.statusView, localViewModelStatusLiveDataGetValue);
        }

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
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside mask 0xb, so a full refresh re-reads and re-displays the state.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Called for slot 0. Only a field id of 0 sets bit 0x1 and returns true, which makes
     * ViewDataBinding schedule a rebind; other ids return false.
     */
    private boolean onStatusChanged(ILiveData<String> mStatusLiveData, int localFieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * The constructor's invalidateAll replaces this all-ones start value with 0x8.
     */
    private  long mDirtyFlags = -1L;
}
