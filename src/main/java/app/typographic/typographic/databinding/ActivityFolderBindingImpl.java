/*
 * Binds the folder screen: it shows the view model's state string in the state view, shows a
 * formatted item count that hides at zero, and sends the back image's click to the activity. Two
 * live data objects from the view model are observed in slots 0 and 1. Their changes and the two
 * setters set bits in mDirtyFlags, and executeBindings recomputes only the groups whose bits are
 * set. The bits are 0x1 state, 0x2 item count, 0x4 view model, 0x8 activity and 0x10 full
 * invalidate.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.folder.FolderViewModel;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;

public class ActivityFolderBindingImpl extends ActivityFolderBinding implements OnClickListener.MyClick {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views listed here take indices 5 to 8; indices 0 to 4 are the views that receive
        // bindings.
        sViewsWithIds.put(R.id.n, 5);
        sViewsWithIds.put(R.id.toolbarContainer, 6);
        sViewsWithIds.put(R.id.m0, 7);
        sViewsWithIds.put(R.id.x, 8);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ITextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityFolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine entries, indices 0 to 8, matching the highest index used above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots: 0 for the state live data, 1 for the item count.
        super(bindingComponent, root, 2
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.base.view.stateview.StateView) bindings[3]
                , (View) bindings[6]
        );
        this.linearContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.base.view.textview.ITextView) bindings[2];
        this.mboundView2.setTag(null);
        ActivityFolderBindingImpl.this.stateView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with 0x10, which falls inside every mask in executeBindings,
            // so the first pass fills the text, the state view and the listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is registered with getStateLiveData and slot 1 with getItemCountLiveData,
                // so each handler marks the bit of the group it feeds.
                return onTitleChanged((ILiveData<String>) object, fieldId);
            case 1:
                return onItemCountChanged((ILiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onItemCountChanged(ILiveData<Integer> viewModelItemCount, int fieldId) {
        // Only field id 0, a change of the whole value, counts; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(ILiveData<String> viewModelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * One click callback exists, so the position is not checked; with no activity set the click
     * does nothing.
     */
    @Override
    public final void clicker(int position, @Nullable View view) {
        // activity
        app.typographic.typographic.ui.folder.FolderActivity activity = this.activity;
        // activity != null
        if (activity != null) activity.onBackPressed();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 18 goes to setViewModel and id 9 to setActivity; other ids return false.
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.folder.FolderViewModel) variable);
        } else if (9 == variableId) {
            setActivity((app.typographic.typographic.ui.folder.FolderActivity) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FolderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 sits in both masks, so a new view model re-reads and re-registers both live
            // data objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setActivity(@Nullable app.typographic.typographic.ui.folder.FolderActivity activity) {
        this.activity = activity;
        synchronized (this) {
            // Bit 0x8 lies outside every mask in executeBindings, so this rebind redraws nothing;
            // clicker picks up the new activity on the next click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step so a change during the pass sets bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FolderViewModel viewModel = this.viewModel;
        boolean viewVisible = false;
        java.lang.String viewModelStateValue = null;
        java.lang.String itemsTextViewResourcesGetItemsItemCount = null;
        LiveData<java.lang.String> viewModelState = null;
        LiveData<java.lang.Integer> viewModelItemCount = null;
        java.lang.Integer viewModelItemCountValue = null;

        // 0x17 covers both groups; 0x15 is state, view model and full (0x1, 0x4, 0x10), and 0x16
        // is item count, view model and full (0x2, 0x4, 0x10). An item count emission sets only
        // 0x2, and 0x2 & 0x15 = 0, so the state view is left alone.
        if ((dirtyFlags & 0x17L) != 0) {


            if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getStateLiveData();
                }
                // Re-registers slot 0 with the current live data, or with null when there is no
                // view model.
                updateLiveDataRegistration(0, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.getValue()
                    viewModelStateValue = viewModelState.getValue();
                }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.itemCount
                    viewModelItemCount = viewModel.getItemCountLiveData();
                }
                updateLiveDataRegistration(1, viewModelItemCount);


                if (viewModelItemCount != null) {
                    // read viewModel.itemCount.getValue()
                    viewModelItemCountValue = viewModelItemCount.getValue();
                }


                // read itemsTextView.resources.getString(R.string.items, viewModel.itemCount.getValue())
                itemsTextViewResourcesGetItemsItemCount = this.mboundView2.getResources().getString(R.string.items, viewModelItemCountValue);
                // safeUnbox turns a null count into 0, so a missing value hides the text just as a
                // zero count does; a count of 3 gives a visible view.
                viewVisible = ViewDataBinding.safeUnbox(viewModelItemCountValue) != 0;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener object is fixed, so it is attached only on a full invalidate.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, itemsTextViewResourcesGetItemsItemCount);
            ViewExtensions.setVisibilityView(this.mboundView2, viewVisible, null);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The state string is passed as is, null when there is no view model or no value yet.
            ViewExtensions.setDisplayState(this.stateView, viewModelStateValue);
        }
    }


}
