/*
 * Drives a StateView from a view model's state string. Setting the view model (bit 0x2), a change
 * of its observed live data (bit 0x1) or invalidateAll (bit 0x8) marks the mask dirty and requests
 * a rebind. executeBindings then re-reads the live data, re-registers it in local slot 0 and
 * passes its current value to ViewExtensions.setDisplayState. The fragment variable is accepted
 * but ignored.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.store.background.p290d.p292d.BGStoreOnlineFragment;
import app.typographic.typographic.ui.store.background.p290d.p292d.BGStoreOnlineViewModel;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;
import com.base.view.stateview.StateView;

@SuppressWarnings("unchecked")
public class FragmentBackgroundStoreOnlineBindingImpl extends FragmentBackgroundStoreOnlineBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.m0, 1);
    }

    public FragmentBackgroundStoreOnlineBindingImpl(DataBindingComponent bindingComponent,
    View root) {
        // Two slots: slot 0 is the root, which is the StateView itself, and slot 1 is the view
        // with id m0, cast to RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentBackgroundStoreOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (StateView) bindings[0]
            );
        this.stateView.setTag(null);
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
        // Id 18 is the same id that setViewModel reports through notifyPropertyChanged; any id
        // other than 18 or 9 returns false.
        if (18 == variableId) {
            setViewModel((BGStoreOnlineViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((BGStoreOnlineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BGStoreOnlineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setFragment(BGStoreOnlineFragment Fragment) {
        // do nothing.
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local slot 0 is the state live data registered in executeBindings; a change sets
                // bit 0x1 and returns true so a rebind follows.
                return onChangeViewModelData((ILiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelData(ILiveData<String> ViewModelData, int fieldId) {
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
        long dirtyFlags = 0;String viewModelDataGetValue=null;
        ILiveData<String> ViewModelData = null;
        BGStoreOnlineViewModel viewModel = mViewModel;
        synchronized(this) {
            // Copy and clear the mask under the lock so flags set by another thread during binding
            // stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xb is 0x1 | 0x2 | 0x8, so any of the three triggers a fresh read of the state.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    ViewModelData = viewModel.getStateLiveData();
                }
                // Called even when ViewModelData is null, so slot 0 follows the current view model
                // and a replaced model's live data stops notifying.
                updateLiveDataRegistration(0, ViewModelData);


                if (ViewModelData != null) {
                    viewModelDataGetValue = ViewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With no view model, no live data or no value, null is passed to setDisplayState.
            ViewExtensions.setDisplayState(this.stateView, viewModelDataGetValue);
        }
    }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
