/*
 * Keeps three seek bars in step with three integer LiveData values on a CollageSpacingViewModel:
 * horizontal spacing drives seekBarFirst, vertical spacing drives seekBarSecond and margin drives
 * seekBarThird. Each LiveData is observed in its own slot (0, 1, 2), and a value change reaches
 * onFieldChange, which sets that slot's dirty bit; setViewModel sets bit 0x8. requestRebind then
 * leads to executeBindings, which takes the bits under the lock and refreshes only the seek bars
 * whose source changed, with a null LiveData or value giving progress 0.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.collage.p208u0.p220g.CollageSpacingViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.livedata.ILiveData;

public class FragmentCollageSpaceBindingImpl extends FragmentCollageSpaceBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Puts three unbound layout ids into slots 4 to 6, so mapBindings returns a seven-slot array
   * with the root at 0 and the seek bars at 1 to 3.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llResize, 4);
    sViewsWithIds.put(R.id.h0, 5);
    sViewsWithIds.put(R.id.i0, 6);
  }
  private final NestedScrollView mboundView0;

  /**
   * Starts at -1L so hasPendingBindings is true until the constructor's invalidateAll leaves only
   * the 0x10 bit; the mapping at the end of the class names each bit.
   */
  private long mDirtyFlags = -1L;

  public FragmentCollageSpaceBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentCollageSpaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three observed-field slots, one per LiveData; the seek bars come from slots 2, 3 and 1 in
    // that order.
    super(bindingComponent, root, 3
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[4]
        , (ISeekBar) bindings[2]
        , (ISeekBar) bindings[3]
        , (ISeekBar) bindings[1]
        );
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.seekBarFirst.setTag(null);
    this.seekBarSecond.setTag(null);
    this.seekBarThird.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of all three masks (0x19, 0x1a, 0x1c), so a full invalidation refreshes
        // every seek bar.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 18 is the binding id of the view model variable
    if (18 == variableId) {
      setViewModel((CollageSpacingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model without observing it; the 0x8 bit makes the next pass re-read all three
   * LiveData from the new model and move the slot observers onto them.
   */
  public void setViewModel(CollageSpacingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is margin, 1
    // is horizontal spacing and 2 is vertical spacing. Unknown slots return false and schedule
    // nothing.
    switch (localFieldId) {
        case 0 :
            return onChangeLiveData(((ILiveData<Integer>) object), fieldId);
        case 1 :
            return onChangeLiveData1(((ILiveData<Integer>) object), fieldId);
        case 2 :
            return onChangeLiveData2(((ILiveData<Integer>) object), fieldId);
    }
    return false;
  }
  private boolean onChangeLiveData(ILiveData<Integer> LiveData, int fieldId) {
    // Only field id 0 counts as a change. Returning true tells the base class a rebind is needed,
    // while false leaves the dirty bits untouched.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveData1(ILiveData<Integer> LiveData, int fieldId) {
    // Same rule as onChangeLiveData, applied to horizontal spacing with bit 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLiveData2(ILiveData<Integer> LiveData, int fieldId) {
    // Same rule again, applied to vertical spacing with bit 0x4.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so a change arriving while the views update sets
    // a fresh bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelVerticalSpacingValueDefault = false;
    ILiveData<Integer> viewModelMargin = null;
    Integer viewModelVerticalSpacingValue = null;
    ILiveData<Integer> viewModelVerticalSpacing = null;
    boolean viewModelMarginValueDefault = false;
    ILiveData<Integer> viewModelHorizontalSpacing = null;
    Integer viewModelMarginValue = null;
    CollageSpacingViewModel viewModel = mViewModel;
    Integer viewModelHorizontalSpacingValue = null;
    boolean viewModelHorizontalSpacingValueDefault = false;
    int viewModelMarginValueInt = 0;
    int viewModelHorizontalSpacingValueInt = 0;
    int viewModelVerticalSpacingValueInt = 0;

    // 0x1f is the union of the five source bits; with none of them set, no LiveData is read and no
    // seek bar is touched.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 covers a margin, view model or full invalidation change. Example: margin posts 24,
        // so only 0x1 is set; this block reads 24, the two spacing blocks skip, and only
        // seekBarThird moves to 24.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.margin
                    viewModelMargin = viewModel.getMargin();
                }
                // Re-registering slot 0 on every pass keeps the observer on the current model's
                // margin LiveData, and passing null when there is no model drops the old
                // observation.
                updateLiveDataRegistration(0, viewModelMargin);

                if (viewModelMargin != null) {
                    // read viewModel.margin.value
                    viewModelMarginValue = viewModelMargin.getValue();
                }


                // read viewModel.margin.value == null
                viewModelMarginValueDefault = (viewModelMarginValue) == null;
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelMarginValueDefault) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.margin.value, 0 when null
                viewModelMarginValueInt = viewModelMarginValueDefault ? 0 : viewModelMarginValue;
        }
        // 0x1a covers a horizontal spacing, view model or full invalidation change; the steps
        // mirror the margin block but use slot 1.
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.horizontalSpacing
                    viewModelHorizontalSpacing = viewModel.getHorizontalSpacing();
                }
                updateLiveDataRegistration(1, viewModelHorizontalSpacing);

                if (viewModelHorizontalSpacing != null) {
                    // read viewModel.horizontalSpacing.value
                    viewModelHorizontalSpacingValue = viewModelHorizontalSpacing.getValue();
                }


                // read viewModel.horizontalSpacing.value == null
                viewModelHorizontalSpacingValueDefault = (viewModelHorizontalSpacingValue) == null;
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelHorizontalSpacingValueDefault) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.horizontalSpacing.value, 0 when null
                viewModelHorizontalSpacingValueInt = viewModelHorizontalSpacingValueDefault ? 0 : viewModelHorizontalSpacingValue;
        }
        // 0x1c covers a vertical spacing, view model or full invalidation change, and uses slot 2.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.verticalSpacing
                    viewModelVerticalSpacing = viewModel.getVerticalSpacing();
                }
                updateLiveDataRegistration(2, viewModelVerticalSpacing);

                if (viewModelVerticalSpacing != null) {
                    // read viewModel.verticalSpacing.value
                    viewModelVerticalSpacingValue = viewModelVerticalSpacing.getValue();
                }


                // read viewModel.verticalSpacing.value == null
                viewModelVerticalSpacingValueDefault = (viewModelVerticalSpacingValue) == null;
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelVerticalSpacingValueDefault) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.verticalSpacing.value, 0 when null
                viewModelVerticalSpacingValueInt = viewModelVerticalSpacingValueDefault ? 0 : viewModelVerticalSpacingValue;
        }
    }
    // Each setter uses the same mask as the block that computed its value, so a seek bar is set
    // only when its value was just read; otherwise the local would still hold its placeholder 0.
    if ((dirtyFlags & 0x1aL) != 0) {
        SeekBarBindingAdapter.setProgress(this.seekBarFirst, viewModelHorizontalSpacingValueInt);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
        SeekBarBindingAdapter.setProgress(this.seekBarSecond, viewModelVerticalSpacingValueInt);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        SeekBarBindingAdapter.setProgress(this.seekBarThird, viewModelMarginValueInt);
    }
  }
    /* flag mapping
        flag 0 (0x1L): viewModel.margin
        flag 1 (0x2L): viewModel.horizontalSpacing
        flag 2 (0x4L): viewModel.verticalSpacing
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.margin.value)
        flag 6 (0x40L): safeUnbox(viewModel.margin.value)
        flag 7 (0x80L): safeUnbox(viewModel.verticalSpacing.value)
        flag 8 (0x100L): safeUnbox(viewModel.verticalSpacing.value)
        flag 9 (0x200L): safeUnbox(viewModel.horizontalSpacing.value)
        flag 10 (0x400L): safeUnbox(viewModel.horizontalSpacing.value)
    flag mapping end*/
}
