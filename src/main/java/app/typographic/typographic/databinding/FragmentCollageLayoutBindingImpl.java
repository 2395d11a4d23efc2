/*
 * Binds a collage layout screen's progress bar to the view model's loading live data, observed as
 * local field 0. Bit 0x1 marks a loading value change, 0x2 a new view model and 0x4 a full
 * refresh. Any of them, mask 0x7, makes executeBindings fetch the live data again, re-register it
 * and pass its current value to ViewExtensions.setVisibilityView for the progress bar.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;

import com.base.extensions.ViewExtensions;

public class FragmentCollageLayoutBindingImpl extends FragmentCollageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // m0 fills slot 2; slot 0 is the frame layout root and slot 1 the tagged progress bar.
        sViewsWithIds.put(R.id.m0, 2);
    }
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public FragmentCollageLayoutBindingImpl(@Nullable DataBindingComponent b, @NonNull android.view.View root) {
        this(b, root, mapBindings(b, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentCollageLayoutBindingImpl(DataBindingComponent b, android.view.View root, Object[] bindings) {
        // One observed field: slot 0 holds the loading live data that onFieldChange reports.
        super(b, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 18 is accepted; any other returns false.
        if (18 == variableId) {
                setViewModel((app.typographic.typographic.ui.collage.p208u0.p217d.CollageLayoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.collage.p208u0.p217d.CollageLayoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((com.base.livedata.ILiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(com.base.livedata.ILiveData<java.lang.Boolean> ViewModelVisibility, int fieldId) {
        // Only fieldId 0 counts as a change; it sets 0x1 so the next pass reads the new value.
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
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.typographic.typographic.ui.collage.p208u0.p217d.CollageLayoutViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibility = null;
        java.lang.Boolean viewModelVisibilityGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // getLoading supplies the live data; without a view model the registration
                        // below gets null and the value stays null.
                        viewModelVisibility = viewModel.getLoading();
                    }
                    updateLiveDataRegistration(0, viewModelVisibility);

                    if (viewModelVisibility != null) {
                        viewModelVisibilityGetValue = viewModelVisibility.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The Boolean may be null here, when there is no view model, no live data or no value
            // yet, and it is passed on as is with a null third argument.
            ViewExtensions.setVisibilityView(this.progressBar, viewModelVisibilityGetValue, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
