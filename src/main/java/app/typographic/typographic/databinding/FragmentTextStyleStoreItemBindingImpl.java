/*
 * Binds a layout holding a state view, a spinner, a recycler view and two linear layouts to a
 * FontStoreItemViewModel and a FontStoreItemFragment. Setters and the live-data callback OR bits
 * into mDirtyFlags and request a rebind. executeBindings then copies and clears those bits under
 * the lock and reapplies only the views the bits mark. The view model's state string drives the
 * state view, and a click on the inner layout goes through clicker to the fragment.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.store.style.p293o.FontStoreItemFragment;
import app.typographic.typographic.ui.store.style.p293o.FontStoreItemViewModel;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;
import com.base.view.stateview.StateView;

public class FragmentTextStyleStoreItemBindingImpl extends FragmentTextStyleStoreItemBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mClickCallback;
    /**
     * Bit 1 is the state live data, bit 2 the view model, bit 4 the fragment and bit 8 a full
     * rebind; the -1 start is replaced by 8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no bindings, and are keyed to slots 3 and 4 of the array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.b1, 3);
        sViewsWithIds.put(R.id.m0, 4);
    }


    /**
     * Slots 0 and 1 are the bound linear layouts and slot 2 is the state view; their tags are
     * cleared after mapping. The 1 passed to super is the number of observed fields, matching the
     * single live-data slot.
     */
    private FragmentTextStyleStoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindingArrays) {
        super(bindingComponent, root, 1
                , (RecyclerView) bindingArrays[4], (AppCompatSpinner) bindingArrays[3], (StateView) bindingArrays[2]);
        LinearLayout localLinearLayout;
        this.mboundView0 = localLinearLayout = (LinearLayout) bindingArrays[0];
        localLinearLayout.setTag(null);
        LinearLayout localLinearLayout2;
        this.mboundView1 = localLinearLayout2 = (LinearLayout) bindingArrays[1];
        localLinearLayout2.setTag(null);
        super.stateView.setTag(null);
        setRootTag(root);
        // Wraps this binding so that clicks on the inner layout reach clicker with id 1.
        mClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }


    /**
     * mapBindings walks root into an array of 5 views, which the private constructor then unpacks.
     */
    public FragmentTextStyleStoreItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }


    /**
     * Ignores the id and the view. The fragment is read at click time, so a fragment set after
     * binding is still used; nothing happens while it is null.
     */
    @Override
    public final void clicker(int localInt, @NonNull View view0) {
        FontStoreItemFragment localFragmentHomeCreatorsLayoutsFilter = this.fragment;
        if (localFragmentHomeCreatorsLayoutsFilter != null)
            localFragmentHomeCreatorsLayoutsFilter.openCategorySpinner();
    }


    /**
     * Bit 4 is in neither mask that executeBindings tests, so this rebind changes no view; the
     * fragment only matters when clicker runs.
     */
    public void setFragment(FontStoreItemFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }


    /**
     * Bit 2 falls in mask 11, so the next executeBindings calls getState again and re-registers
     * slot 0 on the new view model's live data.
     */
    public void setViewModel(@Nullable FontStoreItemViewModel viewModel) {
        super.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Because the flags are copied and cleared under the lock, a change flagged while bindings
        // run is kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FontStoreItemViewModel localFragmentHomeCreatorsLayoutsFilterViewModel = viewModel;
        String str = null;
        com.base.livedata.ILiveData<String> localILiveData0;
        // Mask 11 covers bits 1, 2 and 8. For example, a state change alone gives dirty 1, and 1 &
        // 11 = 1, so the string is re-read; a fragment change alone gives 4, and 4 & 11 = 0.
        if ((dirtyFlags & 11) != 0) {
            if (localFragmentHomeCreatorsLayoutsFilterViewModel != null) {
                localILiveData0 = localFragmentHomeCreatorsLayoutsFilterViewModel.getState();
            } else localILiveData0 = null;
            // Re-registering slot 0 moves observation to the current live data, or drops it when
            // the view model is null, which leaves str null.
            updateLiveDataRegistration(0, localILiveData0);
            if (localILiveData0 != null) {
                str = localILiveData0.getValue();
            }
        }
        // Only a full rebind (bit 8) sets the listener, because the callback object is fixed in
        // the constructor.
        if ((dirtyFlags & 8) != 0) {
            this.mboundView1.setOnClickListener(mClickCallback);
        }
        // A null string is passed on when there is no view model or no live data.
        if ((dirtyFlags & 11) != 0) {
            ViewExtensions.setDisplayState(stateView, str);
        }
    }


    /**
     * Any set bit counts as pending, including the fragment bit 4 that executeBindings does not
     * act on.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits with 8, which meets both masks, so the state display and the
            // click listener are both reapplied.
            mDirtyFlags = 8;
        }
        requestRebind();
    }


    /**
     * Slot 0 is the only observed field; any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localInt, Object object, int fieldId) {
        switch (localInt) {
            case 0:
                return onChangeData((ILiveData<String>) object, fieldId);
        }
        return false;

    }


    /**
     * Only property id 0 sets bit 1; returning true lets the base class schedule a rebind.
     */
    private boolean onChangeData(ILiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }


    /**
     * Id 18 takes the view model and id 9 the fragment; other ids return false and change nothing.
     * An object of the wrong type for an accepted id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((FontStoreItemViewModel) object);
        } else if (9 == variableId) {
            setFragment((FontStoreItemFragment) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
