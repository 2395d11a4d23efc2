/*
 * Connects the bitmap editor layout to a BitmapEditorFragment for taps and to a
 * BitmapEditorViewModel for visibility. Seven ItemViews each get a numbered OnClickListener, and
 * clicker turns each number into a call on the fragment it reads at tap time. One Boolean
 * LiveData, taken from the view model's getUseColorFilterEvent, is observed in slot 0. When that
 * LiveData, the view model or the whole binding is marked dirty, executeBindings re-reads the
 * value and passes it to the visibility of itemThree and mboundView2. Dirty bits are 1 for the
 * LiveData, 2 for the view model, 4 for the fragment and 8 for a full rebind.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.creator.p240u1.p280x.BitmapEditorFragment;
import app.typographic.typographic.ui.creator.p240u1.p280x.BitmapEditorViewModel;
import app.typographic.typographic.view.ItemView;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;

public class FragmentCreatorBitmapEditorBindingImpl extends FragmentCreatorBitmapEditorBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Neither included layouts nor id-only views exist, so all eight views are found by their
        // binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    private final NestedScrollView mboundView0;
    /**
     * These private views are named for their index in the bindings array.
     */
    private final ItemView mboundView2;
    private final ItemView mboundView3;
    private final ItemView mboundView4;
    private final ItemView mboundView7;
    // listeners
    private final View.OnClickListener mCallback7;
    /**
     * Each listener's number is the id clicker switches on and matches its view's bindings index,
     * as with mCallback6 on itemOne, which is bindings[6].
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // state
    private long mDirtyFlags = -1L;

    public FragmentCreatorBitmapEditorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 for the NestedScrollView and 1 to 7 for the ItemViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentCreatorBitmapEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the LiveData slot 0 used by updateLiveDataRegistration; the public
        // items are taken out of array order, itemOne from slot 6, itemThree from 1 and itemTwo
        // from 5.
        super(bindingComponent, root, 1
                , (ItemView) bindings[6]
                , (ItemView) bindings[1]
                , (ItemView) bindings[5]
        );
        this.mboundView2 = (ItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ItemView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (ItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.itemOne.setTag(null);
        this.itemThree.setTag(null);
        this.itemTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Bit 8 makes the first executeBindings register the LiveData, set visibility and attach
        // all seven listeners.
        invalidateAll();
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
            // Assigning 8 replaces any pending bits; the full pass already includes every step
            // those bits would trigger.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    private boolean onLiveDataChanged(ILiveData<Boolean> liveData, int fieldId) {
        // Only fieldId 0 marks bit 1; returning true lets the base binding schedule a rebind,
        // while other ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 goes to setFragment and 18 to setViewModel; other ids return false, and a value of
        // the wrong class throws ClassCastException at the cast.
        if (9 == variableId) {
            setFragment((BitmapEditorFragment) variable);
        } else if (18 == variableId) {
            setViewModel((BitmapEditorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int id, Object localFieldObject, int fieldId) {
        // Slot 0 is the only observed field, so any other slot id returns false.
        switch (id) {
            case 0: {
                return onLiveDataChanged((ILiveData<Boolean>) localFieldObject, fieldId);
            }
        }
        return false;
    }

    public void setFragment(@Nullable BitmapEditorFragment fragment) {
        // clicker reads this field at tap time, so a new fragment takes effect on the next tap.
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 4 is outside both masks, 11 and 8 (4 & 11 = 0), so a fragment change alone
            // re-reads nothing and leaves the views untouched.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BitmapEditorViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 is inside mask 11: the next pass fetches the new view model's LiveData, moves
            // the slot 0 observer to it and refreshes visibility, but does not reattach listeners.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps any bit set during the pass for the
            // following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BitmapEditorViewModel viewModel = mViewModel;
        // Stays null when viewModel is null, and then the slot 0 registration is given null.
        LiveData<Boolean> viewModelVisibilityLiveData = null;
        Boolean viewModelVisibilityValue = null;
        // live data (1), view model (2) or full rebind (8)
        if ((dirtyFlags & 11) != 0) {
            if (viewModel != null) {
                viewModelVisibilityLiveData = viewModel.getUseColorFilterEvent();
            }
            // Replaces whatever slot 0 was observing with this LiveData, or with nothing when it
            // is null, so changes in a previous view model's LiveData stop marking bit 1.
            this.updateLiveDataRegistration(0, viewModelVisibilityLiveData);
            if (viewModelVisibilityLiveData != null) {
                // The value can be null when the LiveData holds none yet, and that null is passed
                // on as is.
                viewModelVisibilityValue = viewModelVisibilityLiveData.getValue();
            }
        }
        // Same mask as above: for example flags 1, a LiveData change, give 1 & 11 = 1, so
        // visibility is refreshed, while 1 & 8 = 0 keeps the listeners as they are.
        if ((dirtyFlags & 11) != 0) {
            // One Boolean drives both views, itemThree at slot 1 and mboundView2 at slot 2.
            ViewExtensions.setVisibilityView(this.itemThree, viewModelVisibilityValue, null);
            ViewExtensions.setVisibilityView(this.mboundView2, viewModelVisibilityValue, null);
        }
        if ((dirtyFlags & 8) != 0) {
            // Traced: tapping itemOne runs mCallback6, clicker receives 6 and calls openOrnaments;
            // mboundView7 sends 7, which calls requestSave.
            this.itemOne.setOnClickListener(mCallback6);
            this.itemThree.setOnClickListener(mCallback1);
            this.itemTwo.setOnClickListener(mCallback5);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback7);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void clicker(int sourceId, View view) {
        // The number is the one the OnClickListener was built with; ids other than 1 to 7 match no
        // case and do nothing.
        switch (sourceId) {
            case 7: {
                // localize variables for thread safety
                BitmapEditorFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // With no fragment attached, the tap is dropped without error.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.requestSave();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                BitmapEditorFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Id 5 comes from itemTwo (bindings[5]).
                    fragment.openPosition();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                BitmapEditorFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openOrnaments();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                BitmapEditorFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openShapeCutout();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                BitmapEditorFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.openOpacity();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                BitmapEditorFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Id 1 comes from itemThree, one of the two views whose visibility follows the
                    // LiveData.
                    fragment.openGradient();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                BitmapEditorFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // Id 2 comes from mboundView2, the other view whose visibility follows the
                    // LiveData.
                    fragment.openBorderPicker();
                }
                break;
            }
        }
    }
}
