/*
 * Binds five seek bars on the texture screen to five integer live-data fields of a
 * TextureViewModel: scale X, position Y, scale Y, position X and rotation. Each field is observed
 * in its own slot, 0 to 4, and each slot's change handler sets one bit in mDirtyFlags;
 * setViewModel sets bit 32 and invalidateAll sets 128. executeBindings copies and clears the bits
 * under the lock. It then re-reads and re-registers each field whose own bit, 32 or 128 is set,
 * turns a null value into 0 and writes the result as the progress of the matching seek bar.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.creator.texture.TextureFragment;
import app.typographic.typographic.ui.creator.texture.TextureViewModel;
import app.typographic.typographic.view.ISeekBar;

import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

public class FragmentTextureBindingImpl extends FragmentTextureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 and is reset to 128 by invalidateAll in the constructor, so the first pass
     * binds every seek bar.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final NestedScrollView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 hold views with ids but no bindings; slot 0 is the root scroll view and
        // slots 1 to 5 are the five seek bars.
        sViewsWithIds.put(R.id.tvx, 6);
        sViewsWithIds.put(R.id.m0, 7);
        sViewsWithIds.put(R.id.tv3, 8);
        sViewsWithIds.put(R.id.tvVertical, 9);
        sViewsWithIds.put(R.id.tvHorizontal, 10);
        sViewsWithIds.put(R.id.m1, 11);
        sViewsWithIds.put(R.id.tv2, 12);
        sViewsWithIds.put(R.id.guideline, 13);
    }


    public FragmentTextureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentTextureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindingArrays) {
        // Five observed fields are declared to the base class. Slot order differs from field
        // order: seekBarOne is slot 3, Two is 4, Three is 5, Four is 1 and Five is 2.
        super(bindingComponent, root, 5, (Guideline) bindingArrays[13]
                , (RecyclerView) bindingArrays[7]
                , (ISeekBar) bindingArrays[3]
                , (ISeekBar) bindingArrays[4]
                , (ISeekBar) bindingArrays[5]
                , (ISeekBar) bindingArrays[1]
                , (ISeekBar) bindingArrays[2]
                ,
                (ITextView) bindingArrays[11],
                (ITextView) bindingArrays[12],
                (ITextView) bindingArrays[8],
                (ITextView) bindingArrays[10],
                (ITextView) bindingArrays[9],
                 (ITextView) bindingArrays[6]);

        NestedScrollView localNestedScrollView;
        this.mboundView0 = localNestedScrollView = (NestedScrollView) bindingArrays[0];
        localNestedScrollView.setTag(null);
        // Clears the binding tags that mapBindings used to locate these views.
        seekBarOne.setTag(null);
        seekBarTwo.setTag(null);
        seekBarThree.setTag(null);
        seekBarFour.setTag(null);
        seekBarFive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TextureViewModel textureViewModel = this.viewModel;

        // Flag bits 0x1-0x10 track the five live data fields, 0x20 the view model, 0x80 a full rebind.
        boolean localBoolean0;
        Integer localInteger0;
        boolean localBoolean1;
        Integer localInteger1;
        boolean localBoolean2;
        Integer localInteger2;
        boolean localBoolean3;
        Integer localInteger3;
        boolean localBoolean4;
        Integer localInteger4;
        // 0xbf is bits 1, 2, 4, 8, 16, 32 and 128; when none of them is set, all ten locals take
        // their defaults and no seek bar is touched.
        if ((dirtyFlags & 0xbfL) != 0) {
            // 0xa1 is bit 1 (scale X) plus 32 and 128. A new view model or a full rebind therefore
            // re-reads every field, while a single field change re-reads only its own field.
            if ((dirtyFlags & 0xa1L) != 0) {
                com.base.livedata.ILiveData<java.lang.Integer> localILiveData0;
                if (textureViewModel != null) {
                    localILiveData0 = textureViewModel.getScaleX();
                } else localILiveData0 = null;
                // Registering slot 0 routes later scale X changes to onFirstValueChanged; a null
                // live data drops the registration.
                updateLiveDataRegistration(0, localILiveData0);
                if (localILiveData0 != null) {
                    localInteger0 = localILiveData0.getValue();
                } else localInteger0 = null;
                localBoolean0 = (localInteger0) == null;
                // Bits 512 and 256 record, on the local copy only, whether scale X was null; they
                // are not written back to mDirtyFlags.
                if ((dirtyFlags & 0xa1L) != 0) {
                    if (localBoolean0) {
                        dirtyFlags |= 512L;
                    } else dirtyFlags |= 256;
                }
            } else {
                localInteger0 = null;
                localBoolean0 = false;
            }
            // 0xa2 pairs bit 2 (position Y, slot 1) with 32 and 128. The blocks below follow the
            // same pattern with bits 4, 8 and 16 and their own null/non-null bit pairs.
            if ((dirtyFlags & 0xa2L) != 0) {
                com.base.livedata.ILiveData<java.lang.Integer> localILiveData1;
                if (textureViewModel != null) {
                    localILiveData1 = textureViewModel.getPositionY();
                } else localILiveData1 = null;
                updateLiveDataRegistration(1, localILiveData1);
                if (localILiveData1 != null) {
                    localInteger1 = localILiveData1.getValue();
                } else localInteger1 = null;
                localBoolean1 = (localInteger1) == null;
                if ((dirtyFlags & 0xa2L) != 0) {
                    if (localBoolean1) {
                        dirtyFlags |= 2048;
                    } else dirtyFlags |= 1024;
                }
            } else {
                localInteger1 = null;
                localBoolean1 = false;
            }
            // Scale Y: slot 2, bit 4.
            if ((dirtyFlags & 0xa4L) != 0) {
                com.base.livedata.ILiveData<java.lang.Integer> localILiveData2;
                if (textureViewModel != null) {
                    localILiveData2 = textureViewModel.getScaleY();
                } else localILiveData2 = null;
                updateLiveDataRegistration(2, localILiveData2);
                if (localILiveData2 != null) {
                    localInteger2 = localILiveData2.getValue();
                } else localInteger2 = null;
                localBoolean2 = (localInteger2) == null;
                if ((dirtyFlags & 0xa4L) != 0) {
                    if (localBoolean2) {
                        dirtyFlags |= 8192L;
                    } else dirtyFlags |= 4096;
                }
            } else {
                localInteger2 = null;
                localBoolean2 = false;
            }
            // Position X: slot 3, bit 8.
            if ((dirtyFlags & 0xa8L) != 0) {
                com.base.livedata.ILiveData<java.lang.Integer> localILiveData3;
                if (textureViewModel != null) {
                    localILiveData3 = textureViewModel.getPositionX();
                } else localILiveData3 = null;
                updateLiveDataRegistration(3, localILiveData3);
                if (localILiveData3 != null) {
                    localInteger3 = localILiveData3.getValue();
                } else localInteger3 = null;
                localBoolean3 = (localInteger3) == null;
                if ((dirtyFlags & 0xa8L) != 0) {
                    if (localBoolean3) {
                        dirtyFlags |= 32768L;
                    } else dirtyFlags |= 16384;
                }
            } else {
                localInteger3 = null;
                localBoolean3 = false;
            }
            // Rotation: slot 4, bit 16.
            if ((dirtyFlags & 0xb0L) != 0) {
                com.base.livedata.ILiveData<java.lang.Integer> localILiveData4;
                if (textureViewModel != null) {
                    localILiveData4 = textureViewModel.getRotation();
                } else localILiveData4 = null;
                updateLiveDataRegistration(4, localILiveData4);
                if (localILiveData4 != null) {
                    localInteger4 = localILiveData4.getValue();
                } else localInteger4 = null;
                localBoolean4 = (localInteger4) == null;
                if ((dirtyFlags & 0xb0L) != 0) {
                    if (localBoolean4) {
                        dirtyFlags |= 131072L;
                    } else dirtyFlags |= 65536;
                }
            } else {
                localInteger4 = null;
                localBoolean4 = false;
            }
        } else {
            // Reached when no field bit, 32 or 128 is set; the mask checks below then skip every
            // seek bar.
            localInteger0 = null;
            localBoolean0 = false;
            localInteger1 = null;
            localBoolean1 = false;
            localInteger2 = null;
            localBoolean2 = false;
            localInteger3 = null;
            localBoolean3 = false;
            localInteger4 = null;
            localBoolean4 = false;
        }
        // A null value becomes progress 0. For example, if position X changes to 40,
        // onFourthValueChanged sets bit 8. Here 8 & 0xa8 is nonzero, so localInt3 becomes 40, and
        // only seekBarFive is updated because 8 matches none of the other masks.
        int localInt = 0;
        if ((dirtyFlags & 0xa1L) != 0) {
            if (localBoolean0) {
                localInt = 0;
            } else localInt = localInteger0.intValue();
        }
        int localInt1 = 0;
        if ((dirtyFlags & 0xa2L) != 0) {
            if (localBoolean1) {
                localInt1 = 0;
            } else localInt1 = localInteger1.intValue();
        }
        int localInt2 = 0;
        if ((dirtyFlags & 0xa4L) != 0) {
            if (localBoolean2) {
                localInt2 = 0;
            } else localInt2 = localInteger2.intValue();
        }
        int localInt3 = 0;
        if ((dirtyFlags & 0xa8L) != 0) {
            if (localBoolean3) {
                localInt3 = 0;
            } else localInt3 = localInteger3.intValue();
        }
        int localInt4 = 0;
        if ((dirtyFlags & 0xb0L) != 0) {
            if (localBoolean4) {
                localInt4 = 0;
            } else localInt4 = localInteger4.intValue();
        }
        // Seek bars are not paired with fields in order: One gets position Y, Two scale X, Three
        // scale Y, Four rotation and Five position X.
        if ((dirtyFlags & 0xa2L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBarOne, localInt1);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBarTwo, localInt);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBarThree, localInt2);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBarFour, localInt4);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            SeekBarBindingAdapter.setProgress(this.seekBarFive, localInt3);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    /**
     * Bit 32 is in every field mask, so the next pass re-reads all five fields from the new view
     * model and moves all five registrations to it, or clears them when it is null.
     */
    public void setViewModel(@Nullable TextureViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 32;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 128;
        }
        requestRebind();
    }


    /**
     * Slot numbers match the updateLiveDataRegistration calls: 0 is scale X, 1 position Y, 2 scale
     * Y, 3 position X and 4 rotation; unknown slots report no change.
     */
    @Override
    protected boolean onFieldChange(int localInt, Object localObj, int fieldId) {
        switch (localInt) {
            case 0:
                return onFirstValueChanged((ILiveData<Integer>) localObj, fieldId);
            case 1:
                return onSecondValueChanged((ILiveData<Integer>) localObj, fieldId);
            case 2:
                return onThirdValueChanged((ILiveData<Integer>) localObj, fieldId);
            case 3:
                return onFourthValueChanged((ILiveData<Integer>) localObj, fieldId);
            case 4:
                return onFifthValueChanged((ILiveData<Integer>) localObj, fieldId);
        }
        return false;

    }


    /**
     * Slot 4 (rotation) sets bit 16, which mask 0xb0 catches. Only property id 0 counts, and
     * returning true makes the base class schedule a rebind.
     */
    private boolean onFifthValueChanged(ILiveData<Integer> callback, int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        return false;

    }


    /**
     * Slot 3 (position X) sets bit 8, which mask 0xa8 catches.
     */
    private boolean onFourthValueChanged(ILiveData<Integer> callback, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8;

            }
            return true;
        }
        return false;

    }


    /**
     * Slot 2 (scale Y) sets bit 4, which mask 0xa4 catches.
     */
    private boolean onThirdValueChanged(ILiveData<Integer> callback, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;

    }


    /**
     * Slot 1 (position Y) sets bit 2, which mask 0xa2 catches.
     */
    private boolean onSecondValueChanged(ILiveData<Integer> callback, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;

    }


    /**
     * Slot 0 (scale X) sets bit 1, which mask 0xa1 catches.
     */
    private boolean onFirstValueChanged(ILiveData<Integer> callback, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;

    }


    /**
     * Id 18 sets the view model. Id 9 is accepted and handed to setFragment, which stores nothing,
     * so only id 18 changes the bindings. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((TextureViewModel) object);
        } else if (9 == variableId) {
            setFragment((TextureFragment) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(TextureFragment fragment) {
    }

}
