/*
 * Ties the background store layout to BackgroundStoreViewModel and BackgroundStoreActivity.
 * Construction maps six slots, creates one click callback and forces a full pass. executeBindings
 * then observes the view model's query live data in slot 0 and writes its value into titleText.
 * Setters and the live data change callback raise dirty bits under the object lock, and each pass
 * takes all of them at once. The back click reaches whichever activity is set when the click
 * happens.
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

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.store.background.BackgroundStoreActivity;
import app.typographic.typographic.ui.store.background.BackgroundStoreViewModel;

import com.base.livedata.ILiveData;

/**
 * Binds the background store screen: the title follows the view model's query (the name of the
 * screen shown) and the back image calls the activity.
 */
public class ActivityBackgroundStoreBindingImpl extends ActivityBackgroundStoreBinding implements OnClickListener.MyClick {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-only views start at slot 3, after the tagged slots: 0 is the root frame, 1 the back
        // image, 2 the title. replaceView and the banner container get slots 4 and 5, but nothing
        // here keeps them.
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.replaceView, 4);
        sViewsWithIds.put(R.id.ads_banner_container, 5);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBackgroundStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the bindings array: three tagged slots plus three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityBackgroundStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: slot 0 is the query live data.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (com.base.view.textview.ITextView) bindings[2]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // titleText is a tagged view (slot 2), so its mapping tag is cleared like the others. Its
        // text is set by bindings.
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Forces the first pass with bit 0x8, which attaches the back listener and sets the title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This stays true from construction until the first executeBindings, and again after
            // any setter call or query change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 query value, 0x2 view model, 0x4 activity, 0x8 full invalidation.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onQueryChanged((ILiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onQueryChanged(ILiveData<String> viewModelQueryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The return happens inside the synchronized block, which releases the lock on
                // exit. Returning true makes the base schedule a rebind.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * The number is not checked. The one callback, number 1, always leads to onBackPressed, and a
     * click with no activity set does nothing.
     */
    @Override
    public final void clicker(int position, @Nullable View view) {
        // activity
        BackgroundStoreActivity activity = this.activity;
        // activity != null
        if (activity != null) activity.onBackPressed();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18 is the view model id and 9 the activity id; any other id returns false.
        if (18 == variableId) {
            setViewModel((BackgroundStoreViewModel) variable);
        } else if (9 == variableId) {
            setActivity((BackgroundStoreActivity) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BackgroundStoreViewModel viewModel) {
        // Bit 0x2 lies inside 0xb, so the next pass reads queryLiveData from the new model and
        // moves the slot 0 observer onto it.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setActivity(@Nullable BackgroundStoreActivity activity) {
        this.activity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        // The activity is read only when clicked.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under one lock, so changes made during binding set
            // new bits for the next pass.
            mDirtyFlags = 0;
        }
        BackgroundStoreViewModel viewModel = this.viewModel;
        ILiveData<java.lang.String> viewModelQueryLiveData = null;
        java.lang.String viewModelQueryLiveDataValue = null;

        // 0xb = query value, view model or full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.queryLiveData
                    viewModelQueryLiveData = viewModel.getQueryLiveData();
                }
                // Registering null, when no view model is set, stops the previous model's query
                // from updating the title.
                updateLiveDataRegistration(0, viewModelQueryLiveData);


                if (viewModelQueryLiveData != null) {
                    // read viewModel.queryLiveData.getValue()
                    viewModelQueryLiveDataValue = viewModelQueryLiveData.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // mCallback1 is final, so it is attached only on a full pass and never replaced.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // A null value, from no model or no query yet, clears the title.
            // TextViewBindingAdapter skips the call when the text has not changed.
            TextViewBindingAdapter.setText(this.titleText, viewModelQueryLiveDataValue);
        }
    }
}
