/*
 * Binds the position layout to a PositionViewModel and a PositionFragment. Two LiveData integers
 * drive it: the position sets the seek bar and a signed value label, and the rotate mode picks
 * which of two mode cards is highlighted. Setters and LiveData callbacks only mark bits in
 * mDirtyFlags and ask for a rebind, and executeBindings takes the bits and refreshes just the
 * affected views. Three click listeners, attached on the first full pass, forward card clicks to
 * the fragment, which is read at click time.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.creator.p240u1.p243c0.PositionFragment;
import app.typographic.typographic.ui.creator.p240u1.p243c0.PositionViewModel;
import app.typographic.typographic.view.FitCardView;
import app.typographic.typographic.view.ISeekBar;

import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

public class FragmentPositionBindingImpl extends FragmentPositionBinding implements OnClickListener.MyClick {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have ids but no binding tags, so they are placed at indices 6 to 9 of
        // the bindings array; indices 0 to 5 come from tags.
        sViewsWithIds.put(R.id.tvRotateTitle, 6);
        sViewsWithIds.put(R.id.frSubReplace, 7);
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.guidelineRight, 9);
    }

    public FragmentPositionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots in total, which is the size of the array the private constructor indexes into.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentPositionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the LiveData slot count: slot 0 for position and slot 1 for rotate mode.
        // bindings[7], the view with id frSubReplace, becomes subReplaceFrame.
        super(bindingComponent, root, 2, (CardView) bindings[5], (CardView) bindings[4], (FrameLayout) bindings[7], (Guideline) bindings[8], (Guideline) bindings[9], (NestedScrollView) bindings[0], (FitCardView) bindings[1], (ISeekBar) bindings[2], (ITextView) bindings[3], (ITextView) bindings[6]);
        this.manualCard.setTag(null);
        this.relativeCard.setTag(null);
        this.scrollView.setTag(null);
        this.fitCard.setTag(null);
        this.seekBar.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        this.mCallback2 = new OnClickListener(this, 2);
        this.mCallback1 = new OnClickListener(this, 1);
        this.mCallback3 = new OnClickListener(this, 3);
        // Sets the full refresh bit 0x10, so the first pass binds listeners, colors, progress and
        // text.
        invalidateAll();
    }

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
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18: viewModel, 9: fragment
        if (18 == variableId) {
            setViewModel((PositionViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((PositionFragment) variable);
        }
        else {
            // Any other id returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PositionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0x15 and 0x16, so a new view model re-reads position and rotate
            // mode and moves both observers to its LiveData.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setFragment(@Nullable PositionFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x8 is tested by no gate in executeBindings, because clicks fetch the fragment when
            // they happen.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls: 0 for position and 1 for
        // rotate mode.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPosition((ILiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRotateMode((ILiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRotateMode(ILiveData<Integer> ViewModelRotateMode, int fieldId) {
        // Only field id 0, a change of the whole value, marks the mode dirty. Other ids return
        // false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPosition(ILiveData<Integer> ViewModelPosition, int fieldId) {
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
        // Snapshot and clear under the lock, so updates that land mid-pass are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelPosition = null;
        Integer viewModelPositionGetValue = null;
        boolean viewModelPositionGetValueJavaLangObjectNull = false;
        LiveData viewModelRotateMode = null;
        int viewModelRotateModeGetValue = 0;
        boolean rotateModeRelative = false;
        boolean rotateModeManual = false;
        int relativeCardColor = 0;
        int manualCardColor = 0;
        int seekBarProgress = 0;
        String valueTextText = null;
        PositionViewModel viewModel = this.viewModel;

        // 0x17 is the union of the two inner gates, so this block is entered when position, rotate
        // mode, the view model or the full refresh bit is dirty.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                }
                // Runs even with a null view model, so slot 0 follows the current view model's
                // position LiveData.
                updateLiveDataRegistration(0, viewModelPosition);

                if (viewModelPosition != null) {
                    // read viewModel.position.getValue()
                    viewModelPositionGetValue = (Integer) viewModelPosition.getValue();
                }

                viewModelPositionGetValueJavaLangObjectNull = viewModelPositionGetValue == null;
                if (viewModelPositionGetValueJavaLangObjectNull) {
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rotateMode
                    viewModelRotateMode = viewModel.getMode();
                }
                updateLiveDataRegistration(1, viewModelRotateMode);

                // read safeUnbox(viewModel.rotateMode.getValue())
                viewModelRotateModeGetValue = ViewDataBinding.safeUnbox(viewModelRotateMode == null ? null : (Integer) viewModelRotateMode.getValue());

                rotateModeRelative = viewModelRotateModeGetValue == R.id.buttonRelative;
                rotateModeManual = viewModelRotateModeGetValue == R.id.buttonManual;
                dirtyFlags |= rotateModeRelative ? 0x1000L : 0x800L;
                dirtyFlags |= rotateModeManual ? 0x400L : 0x200L;

                // the selected mode's card is highlighted
                relativeCardColor = rotateModeRelative ? ViewDataBinding.getColorFromResource(this.relativeCard, R.color.black_200) : ViewDataBinding.getColorFromResource(this.relativeCard, R.color.trans);
                // Example: a mode equal to R.id.buttonManual gives manualCard black_200 and
                // relativeCard trans. A value matching neither id leaves both cards trans.
                manualCardColor = rotateModeManual ? ViewDataBinding.getColorFromResource(this.manualCard, R.color.black_200) : ViewDataBinding.getColorFromResource(this.manualCard, R.color.trans);
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // a missing position counts as 180, shown as 0
            int position = viewModelPositionGetValueJavaLangObjectNull ? 180 : viewModelPositionGetValue.intValue();
            if (!viewModelPositionGetValueJavaLangObjectNull) {
                seekBarProgress = viewModelPositionGetValue;
            }
            valueTextText = String.valueOf(position - 180);
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            this.manualCard.setCardBackgroundColor(manualCardColor);
            this.relativeCard.setCardBackgroundColor(relativeCardColor);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on the full refresh: manualCard sends source 3, relativeCard sends 2
            // and fitCard sends 1 to clicker.
            this.manualCard.setOnClickListener(mCallback3);
            this.relativeCard.setOnClickListener(mCallback2);
            this.fitCard.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Progress and label change together under the same 0x15 gate, so they stay in step.
            SeekBarBindingAdapter.setProgress(this.seekBar, seekBarProgress);
            TextViewBindingAdapter.setText(this.valueText, valueTextText);
        }
    }

    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        // Source 1 (fitCard) resets rotation. Sources 2 and 3 (relative and manual cards) both
        // call updateAngle with the clicked view's id, so one fragment method serves both cards.
        // Each call is skipped while no fragment is set, and 2 and 3 also skip when the view is
        // null.
        if (sourceId == 1) {

            // fragment
            PositionFragment fragment = this.fragment;
            // fragment != null
            boolean fragmentJavaLangObjectNull = false;

            fragmentJavaLangObjectNull = (fragment) != (null);
            if (fragmentJavaLangObjectNull) {

                fragment.resetRotation();
            }
        }
        else if(sourceId == 2) {

            // fragment
            PositionFragment fragment1 = this.fragment;
            // fragment != null
            boolean fragment1JavaLangObjectNull = false;
            // v
            View v = callbackArg_0;

            fragment1JavaLangObjectNull = (fragment1) != (null);
            if (fragment1JavaLangObjectNull && v != null) {

                fragment1.updateAngle(v.getId());
            }
        }
        else if(sourceId == 3) {

            // fragment
            PositionFragment fragment2 = this.fragment;
            // fragment != null
            boolean fragment2JavaLangObjectNull = false;
            // v
            View v_1 = callbackArg_0;

            fragment2JavaLangObjectNull = (fragment2) != (null);
            if (fragment2JavaLangObjectNull && v_1 != null) {

                fragment2.updateAngle(v_1.getId());
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.position
        flag 1 (0x2L): viewModel.rotateMode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
    flag mapping end*/
}
