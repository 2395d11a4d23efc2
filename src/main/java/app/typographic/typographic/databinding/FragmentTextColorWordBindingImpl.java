/*
 * Binds the colour-word layout: the text view's visibility follows the view model's loading value,
 * and tapping it calls the fragment's onFeatureStarted. Setters and the loading observer only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits in
 * one locked step, reads the current loading value, and applies the listener and visibility.
 * Because the click reads mFragment at tap time, a fragment set after binding still receives
 * clicks without a rebind.
 */
package app.typographic.typographic.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;

@SuppressLint("RestrictedApi")
public class FragmentTextColorWordBindingImpl extends FragmentTextColorWordBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

        // Ids for the root layout, title and list; slot 0 (scroll view) and slot 1 (text view)
        // come from layout tags.
        sViewsWithIds.put(R.id.llRootView, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    private long mDirtyFlags = -1;

    public FragmentTextColorWordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, to match the highest index used, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentTextColorWordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.base.view.textview.ITextView) bindings[3]
                , (com.base.view.textview.ITextView) bindings[1]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits: after invalidation only the full-refresh bit 0x8
            // is set, which still satisfies every mask checked in executeBindings.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The argument must be of the matching type or null, otherwise the cast throws
        // ClassCastException before anything is stored.
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.colorword.ColorWordViewModel) variable);
        } else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.colorword.ColorWordFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.colorword.ColorWordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setFragment(@Nullable app.typographic.typographic.ui.creator.colorword.ColorWordFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // The raw ILiveData cast is unchecked; slot 0 is registered only with viewModel.loading in
        // executeBindings, so the object here is that value.
        return onChangeViewModelLoading((ILiveData) object, fieldId);
    }

    private boolean onChangeViewModelLoading(ILiveData<Boolean> viewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.loading
        com.base.livedata.ILiveData<java.lang.Boolean> viewModelLoading = null;
        // viewModel
        app.typographic.typographic.ui.creator.colorword.ColorWordViewModel viewModel = mViewModel;
        // viewModel.loading.getValue()
        java.lang.Boolean viewModelLoadingGetValue = null;
        // viewModel.loading.getValue() == null
        boolean viewModelLoadingGetValueJavaLangObjectNull = false;
        // the text view is shown only while the loaded value is true
        boolean textViewVisible = false;

        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // Re-registering on every pass moves the observer onto whatever loading object the
            // current view model returns; passing null clears it.
            updateLiveDataRegistration(0, viewModelLoading);

            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = viewModelLoading.getValue();
            }

            // read viewModel.loading.getValue() == null
            viewModelLoadingGetValueJavaLangObjectNull = (viewModelLoadingGetValue) == (null);
            if (viewModelLoadingGetValueJavaLangObjectNull) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
        }
        // Example trace: after setViewModel with loading holding true, dirtyFlags is 0x2; 0x2 &
        // 0xb is nonzero, so the value is read, found non-null, and textViewVisible becomes true.
        // With loading unset, the value is null and visibility stays false.
        if ((dirtyFlags & 0xbL) != 0 && !viewModelLoadingGetValueJavaLangObjectNull) {
            textViewVisible = viewModelLoadingGetValue;
        }
        // Only the full-refresh bit attaches the listener, so this happens after construction and
        // again after each invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.textView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewExtensions.setVisibilityView(this.textView, textViewVisible, null);
        }
    }
    @Nullable
    private final androidx.core.widget.NestedScrollView scrollView;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    @Override
    public final void clicker(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        app.typographic.typographic.ui.creator.colorword.ColorWordFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // Without a fragment, the tap does nothing.
        if (fragmentJavaLangObjectNull) {


            fragment.onFeatureStarted();
        }
    }

}
