/*
 * Drives the fit-background screen from a BackgroundViewModel and a BackgroundFragment.
 * executeBindings observes the view model's effect LiveData as local field 0. When its value
 * changes, onFieldChange sets 0x1, and the rebind recomputes which of the blur and mosaic buttons
 * is activated. The three click listeners are attached only on a full invalidation. Clicks go
 * through clicker, which reads mFragment at the moment of the tap, so setFragment needs no rebind.
 * The container and group list are found by id and exposed as public fields of the base class.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;

/**
 * Binds the fit background layout. The blur and mosaic buttons are activated while
 * viewModel.getEffect() holds BLUR or MOSAIC, and the blur, mosaic and gallery buttons forward
 * clicks to the fragment.
 */
public class FragmentFitBackgroundBgBindingImpl extends FragmentFitBackgroundBgBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The list and container carry no binding expressions, so they are located by id rather
        // than by tag. The numbers are their slots in the bindings array that is passed to the
        // base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerViewGroup, 4);
        sViewsWithIds.put(R.id.frSubReplace, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.base.view.textview.ITextView mboundView1;
    @NonNull
    private final com.base.view.textview.ITextView mboundView2;
    @NonNull
    private final com.base.view.textview.ITextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentFitBackgroundBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0, blur 1, mosaic 2, gallery 3, and the list 4 and container 5
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFitBackgroundBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the observed effect LiveData, registered as field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // setTag(null) clears the binding tags that mapBindings used to locate each view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.base.view.textview.ITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.base.view.textview.ITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.base.view.textview.ITextView) bindings[3];
        this.mboundView3.setTag(null);
        // This stores the binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        mCallback3 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 3);
        // This runs last so the callbacks exist before the first pass attaches them. It replaces
        // the all-ones start value of mDirtyFlags with 0x8.
        invalidateAll();
    }

    @Override
    public final void clicker(int viewId, @NonNull View v) {
        // With no fragment set, the click is ignored.
        switch(viewId) {
            case 1: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                // The local copy means the null check and the call see the same fragment even if
                // setFragment runs in between.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // Source id 1 belongs to mCallback1, which executeBindings puts on the blur
                    // button mboundView1.
                    fragment.applyBlur();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // Id 2 comes from mCallback2 on the mosaic button mboundView2.
                    fragment.applyMosaic();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // fragment
                app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;

                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    // Id 3 comes from mCallback3 on mboundView3.
                    fragment.openGallery();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is tested on its own for the listeners and is also inside mask 0xb, so a
                // full invalidation both attaches listeners and reads the effect.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the viewModel id and 9 the fragment id. Any other id returns false.
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in mask 0xb, so a new view model re-registers field 0 on its own effect
            // LiveData and refreshes both activated states.
            mDirtyFlags |= 0x2L;
        }
        // 18 is the viewModel id, so anything watching that property is told.
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setFragment(@Nullable app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundFragment Fragment) {
        // This only stores the reference: no flag is set and no rebind is requested. The fragment
        // is bound to no view, and clicker reads it at tap time.
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Index 0 is the slot passed to updateLiveDataRegistration for
                // viewModel.getEffect(), and the cast matches that LiveData's type.
                return onChangeViewModelEffect((com.base.livedata.ILiveData<app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundViewModel.BackgroundEffect>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEffect(com.base.livedata.ILiveData<app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundViewModel.BackgroundEffect> ViewModelEffect, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true asks the base class to
        // schedule a rebind.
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
        // Copying and clearing under the lock keeps any change that arrives mid-pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.getEffect()
        com.base.livedata.ILiveData<app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundViewModel.BackgroundEffect> viewModelEffect = null;
        // viewModel.getEffect().getValue()
        app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundViewModel.BackgroundEffect viewModelEffectValue = null;
        // viewModel.getEffect().getValue() == BackgroundEffect.BLUR
        boolean viewModelEffectBlur = false;
        // viewModel.getEffect().getValue() == BackgroundEffect.MOSAIC
        boolean viewModelEffectMosaic = false;
        // viewModel
        app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundViewModel viewModel = mViewModel;

        // 0xb is 0x1 | 0x2 | 0x8: an effect change, a new view model or a full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getEffect()
                    viewModelEffect = viewModel.getEffect();
                }
                // This is called even when viewModelEffect is null, so the observer on a previous
                // view model's LiveData is dropped and index 0 stays in step with onFieldChange.
                updateLiveDataRegistration(0, viewModelEffect);

                if (viewModelEffect != null) {
                    // read viewModel.getEffect().getValue()
                    viewModelEffectValue = viewModelEffect.getValue();
                }

                // A null value, meaning no view model, no LiveData or no value yet, makes both
                // comparisons false, so neither button is activated. For example, the value MOSAIC
                // gives blur false and mosaic true.
                viewModelEffectBlur = (viewModelEffectValue) == (app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundViewModel.BackgroundEffect.BLUR);
                viewModelEffectMosaic = (viewModelEffectValue) == (app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundViewModel.BackgroundEffect.MOSAIC);
        }
        // Click listeners depend on no variable, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            // Each view gets the callback whose id clicker maps to its action: 1 to applyBlur, 2
            // to applyMosaic and 3 to openGallery.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // At most one of the two is true, because the value can equal only one of the enum
            // constants BLUR and MOSAIC.
            this.mboundView1.setActivated(viewModelEffectBlur);
            this.mboundView2.setActivated(viewModelEffectMosaic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.effect
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
