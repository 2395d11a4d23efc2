/*
 * Connects the background picker layout to BackgroundActivity and BackgroundViewModel. The
 * constructor maps tagged and id-only views into one array, builds two click callbacks and calls
 * invalidateAll, so the first executeBindings attaches the listeners and reads hasProjects.
 * Setters and the live data change callback set bits in mDirtyFlags under the object lock.
 * executeBindings takes and clears them in one step, then reapplies only what those bits select.
 * Clicks go through clicker, which routes by callback number to whatever activity is set at click
 * time.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.background.BackgroundActivity;
import app.typographic.typographic.ui.background.BackgroundViewModel;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;

/**
 * Binds the background picker: back (slot 1) and Next (slot 2) call the activity, and the
 * projects list is shown only while viewModel.hasProjects is true. Dirty bits: 0x1 hasProjects,
 * 0x2 the view model, 0x4 the activity, 0x8 a full rebind.
 */
public class ActivityBackgroundBindingImpl extends ActivityBackgroundBinding implements OnClickListener.MyClick {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id, after the tagged views at slots 0 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.recyclerViewColors, 4);
        sViewsWithIds.put(R.id.recyclerViewGalleries, 5);
        sViewsWithIds.put(R.id.recyclerViewProjects, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        // Slots 8 and 9 are found by mapBindings, but neither the base constructor nor any field
        // in this class takes them.
        sViewsWithIds.put(R.id.background_bannerAd, 8);
        sViewsWithIds.put(R.id.ads_banner_container, 9);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 1 is the back image, wired to callback 1.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Slot 2 is the Next text, wired to callback 2.
     */
    @NonNull
    private final TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    // dirty flags
    private long mDirtyFlags = -1;

    public ActivityBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the length of the bindings array: tagged slots 0 to 2 plus id slots 3 to 9. Any
        // new sViewsWithIds index at 10 or above needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One LiveData slot: viewModel.hasProjects.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[7]
        );
        // Each tagged view has the tag mapBindings used to find it cleared once it has been read.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag attaches this binding to the root, so DataBindingUtil can look the binding up
        // from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        // Replaces the initial -1 with 0x8, so the first pass attaches the listeners and reads
        // hasProjects.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: any pending bits are replaced by 0x8. Because 0x8
            // lies inside the 0xb mask, every binding still reruns.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings clears the
            // flags, and again after any setter call or value change.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 18 is the view model and 9 the activity; other ids return false.
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((BackgroundViewModel) variable);
        }
        else if (9 == variableId) {
            setActivity((BackgroundActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BackgroundViewModel ViewModel) {
        // Bit 0x2 lies inside 0xb, so the next pass reads hasProjects from the new model and moves
        // the slot 0 observer onto it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        // requestRebind only schedules the pass, so several setter calls in a row end in a single
        // executeBindings.
        super.requestRebind();
    }

    /**
     * The activity is read at click time, so a new one needs no view update.
     */
    public void setActivity(@Nullable BackgroundActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one passed to updateLiveDataRegistration in executeBindings; any other
        // slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onHasProjectsChanged((ILiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onHasProjectsChanged(ILiveData<Boolean> HasProjects, int fieldId) {
        // fieldId 0 is the id the live data observer reports a value change with. Returning true
        // makes the base schedule a rebind for bit 0x1.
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
            // The flags are copied and cleared under one lock. A change that arrives while views
            // are being bound then sets a fresh bit and is handled on the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackgroundViewModel viewModel = this.viewModel;
        Boolean viewModelHasProjectsGetValue = null;

        // 0xb is hasProjects (0x1), a new view model (0x2) or a full rebind (0x8). A change of
        // activity alone (0x4) skips this block.
        if ((dirtyFlags & 0xbL) != 0) {
            ILiveData<Boolean> viewModelHasProjects = null;
            if (viewModel != null) {
                // read viewModel.hasProjects
                viewModelHasProjects = viewModel.getHasProjects();
            }
            // Registering null, when no view model is set, drops the observer on the previous
            // model's live data. Otherwise slot 0 now follows the current model's live data.
            updateLiveDataRegistration(0, viewModelHasProjects);
            if (viewModelHasProjects != null) {
                viewModelHasProjectsGetValue = viewModelHasProjects.getValue();
            }
        }
        // Listeners are attached on a full rebind only.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        // A null value (nothing loaded yet) leaves the list as it is: hidden, as the layout
        // starts it.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewExtensions.setVisibilityView(this.recyclerViewProjects, viewModelHasProjectsGetValue, null);
        }
    }

    // listener impl
    @Override
    public final void clicker(int id, View view) {
        // The field is read once, so the null check and the call below use the same activity.
        BackgroundActivity activity = this.activity;
        // A click before setActivity is ignored.
        if (activity == null) {
            return;
        }
        // Numbers 1 and 2 are the ones given to mCallback1 and mCallback2 in the constructor; any
        // other number does nothing.
        switch(id) {
            case 1: {
                activity.onBackPressed();
                break;
            }
            case 2: {
                activity.onNextClicked();
                break;
            }
        }
    }
}
