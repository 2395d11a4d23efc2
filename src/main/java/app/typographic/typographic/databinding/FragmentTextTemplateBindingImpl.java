/*
 * Binds the text template layout to a TextTemplateViewModel, showing or hiding a progress bar
 * according to the view model's loading live data. setViewModel and the live-data callback set
 * bits in mDirtyFlags and request a rebind. executeBindings copies and clears those bits under the
 * lock; when bit 1, 2 or 8 is set, it re-registers slot 0 and applies the current value. The
 * remaining views are only located and handed to the base class.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.creator.texttemplate.TextTemplateFragment;
import app.typographic.typographic.ui.creator.texttemplate.TextTemplateViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

public class FragmentTextTemplateBindingImpl extends FragmentTextTemplateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit 1 is the loading live data, bit 2 the view model and bit 8 a full rebind; invalidateAll
     * in the constructor replaces the -1 start with 8.
     */
    private long mDirtyFlags = -1L;

    private final NestedScrollView mboundView0;

    private final ProgressBar mboundView1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 hold views that have ids but no bindings; mapBindings fills an array of 8,
        // with the root at slot 0 and the progress bar at slot 1.
        sViewsWithIds.put(R.id.t1, 2);
        sViewsWithIds.put(R.id.A0, 3);
        sViewsWithIds.put(R.id.tvLineSpacing, 4);
        sViewsWithIds.put(R.id.O0, 5);
        sViewsWithIds.put(R.id.h1, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }

    public FragmentTextTemplateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }


    private FragmentTextTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindingArrays) {
        // Array slots are passed in the base constructor's parameter order: guideline 7, recycler
        // 3, seek bar 5, switch 6, then text views 4 and 2.
        super(bindingComponent, root, 1, (Guideline) bindingArrays[7], (RecyclerView) bindingArrays[3], (ISeekBar) bindingArrays[5], (SwitchCompat) bindingArrays[6], (ITextView) bindingArrays[4], (ITextView) bindingArrays[2]);
        NestedScrollView localNestedScrollView;
        this.mboundView0 = localNestedScrollView = (NestedScrollView) bindingArrays[0];
        localNestedScrollView.setTag(null);
        ProgressBar localProgressBar;
        this.mboundView1 = localProgressBar = (ProgressBar) bindingArrays[1];
        localProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TextTemplateViewModel templateViewModel = this.viewModel;
        com.base.livedata.ILiveData<java.lang.Boolean> localILiveData0;
        // Mask 11 is bits 1, 2 and 8. With only bit 2 set by a new view model, 2 & 11 = 2, so the
        // loading data is read again and observed.
        if ((dirtyFlags & 11) != 0) {
            if (templateViewModel != null) {
                localILiveData0 = templateViewModel.getLoading();
            } else localILiveData0 = null;
            // Registering slot 0 sends later loading changes to onChangeData; a null view model
            // removes the registration.
            updateLiveDataRegistration(0, localILiveData0);
            // When there is no live data, the progress bar's visibility is left as it was.
            if (localILiveData0 != null) {
                Boolean localBoolean0 = localILiveData0.getValue();
                ViewExtensions.setVisibilityView(mboundView1, localBoolean0, null);
            }
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        // Overwrites the flags with 8 instead of ORing, and 8 alone satisfies mask 11.
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localInt, Object localObj, int fieldId) {
        switch (localInt) {
            case 0:
                return onChangeData((ILiveData<Boolean>) localObj, fieldId);
        }
        return false;

    }


    /**
     * Only property id 0 sets bit 1; returning true tells the base class to rebind.
     */
    private boolean onChangeData(ILiveData<Boolean> callback, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;

    }


    public void setViewModel(@Nullable TextTemplateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 18 stores the view model. Id 9 is accepted and passed to setFragment, which keeps no
        // reference, so it changes no view. Other ids return false.
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((TextTemplateViewModel) variable);
        } else if (9 == variableId) {
            setFragment((TextTemplateFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(TextTemplateFragment fragment) {
    }
}
