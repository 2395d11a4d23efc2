/*
 * Binds the image detail layout to a DetailViewModel and a DetailFragment. Two LiveData strings
 * from the view model feed the preview image and a text view, and four clickable views route back
 * to the fragment. Setters and LiveData change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. Click listeners are attached once, on the full invalidation done in the
 * constructor, and read the current fragment only when a click arrives, so the fragment can be set
 * or replaced without a rebind.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.folder.p285n.DetailFragment;
import app.typographic.typographic.ui.folder.p285n.DetailViewModel;

import com.base.extensions.ImageExtensions;
import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

public class FragmentMyImageDetailBindingImpl extends FragmentMyImageDetailBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final ITextView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10, so
     * the first executeBindings does a full pass. Bit meanings are listed in the flag mapping at
     * the end of the class.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar container has an id but no binding tag, so this map makes mapBindings put it
        // at index 7 of the bindings array; the other indices are found through their binding
        // tags.
        sViewsWithIds.put(R.id.toolbarContainer, 7);
    }

    public FragmentMyImageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the tagged views plus the toolbar container mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentMyImageDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots this binding observes, matching local ids 0 and 1
        // used in onFieldChange and executeBindings.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[6], (View) bindings[7]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The binding tags were only needed to locate views in mapBindings, so they are cleared
        // here.
        this.mboundView0.setTag(null);
        this.mboundView2 = (ITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.imgBack.setTag(null);
        this.btnDelete.setTag(null);
        this.btnEdit.setTag(null);
        this.btnShare.setTag(null);
        this.imgPreview.setTag(null);
        setRootTag(root);
        // Each listener carries its source id, and a click calls clicker with that id, which picks
        // the fragment method.
        this.mCallback4 = new OnClickListener(this, 4);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback3 = new OnClickListener(this, 3);
        this.mCallback1 = new OnClickListener(this, 1);
        // Runs last, after every final field is assigned, so the pass it schedules sees the
        // callbacks.
        invalidateAll();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings, including right after
     * construction.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone makes every gate in executeBindings pass,
                // since each gate includes that bit.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Returns false for any id other than the two handled, so the caller can tell that the
     * variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18: viewModel, 9: fragment
        if (18 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else if (9 == variableId) {
            setDetailFragment((DetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0x15 and 0x16, so a new view model re-reads both texts and moves
            // both LiveData observers to its fields.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setDetailFragment(@Nullable DetailFragment DetailFragment) {
        this.detailFragment = DetailFragment;
        synchronized(this) {
            // Bit 0x8 is in no gate of executeBindings, because clicks read the fragment field
            // directly and no view needs updating.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for secondText and 1 for
        // firstText. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondText((ILiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFirstText((ILiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSecondText(ILiveData<String> ViewModelSecondText, int fieldId) {
        // Field id 0 is a whole-value change of the LiveData. Only then is the text marked dirty
        // and true returned, which lets the caller schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstText(ILiveData<String> ViewModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ILiveData<String> viewModelSecondText = null;
        String viewModelSecondTextGetValue = null;
        ILiveData<String> viewModelFirstText = null;
        String viewModelFirstTextGetValue = null;
        DetailViewModel viewModel = this.viewModel;

        // 0x15 covers secondText, viewModel or a full refresh. Example: a secondText change sets
        // only 0x1, so this block runs but the 0x16 block does not, and the preview image is left
        // alone.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondText
                    viewModelSecondText = viewModel.getSecondText();
                }
                // Called even when the view model is null, so the slot follows whatever LiveData
                // the current view model holds. Its changes come back through onFieldChange with
                // local id 0.
                updateLiveDataRegistration(0, viewModelSecondText);

                if (viewModelSecondText != null) {
                    // read viewModel.secondText.getValue()
                    viewModelSecondTextGetValue = viewModelSecondText.getValue();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.firstText
                    viewModelFirstText = viewModel.getFirstText();
                }
                updateLiveDataRegistration(1, viewModelFirstText);

                if (viewModelFirstText != null) {
                    // read viewModel.firstText.getValue()
                    viewModelFirstTextGetValue = viewModelFirstText.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // The firstText value, possibly null, is the source handed to loadImage for the
            // preview.
            ImageExtensions.loadImage(this.imgPreview, viewModelFirstTextGetValue);
        }
        // Only the full refresh bit attaches listeners. The callbacks are final and never change,
        // so later passes skip this.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imgBack.setOnClickListener(mCallback1);
            this.btnDelete.setOnClickListener(mCallback3);
            this.btnEdit.setOnClickListener(mCallback2);
            this.btnShare.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // secondText's value, or null when there is no view model or LiveData, goes to the
            // text view at index 2, which the base class does not expose.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelSecondTextGetValue);
        }
    }

    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        // Source ids match the listeners made in the constructor: 1 back, 2 edit, 3 delete, 4
        // share. With no fragment set, a click does nothing.
        if (sourceId == 1) {

            // detailFragment
            DetailFragment detailFragment = this.detailFragment;
            // detailFragment != null
            boolean detailFragmentJavaLangObjectNull = false;

            detailFragmentJavaLangObjectNull = (detailFragment) != (null);
            if (detailFragmentJavaLangObjectNull) {

                detailFragment.goBack();
            }
        }
        else if(sourceId == 2) {

            // detailFragment
            DetailFragment detailFragment1 = this.detailFragment;
            // detailFragment != null
            boolean detailFragment1JavaLangObjectNull = false;

            detailFragment1JavaLangObjectNull = (detailFragment1) != (null);
            if (detailFragment1JavaLangObjectNull) {

                detailFragment1.onEditClicked();
            }
        }
        else if(sourceId == 3) {

            // detailFragment
            DetailFragment detailFragment2 = this.detailFragment;
            // detailFragment != null
            boolean detailFragment2JavaLangObjectNull = false;

            detailFragment2JavaLangObjectNull = (detailFragment2) != (null);
            if (detailFragment2JavaLangObjectNull) {

                detailFragment2.onDeleteClicked();
            }
        }
        else if(sourceId == 4) {

            // detailFragment
            DetailFragment detailFragment3 = this.detailFragment;
            // detailFragment != null
            boolean detailFragment3JavaLangObjectNull = false;

            detailFragment3JavaLangObjectNull = (detailFragment3) != (null);
            if (detailFragment3JavaLangObjectNull) {

                detailFragment3.onShareClicked();
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.secondText
        flag 1 (0x2L): viewModel.firstText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): detailFragment
        flag 4 (0x10L): null
    flag mapping end*/
}
