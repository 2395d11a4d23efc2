/*
 * Binds a panel in which two cards choose between a COLOR and an IMAGE pattern. The chosen card
 * gets a highlight colour, each list's visibility follows whether its pattern is chosen, and a
 * seek bar follows an integer position. Both values are view-model live data registered under
 * local ids 0 (mode) and 1 (position). Their changes, setViewModel and setFragment set bits in
 * mDirtyFlags and request a rebind, and executeBindings updates only the views whose masks match.
 * Card taps go through OnClickListener stubs back into clicker, which passes the chosen pattern to
 * the fragment.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.creator.hand_draw.brush.line.BrushLineFragment;
import app.typographic.typographic.ui.creator.hand_draw.brush.line.BrushLineViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

public class FragmentBrushLineBindingImpl extends FragmentBrushLineBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created with id 1, so a tap on colorCard reaches clicker with callbackArg 1.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Created with id 2, so a tap on imageCard reaches clicker with callbackArg 2.
     */
    @Nullable
    private final View.OnClickListener mCallback4;

    static {
        sViewsWithIds.put(R.id.tvSize, 6);
        sViewsWithIds.put(R.id.spaceRecyclerView, 7);
        sViewsWithIds.put(R.id.guideline, 8);
    }

    public FragmentBrushLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root, seekBar, the two cards and the two lists in 0 to 5, and tvSize,
        // spaceRecyclerView and guideline in 6 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentBrushLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: mode (id 0) and position (id 1).
        super(bindingComponent, root, 2
                , (CardView) bindings[2]
                , (CardView) bindings[3]
                , (Guideline) bindings[8]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[5]
                , (ISeekBar) bindings[1]
                , (Space) bindings[7]
                , (ITextView) bindings[6]
        );
        this.colorCard.setTag(null);
        this.imageCard.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerColors.setTag(null);
        this.recyclerImages.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 2);
        // Sets the full-rebind bit 0x10, the only bit under which the click listeners are
        // attached. The first pass therefore wires both cards and writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside 0x15, 0x16 and 0x17, so replacing any partial bits loses nothing.
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18: viewModel, 9: fragment
        if (18 == variableId) {
            setViewModel((BrushLineViewModel) variable);
        } else if (9 == variableId) {
            setFragment((BrushLineFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x4 lies inside both 0x15 and 0x16, so a new view model makes the next pass re-read and
     * re-register mode and position. With null, both cards get the trans colour, both lists get
     * false and the bar gets 0.
     */
    public void setViewModel(@Nullable BrushLineViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * 0x8 lies outside 0x17, so a fragment change schedules a pass that touches no view. clicker
     * reads the field when a card is tapped instead.
     */
    public void setFragment(@Nullable BrushLineFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the mode registration and 1 is the position registration, matching the
        // updateLiveDataRegistration calls in executeBindings. An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTypeData((ILiveData<BrushLineFragment.BrushPattern>) object, fieldId);
            case 1:
                return onChangeProgressData((ILiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Reached for mode changes. Only fieldId 0 sets 0x1, which gates the card colours and list
     * visibility.
     */
    private boolean onChangeTypeData(ILiveData<BrushLineFragment.BrushPattern> TypeData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached for position changes. Only fieldId 0 sets 0x2, which gates the seek-bar write.
     */
    private boolean onChangeProgressData(ILiveData<Integer> ProgressData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes made during the pass set new
        // bits and lead to another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BrushLineViewModel viewModel = this.viewModel;

        // 0x17 = 0x10 | 0x4 | 0x2 | 0x1. The fragment bit 0x8 on its own skips the whole pass.
        if ((dirtyFlags & 0x17L) != 0) {
            int progressValueIntValue = 0;
            boolean modeValueColor;
            boolean modeValueImage;
            int colorCardBackground;
            int imageCardBackground;

            // 0x15 = 0x10 | 0x4 | 0x1: a full rebind, a new view model, or a mode change.
            if ((dirtyFlags & 0x15L) != 0) {
                ILiveData<BrushLineFragment.BrushPattern> mode = null;
                if (viewModel != null) {
                    // read viewModel.mode
                    mode = viewModel.getMode();
                }
                updateLiveDataRegistration(0, mode);

                BrushLineFragment.BrushPattern modeValue = null;
                if (mode != null) {
                    // read viewModel.mode.getValue()
                    modeValue = mode.getValue();
                }

                // A null mode equals neither COLOR nor IMAGE, so both flags are false: both cards
                // become transparent and both lists get false.
                modeValueColor = modeValue == BrushLineFragment.BrushPattern.COLOR;
                modeValueImage = modeValue == BrushLineFragment.BrushPattern.IMAGE;
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= modeValueColor ? 0x40L : 0x20L;
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    dirtyFlags |= modeValueImage ? 0x100L : 0x80L;
                }

                // the selected card is highlighted, the other one stays transparent
                colorCardBackground = modeValueColor
                        ? ViewDataBinding.getColorFromResource(this.colorCard, R.color.black_200)
                        : ViewDataBinding.getColorFromResource(this.colorCard, R.color.trans);
                imageCardBackground = modeValueImage
                        ? ViewDataBinding.getColorFromResource(this.imageCard, R.color.black_200)
                        : ViewDataBinding.getColorFromResource(this.imageCard, R.color.trans);
            } else {
                // These are placeholders only; the card and list setters below run only under
                // 0x15, the same mask that computes the real values.
                colorCardBackground = 0;
                imageCardBackground = 0;
                modeValueImage = false;
                modeValueColor = false;
            }

            // the views are refreshed on a full rebind, a new view model, or a mode or position change
            if ((dirtyFlags & 0x17L) != 0) {
                ILiveData<Integer> progress = null;
                if (viewModel != null) {
                    // read viewModel.position
                    progress = viewModel.getPosition();
                }
                // Registering under id 1 routes position changes to onFieldChange case 1, which
                // sets 0x2.
                updateLiveDataRegistration(1, progress);

                Integer progressValue = null;
                if (progress != null) {
                    // read viewModel.position.getValue()
                    progressValue = progress.getValue();
                }

                // read viewModel.position.getValue() == null
                boolean progressValueBoolean = (progressValue) == (null);
                // 0x16 = 0x10 | 0x4 | 0x2: a full rebind, a new view model, or a position change.
                if ((dirtyFlags & 0x16L) != 0) {
                    if (progressValueBoolean) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                if ((dirtyFlags & 0x16L) != 0 && !progressValueBoolean) {
                    // Unboxing runs only for a non-null value. For example, position 25 gives
                    // progress 25, and null leaves 0.
                    progressValueIntValue = progressValue;
                }

                // The listeners are fixed objects made in the constructor, so attaching them once
                // on a full rebind is enough.
                if ((dirtyFlags & 0x10L) != 0) {
                    this.colorCard.setOnClickListener(mCallback3);
                    this.imageCard.setOnClickListener(mCallback4);
                }
                // A mode-only change (0x1) matches 0x15 but not 0x16, so the cards and lists
                // update while the seek bar is left as it is.
                if ((dirtyFlags & 0x15L) != 0) {
                    this.colorCard.setCardBackgroundColor(colorCardBackground);
                    this.imageCard.setCardBackgroundColor(imageCardBackground);
                    ViewExtensions.setVisibilityView(this.recyclerColors, modeValueColor, null);
                    ViewExtensions.setVisibilityView(this.recyclerImages, modeValueImage, null);
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    SeekBarBindingAdapter.setProgress(this.seekBar, progressValueIntValue);
                }
            }
        }
    }
    // Listener Stub Implementations
    @Override
    public final void clicker(int callbackArg, View callbackArg_0) {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        BrushLineFragment fragment = this.fragment;

        // callbackArg 1 comes from colorCard's listener and selects COLOR; 2 comes from
        // imageCard's listener and selects IMAGE. Any other value does nothing.
        switch(callbackArg) {
            case 1: {
                // fragment
                fragment = this.fragment;
                // The fragment is re-read at tap time, so taps made while it is null are ignored
                // rather than throwing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {
                    fragment.selectPattern(BrushLineFragment.BrushPattern.COLOR);
                }
                break;
            }
            case 2: {
                // fragment
                fragment = this.fragment;
                fragmentJavaLangObjectNull = (fragment) != (null);
                // fragment != null
                if (fragmentJavaLangObjectNull) {
                    fragment.selectPattern(BrushLineFragment.BrushPattern.IMAGE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mode
        flag 1 (0x2L): viewModel.position
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): fragment
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.mode.getValue() != COLOR
        flag 6 (0x40L): viewModel.mode.getValue() == COLOR
        flag 7 (0x80L): viewModel.mode.getValue() != IMAGE
        flag 8 (0x100L): viewModel.mode.getValue() == IMAGE
        flag 9 (0x200L): viewModel.position.getValue() != null
        flag 10 (0x400L): viewModel.position.getValue() == null
    flag mapping end*/
}
