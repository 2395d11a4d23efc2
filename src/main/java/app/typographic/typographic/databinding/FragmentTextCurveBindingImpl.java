/*
 * Binds the curve-text layout: the text view shows the view model's text value, and a click on the
 * card view calls the fragment's resetCurve. Setting the view model or fragment, or a change
 * reported for the observed text, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings takes those bits under the lock, re-registers the observer on the current text
 * object, and sets the text. The seek bar, title and note are located but not bound here.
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

import com.base.livedata.ILiveData;

@SuppressLint("RestrictedApi")
public class FragmentTextCurveBindingImpl extends FragmentTextCurveBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();

        // Four views are found by id into slots 3 to 6; slots 0, 1 and 2 (scroll view, card view,
        // text view) come from layout tags.
        sViewsWithIds.put(R.id.tvNote, 3);
        sViewsWithIds.put(R.id.llRootView, 4);
        sViewsWithIds.put(R.id.tvCurveTitle, 5);
        sViewsWithIds.put(R.id.seekBarCurve, 6);
    }
    private long mDirtyFlags = -1;

    public FragmentTextCurveBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentTextCurveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for viewModel.text.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[4]
                , (app.typographic.typographic.view.ISeekBar) bindings[6]
                , (com.base.view.textview.ITextView) bindings[5]
                , (com.base.view.textview.ITextView) bindings[2]
                , (com.base.view.textview.ITextView) bindings[3]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.cardView = (app.typographic.typographic.view.FitCardView) bindings[1];
        this.cardView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the full refresh; since 0xb includes it, invalidation both attaches the
            // card listener and re-reads the text.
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
            setViewModel((app.typographic.typographic.ui.creator.p240u1.p248f0.p257h.CurveTextViewModel) variable);
        } else if (9 == variableId) {
            setFragment((app.typographic.typographic.ui.creator.p240u1.p248f0.p257h.CurveTextFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.p240u1.p248f0.p257h.CurveTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setFragment(@Nullable app.typographic.typographic.ui.creator.p240u1.p248f0.p257h.CurveTextFragment Fragment) {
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
        // Slot 0 is registered only with viewModel.text in executeBindings, so the object routed
        // here is that value.
        return onChangeViewModelText((ILiveData) object, fieldId);
    }

    private boolean onChangeViewModelText(ILiveData<String> viewModelText, int fieldId) {
        // Field id 0 stands for a whole-value change; returning true is what makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.text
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
        // viewModel.text
        com.base.livedata.ILiveData<java.lang.String> viewModelText = null;
        // viewModel
        app.typographic.typographic.ui.creator.p240u1.p248f0.p257h.CurveTextViewModel viewModel = mViewModel;
        // viewModel.text.getValue()
        java.lang.String viewModelTextGetValue = null;

        // Example: setViewModel leaves 0x2, and 0x2 & 0xb is nonzero, so the text is re-read;
        // setFragment alone leaves 0x4, which fails this test and skips the read.
        if ((dirtyFlags & 0xbL) != 0) {
                if (viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                // Called even with null, so a replaced or removed view model stops feeding old
                // text changes into this binding.
                updateLiveDataRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.text.getValue()
                    viewModelTextGetValue = viewModelText.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The listener goes on the card view, not the text view, so taps on the card view are
            // what reach resetCurve.
            this.cardView.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // When the view model, its text object or its value is null, null is passed and the
            // text view shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelTextGetValue);
        }
    }
    @Nullable
    private final androidx.core.widget.NestedScrollView scrollView;
    @Nullable
    private final app.typographic.typographic.view.FitCardView cardView;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    @Override
    public final void clicker(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        app.typographic.typographic.ui.creator.p240u1.p248f0.p257h.CurveTextFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // With no fragment set, the click is ignored.
        if (fragmentJavaLangObjectNull) {


            fragment.resetCurve();
        }
    }

}
