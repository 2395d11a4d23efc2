/*
 * Binds the save screen to a SaveViewModel and a SaveActivity. Three LiveData of the view model,
 * the saved file path, a Boolean state and the saved Uri, are observed in slots 0 to 2. A change
 * notification sets the matching dirty bit, and the next executeBindings pass re-reads only those
 * values whose own bit, or the viewModel or full-rebind bit, is set. It then updates the status
 * text, the save card's visibility and the loaded image. Six click listeners, each carrying a
 * source id, send taps through clicker to methods of the current activity.
 */
package app.typographic.typographic.databinding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.save.SaveActivity;
import app.typographic.typographic.ui.save.SaveViewModel;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

/**
 * Implements MyClick, so each OnClickListener built with this object and an id calls back into
 * clicker with that id.
 */
public class ActivitySaveBindingImpl extends ActivitySaveBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;
    // Bits: 0x1 savedFilePath, 0x2 hasStateWrapper, 0x4 savedUri, 0x8 viewModel, 0x10 activity, 0x20 full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id and placed in slots 9 to 15.
        // Slots 0 to 8 come from layout tags, which gives 16 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.n, 9);
        sViewsWithIds.put(R.id.toolbarContainer, 10);
        sViewsWithIds.put(R.id.flDetailView, 11);
        sViewsWithIds.put(R.id.tvMess, 12);
        sViewsWithIds.put(R.id.B, 13);
        sViewsWithIds.put(R.id.f0, 14);
        sViewsWithIds.put(R.id.z0, 15);
    }

    public ActivitySaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivitySaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 local fields: slot 0 is savedFilePath, slot 1 the Boolean state and slot 2
        // savedUri, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (CardView) bindings[5]
                , (CardView) bindings[6]
                , (ConstraintLayout) bindings[9]
                , (AppCompatImageView) bindings[11]
                , (FrameLayout) bindings[8]
                , (Group) bindings[13]
                , (AppCompatImageView) bindings[3]
                , (View) bindings[14]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[15]
                , (View) bindings[10]
                , (ITextView) bindings[12]
                , (ITextView) bindings[4]
        );
        this.cardSaveAction.setTag(null);
        this.cardShareAction.setTag(null);
        this.frameDetail.setTag(null);
        this.imageBack.setTag(null);
        this.linearToolbarActions.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSaveState.setTag(null);
        setRootTag(root);
        // Each listener gets a source id that clicker switches on. For example, mCallback2 is
        // built with id 1 and attached to mboundView1, so a click there calls
        // activity.onBackPressed().
        mCallback1 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 1);
        mCallback3 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 6);
        mCallback6 = new OnClickListener(this, 4);
        // Sets the flags to the full-rebind bit 0x20, so the first pass attaches the listeners and
        // reads every LiveData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in every mask used in executeBindings, so a full rebind refreshes every
            // bound view.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included layouts here, so only this binding's own bits decide.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 18 is the viewModel variable id, 9 the activity variable id
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((SaveViewModel) variable);
        } else if (9 == variableId) {
            setActivity((SaveActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SaveViewModel ViewModel) {
        // Bit 0x8 lies in all three value masks, so the next pass fetches all three LiveData from
        // the new view model and registers observers on them again.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setActivity(@Nullable SaveActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each slot is cast to the type that executeBindings registers under the same
                // index; pairing a slot with another type would fail the cast.
                return onPathChanged((ILiveData<String>) object, fieldId);
            case 1:
                return onVisibleChanged((ILiveData<Boolean>) object, fieldId);
            case 2:
                return onUriChanged((ILiveData<Uri>) object, fieldId);
        }
        return false;
    }

    private boolean onPathChanged(ILiveData<String> Objs, int fieldId) {
        // Only field id 0 marks the slot dirty; returning false for other ids tells the base class
        // that no rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibleChanged(ILiveData<Boolean> Objs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onUriChanged(ILiveData<Uri> Objs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when their block is skipped, and each one is used only under the
        // same mask that computes it.
        Boolean viewModelHasStateWrapperValue = null;
        String javaLangStringTvSaveStateAndroidStringFormatImageSavePath = null;
        Uri androidNetUriValue = null;
        SaveViewModel viewModel = mViewModel;
        // 0x29 is full rebind 0x20, viewModel 0x8 and savedFilePath 0x1 together. For example, a
        // path change alone gives 0x1, so the text is rebuilt while the Uri and visibility work is
        // skipped.
        if ((dirtyFlags & 0x29L) != 0) {
            LiveData<String> savedFilePath = (viewModel != null) ? viewModel.getSavedFilePath() : null;
            // Registering keeps slot 0 observing the current LiveData instance, so later value
            // changes come back through onPathChanged.
            updateLiveDataRegistration(0, savedFilePath);
            // With no view model or no LiveData, the format argument is null and the text is still
            // set, rather than left showing an old path.
            javaLangStringTvSaveStateAndroidStringFormatImageSavePath = String.format(tvSaveState.getResources().getString(R.string.format_image_save_path), (savedFilePath != null) ? savedFilePath.getValue() : null);
        }
        // 0x2f is the union of the two inner masks, so one test can skip both.
        if ((dirtyFlags & 0x2fL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData<Boolean> hasStateWrapper = (viewModel != null) ? viewModel.getHasStateWrapper() : null;
                updateLiveDataRegistration(1, hasStateWrapper);
                viewModelHasStateWrapperValue = (hasStateWrapper != null) ? hasStateWrapper.getValue() : null;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                LiveData<Uri> savedUri = (viewModel != null) ? viewModel.getSavedUri() : null;
                updateLiveDataRegistration(2, savedUri);
                androidNetUriValue = (savedUri != null) ? savedUri.getValue() : null;
            }
        }
        // The listeners are final and are attached only on a full rebind; changing a variable
        // never attaches them again.
        if ((dirtyFlags & 0x20L) != 0) {
            this.cardSaveAction.setOnClickListener(mCallback6);
            this.cardShareAction.setOnClickListener(mCallback3);
            this.frameDetail.setOnClickListener(mCallback5);
            this.imageBack.setOnClickListener(mCallback1);
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewExtensions.setVisibilityView(this.cardSaveAction, viewModelHasStateWrapperValue, null);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Loads the saved Uri into imageBack and also hands imageFallback to the adapter; this
            // runs whenever bit 0x4, 0x8 or 0x20 is set.
            BindingAdapter.loadUriWithListener(this.imageBack, androidNetUriValue, this.imageFallback);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.tvSaveState, javaLangStringTvSaveStateAndroidStringFormatImageSavePath);
        }
    }

    /**
     * Reads mActivity and mViewModel at click time, so a click made while the activity is unset or
     * null does nothing.
     */
    @Override
    public final void clicker(int sourceId, View clickedView) {
        switch (sourceId) {
            // Source id 3 needs the activity, the view model and a non-null savedUri LiveData; the
            // LiveData's current value, which may be null, goes to openDetailImage.
            case 3: {
                SaveViewModel viewModel = mViewModel;
                SaveActivity activity = mActivity;
                if (activity == null) return;
                if (viewModel == null) return;
                ILiveData<Uri> savedUri = viewModel.getSavedUri();
                if (savedUri == null) return;
                activity.openDetailImage(savedUri.getValue());
                break;
            }
            case 1: {
                SaveActivity activity = mActivity;
                if (activity == null) return;
                activity.onBackPressed();
                break;
            }
            case 5: {
                SaveActivity activity = mActivity;
                if (activity == null) return;
                activity.setAsWallpaper();
                break;
            }
            case 2: {
                SaveActivity activity = mActivity;
                if (activity == null) return;
                activity.onSaveClicked();
                break;
            }
            case 6: {
                SaveActivity activity = mActivity;
                if (activity == null) return;
                activity.clearState();
                break;
            }
            case 4: {
                SaveActivity activity = mActivity;
                if (activity == null) return;
                activity.resetSaveState();
                break;
            }
        }
    }
}
