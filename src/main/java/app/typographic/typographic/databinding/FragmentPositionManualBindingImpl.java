/*
 * Binds a manual-position screen to its view model and fragment. The seek bar shows the view
 * model's horizontal offset, the value text shows the vertical offset through a format string, and
 * four image buttons ask the fragment to move left, up, down or right. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, then updates just the views whose inputs changed. Click
 * listeners are built once in the constructor, attached on the full-refresh pass, and read the
 * fragment field only when a click arrives.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.PositionConst;
import app.typographic.typographic.ui.creator.p240u1.p243c0.p244f.PositionManualFragment;
import app.typographic.typographic.ui.creator.p240u1.p243c0.p244f.PositionManualViewModel;

/**
 * Implements MyClick so that each shared OnClickListener can call back into clicker with its own
 * source id.
 */
public class FragmentPositionManualBindingImpl extends FragmentPositionManualBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions, mapped to slots 7, 8 and 9 of the bindings
     * array so that mapBindings still places them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvManualTitle, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guidelineRight, 9);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout constraintContainer;
    // listeners
    private final View.OnClickListener mFragmentOnClickAndroidViewViewOnClickListener0;
    /**
     * Listener fields numbered 0 to 3 carry source ids 1 to 4, so field N reaches clicker case
     * N+1.
     */
    private final View.OnClickListener mFragmentOnClickAndroidViewViewOnClickListener1;
    private final View.OnClickListener mFragmentOnClickAndroidViewViewOnClickListener2;
    private final View.OnClickListener mFragmentOnClickAndroidViewViewOnClickListener3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the ten-slot bindings array (indexes 0 to 9) from the inflated root and hands it to
     * the private constructor.
     */
    public FragmentPositionManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentPositionManualBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields: slot 0 for offsetX and slot 1 for offsetY,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (app.typographic.typographic.view.ISeekBar) bindings[1]
            , (com.base.view.textview.ITextView) bindings[2]
            , (com.base.view.textview.ITextView) bindings[7]
            );
        // Clears the tag of each bound view once that view has been placed in the bindings array.
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.imageThree.setTag(null);
        this.imageFour.setTag(null);
        this.constraintContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintContainer.setTag(null);
        this.seekBar.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mFragmentOnClickAndroidViewViewOnClickListener3 = new OnClickListener(this, 4);
        mFragmentOnClickAndroidViewViewOnClickListener1 = new OnClickListener(this, 2);
        mFragmentOnClickAndroidViewViewOnClickListener2 = new OnClickListener(this, 3);
        mFragmentOnClickAndroidViewViewOnClickListener0 = new OnClickListener(this, 1);
        // Replaces the all-ones starting flags with the single full-refresh bit, so the first pass
        // binds every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit, and every view branch in executeBindings tests
                // a mask that contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone fragment bit 0x8.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown variable id leaves the state untouched and returns false, so the caller can
        // tell that the variable was not taken.
        if (18 == variableId) {
            setViewModel((PositionManualViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((PositionManualFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PositionManualViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks. A new view model therefore refreshes the
            // seek bar and the text and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setFragment(PositionManualFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // No view mask in executeBindings contains bit 0x8. The click handlers read fragment
            // when they run, so a new fragment takes effect on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids come from the updateLiveDataRegistration calls in executeBindings, and any
        // other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onFirstLiveDataChanged((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onSecondLiveDataChanged((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstLiveDataChanged(com.base.livedata.ILiveData<java.lang.Integer> firstLiveData, int fieldId) {
        // Field id 0 marks a change of the whole LiveData value. It sets bit 0x1, which only the
        // offsetX masks cover, and returning true lets the base class schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondLiveDataChanged(com.base.livedata.ILiveData<java.lang.Integer> secondLiveData, int fieldId) {
        // Works like the offsetX handler but sets bit 0x2, which only the offsetY masks cover.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void clicker(int sourceId, View callbackArg) {
        // Source ids match the listeners built in the constructor: 1 left, 2 top, 3 bottom, 4
        // right. A click does nothing before setFragment is called, or after the fragment is set
        // to null.
        switch (sourceId) {
            case 1: {
                // The field is copied to a local so that the null check and the call see the same
                // reference.
                PositionManualFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.moveTowards(PositionConst.LEFT);
                }
                break;
            }
            case 2: {
                PositionManualFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.moveTowards(PositionConst.TOP);
                }
                break;
            }
            case 3: {
                PositionManualFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.moveTowards(PositionConst.BOTTOM);
                }
                break;
            }
            case 4: {
                PositionManualFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.moveTowards(PositionConst.RIGHT);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step. Changes that arrive while the views
            // are updating then set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PositionManualViewModel viewModel = this.viewModel;
        LiveData<Integer> viewModelOffsetX = null;
        LiveData<Integer> viewModelOffsetY = null;
        Integer viewModelOffsetXGetValue = null;
        Integer viewModelOffsetYGetValue = null;
        boolean viewModelOffsetXGetValueNull = false;
        boolean viewModelOffsetYGetValueNull = false;
        int viewModelOffsetXProgress = 0;
        String valueTextFormatted = null;

        // 0x17 combines the full-refresh bit, the view model bit and both offset bits, so a
        // fragment-only change (0x8) skips all reads.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.offsetX
                    viewModelOffsetX = viewModel.getOffsetX();
                }
                // Called even when offsetX is null, so that slot 0 follows the current view
                // model's LiveData, including the case of none.
                updateLiveDataRegistration(0, viewModelOffsetX);
                if (viewModelOffsetX != null) {
                    // read viewModel.offsetX.getValue()
                    viewModelOffsetXGetValue = viewModelOffsetX.getValue();
                }
                viewModelOffsetXGetValueNull = viewModelOffsetXGetValue == null;
                if (viewModelOffsetXGetValueNull) {
                    // Bits 0x20 and 0x40 record the null test in the local copy only and are never
                    // stored back into mDirtyFlags.
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    // read viewModel.offsetY
                    viewModelOffsetY = viewModel.getOffsetY();
                }
                updateLiveDataRegistration(1, viewModelOffsetY);
                if (viewModelOffsetY != null) {
                    // read viewModel.offsetY.getValue()
                    viewModelOffsetYGetValue = viewModelOffsetY.getValue();
                }
                viewModelOffsetYGetValueNull = viewModelOffsetYGetValue == null;
                if (viewModelOffsetYGetValueNull) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // A missing view model, LiveData or value leaves progress at 0. For example, a value of 35
        // gives progress 35.
        if ((dirtyFlags & 0x15L) != 0 && !viewModelOffsetXGetValueNull) {
            viewModelOffsetXProgress = viewModelOffsetXGetValue.intValue();
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // A null vertical offset is shown as 0. Any other value, for example -12, is passed as
            // the single argument to the format_manual string.
            int viewModelOffsetYValue = viewModelOffsetYGetValueNull ? 0 : viewModelOffsetYGetValue.intValue();
            valueTextFormatted = String.format(this.valueText.getResources().getString(R.string.format_manual), Integer.valueOf(viewModelOffsetYValue));
        }

        // Listeners are attached only on a full refresh. They are final and route through clicker,
        // so later passes need not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageOne.setOnClickListener(mFragmentOnClickAndroidViewViewOnClickListener0);
            this.imageTwo.setOnClickListener(mFragmentOnClickAndroidViewViewOnClickListener1);
            this.imageThree.setOnClickListener(mFragmentOnClickAndroidViewViewOnClickListener2);
            this.imageFour.setOnClickListener(mFragmentOnClickAndroidViewViewOnClickListener3);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBar, viewModelOffsetXProgress);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, valueTextFormatted);
        }
    }
}
