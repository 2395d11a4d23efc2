/*
 * Binds the shape cutout screen's three image views to a view model and an activity. The view
 * model's imagePath LiveData is observed in slot 0. A change to it, a new view model or a full
 * invalidation sets a bit in mDirtyFlags, and executeBindings later reads and clears those bits to
 * reload the image in mboundView3. Clicks on the two buttons go through OnClickListener, which
 * calls clicker with the source id it was built with, and clicker forwards to whatever activity is
 * set at that moment.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.creator.shape_crop.ShapeCutoutActivity;
import app.typographic.typographic.ui.creator.shape_crop.ShapeCutoutViewModel;

import com.base.livedata.ILiveData;

/**
 * Binds the shape cutout screen: the image to cut is loaded from the view model's imagePath, the
 * back button leaves the screen and the done button starts the cutout.
 */
public class ActivityShapeCutoutBindingImpl extends ActivityShapeCutoutBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityShapeCutoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and returns an array of 4 slots, one per bound
        // view, which the private constructor then casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityShapeCutoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observer slot 0 for the imagePath LiveData.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        // Links the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Runs last, after both callbacks exist, so the first executeBindings pass can attach
        // them. It replaces the all-ones start value of mDirtyFlags with the single full-rebind
        // bit 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so bits pending from earlier setters are
                // dropped; 0x8 already satisfies every mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x4 from setActivity, even though that bit changes no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 18 and 9 select the setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false so the caller knows
        // nothing was stored.
        if (18 == variableId) {
            setViewModel((ShapeCutoutViewModel) variable);
        }
        else if (9 == variableId) {
            setActivity((ShapeCutoutActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ShapeCutoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: from 0 this gives 0x2, and 0x2 & 0xb is 0x2. The next pass therefore
            // re-reads imagePath, moves the slot 0 registration to the new LiveData and reloads
            // the image, while the click listeners are left as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setActivity(@Nullable ShapeCutoutActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // The clicks read mActivity on each click, so no view depends on this bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one filled by updateLiveDataRegistration(0, ...) in
                // executeBindings, so object is the view model's imagePath.
                return onChangeViewModelImagePath((ILiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImagePath(ILiveData<String> ViewModelImagePath, int fieldId) {
        // Only field id 0 marks the image dirty. Returning true asks the base class to schedule a
        // rebind; returning false leaves the change ignored.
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits and requests another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ShapeCutoutViewModel viewModel = mViewModel;
        ILiveData<String> viewModelImagePath = null;
        String viewModelImagePathGetValue = null;

        // Mask 0xb is the LiveData (0x1), the view model (0x2) and invalidate all (0x8).
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.imagePath
                viewModelImagePath = viewModel.getImagePath();
            }
            // This is called even when the view model is null. Registering null in slot 0 drops
            // the observer on the previous LiveData, so an old view model can no longer mark the
            // image dirty.
            updateLiveDataRegistration(0, viewModelImagePath);
            if (viewModelImagePath != null) {
                // read viewModel.imagePath.getValue()
                viewModelImagePathGetValue = viewModelImagePath.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Reached with a null path when there is no view model, or when the LiveData holds no
            // value yet.
            app.typographic.typographic.bindingadapter.BindingAdapter.loadImageUrl(this.mboundView3, viewModelImagePathGetValue);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        // The field is read once, so the null check and the call see the same activity. A click
        // that comes before setActivity is ignored.
        ShapeCutoutActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        switch(sourceId) {
            // Source 1 is mCallback1 on mboundView1 and source 2 is mCallback2 on mboundView2; any
            // other id does nothing.
            case 1: {
                activity.onBackPressed();
                break;
            }
            case 2: {
                activity.startCutout();
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imagePath
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): activity
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
