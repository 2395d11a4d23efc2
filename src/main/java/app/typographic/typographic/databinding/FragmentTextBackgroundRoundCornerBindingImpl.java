/*
 * Binds a card and a seek bar to TextBackgroundRoundCornerViewModel and a fragment: the radius
 * LiveData sets the seek bar progress, and a click on the card calls the fragment's reset().
 * Setters and the radius callback OR bits into mDirtyFlags. executeBindings takes a snapshot of
 * the bits and clears them, re-reads radius whenever 0x1, 0x2 or 0x8 is set, and attaches the
 * click listener only on a full rebind. The fragment is read when the click happens, so setting it
 * changes no view.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p251e.TextBackgroundRoundCornerFragment;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p249d.p251e.TextBackgroundRoundCornerViewModel;

public class FragmentTextBackgroundRoundCornerBindingImpl extends FragmentTextBackgroundRoundCornerBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 and 4 hold views that have only an id. Slots 0 to 2 are the root, the card and
        // the seek bar.
        sViewsWithIds.put(R.id.m1, 3);
        sViewsWithIds.put(R.id.guideline, 4);
    }
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final android.view.View.OnClickListener mCallback1;

    public FragmentTextBackgroundRoundCornerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, covering view indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTextBackgroundRoundCornerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot is used, and radius is registered at slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (app.typographic.typographic.view.FitCardView) bindings[1]
            , (app.typographic.typographic.view.ISeekBar) bindings[2]
            , (com.base.view.textview.ITextView) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.cardView.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 forwards clicks to clicker. It exists before
        // invalidateAll, so the first full rebind can attach it to cardView.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xb mask, and it is the only bit that attaches the click
                // listener.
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
        if (9 == variableId) {
            setFragment((TextBackgroundRoundCornerFragment) variable);
        }
        else if (18 == variableId) {
            setViewModel((TextBackgroundRoundCornerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(TextBackgroundRoundCornerFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // 0x4 lies outside both 0xb and 0x8, so a new fragment triggers a pass that touches no
            // view. clicker reads mFragment directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(TextBackgroundRoundCornerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies inside 0xb, so a new view model re-registers and re-reads radius.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is radius. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(com.base.livedata.ILiveData<java.lang.Integer> ProgressViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            int ProgressViewModelInt0 = 0;
        com.base.livedata.ILiveData<java.lang.Integer> ProgressViewModel = null;
        TextBackgroundRoundCornerViewModel ViewModel = mViewModel;
        java.lang.Integer ProgressViewModelGetValue = null;
        boolean hasOrRadius = false;

        // Example: after setFragment alone, the flags are 0x4. 0x4 & 0xb is 0 and 0x4 & 0x8 is 0,
        // so nothing is read and nothing is set.
        if ((dirtyFlags & 0xbL) != 0) {



                if ((dirtyFlags & 0xbL) != 0) {

                        if (ViewModel != null) {
                            // read ViewModel.radius
                            ProgressViewModel = ViewModel.getRadius();
                        }
                        // Passing a null LiveData drops the registration that an earlier view
                        // model left in slot 0.
                        updateLiveDataRegistration(0, ProgressViewModel);


                        if (ProgressViewModel != null) {
                            // read ViewModel.radius.value
                            ProgressViewModelGetValue = ProgressViewModel.getValue();
                        }


                        // read ViewModel.radius.value == null
                        hasOrRadius = (ProgressViewModelGetValue) == (null);
                    if((dirtyFlags & 0xbL) != 0) {
                        if(hasOrRadius) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                }
        }

        // A null radius falls back to 0, so the seek bar always gets an int.
        if ((dirtyFlags & 0xbL) != 0) {

                // read ViewModel.radius.value == null ? 0 : ViewModel.radius.value
                ProgressViewModelInt0 = ((hasOrRadius) ? (0) : (ProgressViewModelGetValue));
        }
        // The listener is attached only on a full rebind, not again on each radius or view model
        // change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, ProgressViewModelInt0);
        }
    }
    @Override
    public final void clicker(int sourceId , android.view.View callbackArg_0) {
        // localize the fragment for thread safety
        TextBackgroundRoundCornerFragment fragment = mFragment;
        boolean fragmentJavaLangObjectNull = false;



        // When no fragment has been set, the click does nothing. sourceId is not checked, because
        // mCallback1 is the only callback this binding creates.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {

            fragment.reset();
        }
    }
    // dirty bits: 0x1 radius, 0x2 view model, 0x4 fragment, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
