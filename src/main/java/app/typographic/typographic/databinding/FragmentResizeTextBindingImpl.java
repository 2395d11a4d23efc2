/*
 * Binds a resize-text view model to five seek bars inside a scroll view. Seven integer live-data
 * fields of the view model are observed in local slots 0 to 6, and each slot marks its own dirty
 * bit when it changes: 0x1 offsetX, 0x2 scaleX, 0x4 rotation, 0x8 offsetY, 0x10 width, 0x20
 * height, 0x40 scaleY. Setting a new view model marks 0x80, and a full invalidate marks 0x200;
 * either one requests a rebind. executeBindings takes and clears the mask under the object lock,
 * re-reads only the fields whose bits are set, and pushes their values into the seek bars.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p262m.ResizeTextFragment;
import app.typographic.typographic.ui.creator.p240u1.p248f0.p262m.ResizeTextViewModel;

import com.base.livedata.ILiveData;

public class FragmentResizeTextBindingImpl extends FragmentResizeTextBinding  {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array: the text
     * labels go to slots 6 to 10 and the guideline to 11. Slots 0 to 5 are filled from the
     * layout's binding tags instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvWidth, 6);
        sViewsWithIds.put(R.id.tvHeight, 7);
        sViewsWithIds.put(R.id.tvSize, 8);
        sViewsWithIds.put(R.id.tvLineSpacing, 9);
        sViewsWithIds.put(R.id.tvLetterSpacing, 10);
        sViewsWithIds.put(R.id.guideline, 11);
    }
    /**
     * Root scroll view, kept only so that its binding tag can be cleared.
     */
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentResizeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and collects 12 views into an array whose slots
        // match sViewsWithIds and the layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentResizeTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the count of observed local fields and must match the slots 0 to 6 that
        // onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (app.typographic.typographic.view.ISeekBar) bindings[1]
            , (app.typographic.typographic.view.ISeekBar) bindings[2]
            , (app.typographic.typographic.view.ISeekBar) bindings[5]
            , (app.typographic.typographic.view.ISeekBar) bindings[4]
            , (app.typographic.typographic.view.ISeekBar) bindings[3]
            , (com.base.view.textview.ITextView) bindings[7]
            , (com.base.view.textview.ITextView) bindings[10]
            , (com.base.view.textview.ITextView) bindings[9]
            , (com.base.view.textview.ITextView) bindings[8]
            , (com.base.view.textview.ITextView) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Once the views are captured in fields, the binding tags the layout put on them are no
        // longer needed, so they are cleared.
        this.mboundView0.setTag(null);
        this.seekBarOne.setTag(null);
        this.seekBarTwo.setTag(null);
        this.seekBarThree.setTag(null);
        this.seekBarFour.setTag(null);
        this.seekBarFive.setTag(null);
        setRootTag(root);
        // Forces the first bind, so every seek bar is filled from the view model once it is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but nothing pending is lost: 0x200 is included in every
                // field mask in executeBindings, so all seven fields are re-read.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any dirty bit remains that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is the view model and 9 is the fragment. Any other id returns false,
        // which tells the caller this layout has no such variable.
        if (18 == variableId) {
            setViewModel((ResizeTextViewModel) variable);
        }
        else if (9 == variableId) {
            setFragment((ResizeTextFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 appears in every field mask, so a new view model, or null, makes executeBindings
     * re-read all seven fields and move every live-data registration to the new object.
     */
    public void setViewModel(ResizeTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setFragment(ResizeTextFragment Fragment) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration. Returning true
        // lets the base class schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOffsetX((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelScaleX((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelRotation((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelOffsetY((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelWidth((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelHeight((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelScaleY((com.base.livedata.ILiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole live-data value, marks bit 0x1. That bit drives
     * seekBarFour's progress.
     */
    private boolean onChangeViewModelOffsetX(com.base.livedata.ILiveData<java.lang.Integer> ViewModelOffsetX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x2, which drives seekBarTwo's maximum.
     */
    private boolean onChangeViewModelScaleX(com.base.livedata.ILiveData<java.lang.Integer> ViewModelScaleX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which drives seekBarFive's progress.
     */
    private boolean onChangeViewModelRotation(com.base.livedata.ILiveData<java.lang.Integer> ViewModelRotation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x8, which drives seekBarThree's progress.
     */
    private boolean onChangeViewModelOffsetY(com.base.livedata.ILiveData<java.lang.Integer> ViewModelOffsetY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which drives seekBarOne's maximum.
     */
    private boolean onChangeViewModelWidth(com.base.livedata.ILiveData<java.lang.Integer> ViewModelWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which drives seekBarOne's progress.
     */
    private boolean onChangeViewModelHeight(com.base.livedata.ILiveData<java.lang.Integer> ViewModelHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40, which drives seekBarTwo's progress.
     */
    private boolean onChangeViewModelScaleY(com.base.livedata.ILiveData<java.lang.Integer> ViewModelScaleY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives during the bind then
        // sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once. If it is null, every live data below stays null and the seek
        // bars get 0.
        ResizeTextViewModel viewModel = mViewModel;
        // These defaults of 0 are what the views receive when the view model or a value is
        // missing.
        int widthValue = 0;
        int heightValue = 0;
        int scaleXValue = 0;
        int scaleYValue = 0;
        int rotationValue = 0;
        Integer offsetXValue = null;
        Integer offsetYValue = null;
        boolean offsetXIsNull = false;
        boolean offsetYIsNull = false;

        // 0x2ff combines all seven field bits with 0x80 and 0x200. Example: if only 0x10 is set,
        // only width is read, and seekBarOne's maximum is the only view updated.
        if ((dirtyFlags & 0x2ffL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                ILiveData<Integer> offsetX = null;
                if (viewModel != null) {
                    offsetX = viewModel.getOffsetX();
                }
                // Moves observation slot 0 to the current live data, so later changes come back
                // through onChangeViewModelOffsetX. Passing null stops observing the slot.
                updateLiveDataRegistration(0, offsetX);
                if (offsetX != null) {
                    offsetXValue = offsetX.getValue();
                }
                // offsetX stays a boxed Integer, and it is unboxed later only when this flag is
                // false.
                offsetXIsNull = offsetXValue == null;
                // 0x800 marks a null offsetX, 0x400 a present one
                dirtyFlags |= offsetXIsNull ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x282L) != 0) {
                ILiveData<Integer> scaleX = null;
                if (viewModel != null) {
                    scaleX = viewModel.getScaleX();
                }
                updateLiveDataRegistration(1, scaleX);
                // safeUnbox turns a missing value into 0. The other non-offset fields below follow
                // the same pattern.
                scaleXValue = ViewDataBinding.safeUnbox(scaleX != null ? scaleX.getValue() : null);
            }
            if ((dirtyFlags & 0x284L) != 0) {
                ILiveData<Integer> rotation = null;
                if (viewModel != null) {
                    rotation = viewModel.getRotation();
                }
                updateLiveDataRegistration(2, rotation);
                rotationValue = ViewDataBinding.safeUnbox(rotation != null ? rotation.getValue() : null);
            }
            if ((dirtyFlags & 0x288L) != 0) {
                ILiveData<Integer> offsetY = null;
                if (viewModel != null) {
                    offsetY = viewModel.getOffsetY();
                }
                updateLiveDataRegistration(3, offsetY);
                if (offsetY != null) {
                    offsetYValue = offsetY.getValue();
                }
                offsetYIsNull = offsetYValue == null;
                // 0x2000 marks a null offsetY, 0x1000 a present one
                dirtyFlags |= offsetYIsNull ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x290L) != 0) {
                ILiveData<Integer> width = null;
                if (viewModel != null) {
                    width = viewModel.getWidth();
                }
                updateLiveDataRegistration(4, width);
                widthValue = ViewDataBinding.safeUnbox(width != null ? width.getValue() : null);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                ILiveData<Integer> height = null;
                if (viewModel != null) {
                    height = viewModel.getHeight();
                }
                updateLiveDataRegistration(5, height);
                heightValue = ViewDataBinding.safeUnbox(height != null ? height.getValue() : null);
            }
            if ((dirtyFlags & 0x2c0L) != 0) {
                ILiveData<Integer> scaleY = null;
                if (viewModel != null) {
                    scaleY = viewModel.getScaleY();
                }
                updateLiveDataRegistration(6, scaleY);
                scaleYValue = ViewDataBinding.safeUnbox(scaleY != null ? scaleY.getValue() : null);
            }
        }

        // A null offset becomes progress 0, and a value of 15 becomes 15. When the bits are clear,
        // the 0 is never applied, because each setter below is guarded by the same mask.
        int offsetXProgress = (dirtyFlags & 0x281L) != 0 && !offsetXIsNull ? offsetXValue.intValue() : 0;
        int offsetYProgress = (dirtyFlags & 0x288L) != 0 && !offsetYIsNull ? offsetYValue.intValue() : 0;

        // Width sets seekBarOne's maximum and height sets its progress; scaleX and scaleY do the
        // same for seekBarTwo. Example: width 300 and height 120 give seekBarOne a maximum of 300
        // and progress of 120.
        if ((dirtyFlags & 0x290L) != 0) {
            this.seekBarOne.setMax(widthValue);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarOne, heightValue);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            this.seekBarTwo.setMax(scaleXValue);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarTwo, scaleYValue);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarThree, offsetYProgress);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarFour, offsetXProgress);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            SeekBarBindingAdapter.setProgress(this.seekBarFive, rotationValue);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
