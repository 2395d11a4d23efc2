/*
 * Binds the detail-image layout: it loads the Uri held by the view model's live data into the zoom
 * image through a shared binding adapter, and sends a click on the preview image to the activity's
 * back handling. The two setters and change notices from the observed live data each set a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock and redoes only the work they call for. The live data sits in observer slot 0, so a
 * new Uri value reaches onFieldChange and marks bit 0x1.
 */
package app.typographic.typographic.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.save.detail.DetailImageActivity;

import com.base.livedata.ILiveData;

/**
 * Acts as the click target for mCallback1; the wrapper calls clicker back with the number 1 it was
 * built with.
 */
public class ActivityDetailImageBindingImpl extends ActivityDetailImageBinding implements OnClickListener.MyClick {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityDetailImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-entry array, indices 0 to 2, which the private constructor
        // casts in order to the root ConstraintLayout and the two image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityDetailImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observer slots; slot 0 holds the Uri live data registered in
        // executeBindings.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        this.constraintLayout.setTag(null);
        this.previewImage.setTag(null);
        this.zoomImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Replaces the initial -1, which has every bit set, with 0x8 only, and schedules the first
        // executeBindings, which is the pass that attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from any setter or live data change until executeBindings has copied and
        // cleared the bits.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only slot this binding registers, so any other slot id falls
                // through to false.
                return onDataChanged((ILiveData<Uri>) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(ILiveData<Uri> viewModelUriLiveData, int fieldId) {
        // Only field id 0, a change of the whole observed value, marks the Uri bit; other field
        // ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void clicker(int position, @Nullable View view) {
        // activity
        DetailImageActivity activity = this.activity;
        // Without this check a click before setActivity, or after the activity is set to null,
        // would throw; here it does nothing.
        if (activity != null) activity.onBackPressed();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 18 and 9 go to the two setters; any other id returns false, telling the caller the
        // variable is not part of this layout.
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.save.detail.DetailImageViewModel) variable);
        } else if (9 == variableId) {
            setActivity((app.typographic.typographic.ui.save.detail.DetailImageActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable app.typographic.typographic.ui.save.detail.DetailImageActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.save.detail.DetailImageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits in one locked step means a change that arrives while
        // bindings run sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.typographic.typographic.ui.save.detail.DetailImageViewModel viewModel = this.viewModel;
        // Mask 0xb is 0x1 (Uri value), 0x2 (view model) and 0x8 (full invalidate); setting only
        // the activity gives 0x4 & 0xb = 0 and skips the block, since clicker reads the activity
        // at click time.
        long uriDirtyFlags = dirtyFlags & 0xbL;
        ILiveData<Uri> viewModelUriLiveData = null;

        if (uriDirtyFlags != 0) {


            if (viewModel != null) {
                // read viewModel.uriLiveData
                viewModelUriLiveData = viewModel.getUriLiveData();
            }
            // Runs on every qualifying pass, so a new view model moves slot 0 to its live data;
            // with no view model the slot is given null.
            updateLiveDataRegistration(0, viewModelUriLiveData);


            if (viewModelUriLiveData != null) {
                // read viewModel.uriLiveData.getValue()
                Uri viewModelUriLiveDataValue = viewModelUriLiveData.getValue();
                // mCallback1 is created once in the constructor, so it is attached only on a full
                // invalidate; a plain Uri update (0x1) reloads the image without touching the
                // listener.
                if ((dirtyFlags & 0x8L) != 0) {
                    this.previewImage.setOnClickListener(mCallback1);
                }
                // The value can be null when the live data holds none yet; it is passed on as is,
                // with null as the third argument.
                app.typographic.typographic.bindingadapter.BindingAdapter.loadUriWithListener(this.zoomImage, viewModelUriLiveDataValue, null);
            }
        }
    }


}
