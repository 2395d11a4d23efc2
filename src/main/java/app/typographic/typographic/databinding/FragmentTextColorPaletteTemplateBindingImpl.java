/*
 * Binds the palette-template layout by driving one text view from the view model's loading value
 * and routing that view's clicks to the fragment. setViewModel and setFragment store their value,
 * set a dirty bit and schedule a rebind; changes to the observed loading value come back through
 * onFieldChange and set bit 0x1. executeBindings then takes and clears the bits, re-registers the
 * observer on the current loading object, and derives visibility from that value. A tap on the
 * text view calls the fragment's onDestroyViewCleanup.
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
public class FragmentTextColorPaletteTemplateBindingImpl extends FragmentTextColorPaletteTemplateBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

        // Only the palette list is found by id; the container and text view sit at slots 0 and 1
        // through their layout tags.
        sViewsWithIds.put(R.id.rvPalettes, 2);
    }
    private long mDirtyFlags = -1;

    public FragmentTextColorPaletteTemplateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentTextColorPaletteTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds viewModel.loading.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.base.view.textview.ITextView) bindings[1]
        );
        this.container.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit; because the 0xb mask includes it, an invalidation
            // recomputes visibility as well as attaching the click listener.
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
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.creator.editor.text.colorPalette.template.TemplateColorPaletteViewModel) variable);
        } else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.editor.text.colorPalette.template.TemplateColorPaletteFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.editor.text.colorPalette.template.TemplateColorPaletteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setFragment(@Nullable app.typographic.typographic.ui.creator.editor.text.colorPalette.template.TemplateColorPaletteFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so a change from any other slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelLoading((ILiveData) object, fieldId);
    }

    private boolean onChangeViewModelLoading(ILiveData<Boolean> viewModelLoading, int fieldId) {
        // Field id 0 means the whole value changed; returning true makes the base class request a
        // rebind, while other field ids are ignored.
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
        app.typographic.typographic.ui.creator.editor.text.colorPalette.template.TemplateColorPaletteViewModel viewModel = mViewModel;
        // viewModel.loading.getValue()
        java.lang.Boolean viewModelLoadingGetValue = null;
        // viewModel.loading.getValue() == null
        boolean viewModelLoadingGetValueJavaLangObjectNull = false;
        // the text view is shown only while the loaded value is true
        boolean textViewVisible = false;

        // 0xb is 0x1 | 0x2 | 0x8: the loading value changed, the view model was replaced, or
        // everything was invalidated; a fragment change (0x4) alone skips the visibility work.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            // Runs even when viewModelLoading is null, so swapping in a null view model, or one
            // with no loading value, drops the old registration rather than keeping a stale
            // observer.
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
        // The Boolean is unboxed only after the null check. Example: loading holding true passes
        // true to setVisibilityView, while false or an unset value passes false.
        if ((dirtyFlags & 0xbL) != 0 && !viewModelLoadingGetValueJavaLangObjectNull) {
            textViewVisible = viewModelLoadingGetValue;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.textView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewExtensions.setVisibilityView(this.textView, textViewVisible, null);
        }
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    @Override
    public final void clicker(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        app.typographic.typographic.ui.creator.editor.text.colorPalette.template.TemplateColorPaletteFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // With no fragment set, a tap on the text view is ignored.
        if (fragmentJavaLangObjectNull) {


            fragment.onDestroyViewCleanup();
        }
    }

}
