/*
 * Binds the opacity layout: the seek bar follows the view model's opacity live data, and a tap on
 * the card asks the fragment to reset opacity. Setters and live data changes set bits in
 * mDirtyFlags and request a rebind. executeBindings swaps the bits out under the lock and
 * refreshes the observer and the progress; it attaches the click listener only on a full rebind.
 * The click path reads mFragment at tap time, so a new fragment needs no rebind to take effect.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p261l.OpacityFragment;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p261l.OpacityViewModel;
import app.typographic.typographic.view.FitCardView;
import app.typographic.typographic.view.ISeekBar;

import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

public class FragmentTextOpacityBindingImpl extends FragmentTextOpacityBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids m1 and guideline sit at indexes 3 and 4. Index 0 is the scroll view root, 1 the card
        // and 2 the seek bar.
        sViewsWithIds.put(R.id.m1, 3);
        sViewsWithIds.put(R.id.guideline, 4);
    }

    // views
    private final NestedScrollView mboundView0;

    /**
     * Built once with id 1 and this binding as the MyClick target, so taps on the card end in
     * clicker.
     */
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bit 1 is the opacity live data, 2 the view model, 4 the fragment and 8 a full rebind.
     * Starting with all bits set keeps hasPendingBindings true until the first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentTextOpacityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTextOpacityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Guideline) bindings[4]
                , (FitCardView) bindings[1]
                , (ISeekBar) bindings[2]
                , (ITextView) bindings[3]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.cardView.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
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
        if (18 == variableId) {
            setViewModel((OpacityViewModel) variable);
        } else if (9 == variableId) {
            setFragment((OpacityFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(OpacityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setFragment(OpacityFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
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
     * Field id 0 sets the opacity bit, and returning true lets the base class request the rebind.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OpacityViewModel viewModel = mViewModel;
        int viewModelLiveGetValue = 0;
        Integer getValueViewModelLiveData = null;

        // 11L: live data changed, view model changed or full rebind
        if ((dirtyFlags & 11L) != 0) {
            ILiveData<Integer> viewModelLiveData = null;
            if (viewModel != null) {
                viewModelLiveData = viewModel.getOpacity();
            }
            // Re-registering on each view model change or full rebind drops the previous model's
            // live data, including when the new one is null.
            updateLiveDataRegistration(0, viewModelLiveData);
            if (viewModelLiveData != null) {
                getValueViewModelLiveData = viewModelLiveData.getValue();
            }
            boolean getValueViewModelLiveDataNull = getValueViewModelLiveData == null;
            dirtyFlags |= getValueViewModelLiveDataNull ? 32L : 16L;
            // fully opaque when no value is set
            viewModelLiveGetValue = getValueViewModelLiveDataNull ? 255 : getValueViewModelLiveData.intValue();
        }
        // batch finished
        if ((dirtyFlags & 8L) != 0) {
            // Only the full-rebind bit attaches the listener, which happens after the
            // constructor's invalidateAll. Swapping the view model or fragment leaves the listener
            // in place.
            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 11L) != 0) {
            // With no view model or a null value the progress becomes 255, and a stored 128 gives
            // progress 128.
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelLiveGetValue);
        }
    }

    @Override
    public final void clicker(int viewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        OpacityFragment fragment = mFragment;


        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        // A null fragment makes the tap do nothing. Reading mFragment once into a local keeps the
        // check and the call on the same object.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.resetOpacity();
        }
    }

}
