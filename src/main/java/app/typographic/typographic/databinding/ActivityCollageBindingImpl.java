/*
 * Binds the collage screen's layout to its activity through Android data binding. The constructor
 * collects the layout's views into an array indexed by slot and passes them on, keeping the root
 * frame and the overlay view itself. It then creates three click listeners, each built with this
 * binding as its callback and a number that clicker switches on to send the tap to the current
 * activity. Pending work is tracked in mDirtyFlags under synchronized(this): invalidateAll and
 * setActivity set bits and request a rebind, and executeBindings takes and clears the bits,
 * attaching the listeners when the 0x4 bit is set.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.typographic.typographic.R;

public class ActivityCollageBindingImpl extends ActivityCollageBinding implements app.typographic.typographic.listerners.clickandtouch.OnClickListener.MyClick {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, covering slots 5 to 11. The
        // constructor also reads slots 0 to 4, which this map does not cover.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.n, 5);
        sViewsWithIds.put(R.id.toolbarContainer, 6);
        sViewsWithIds.put(R.id.contentGroup, 7);
        sViewsWithIds.put(R.id.collageView, 8);
        sViewsWithIds.put(R.id.navigatorView, 9);
        sViewsWithIds.put(R.id.flFeature, 10);
        sViewsWithIds.put(R.id.w, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.view.View overlayView;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    public ActivityCollageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 12 slots because the highest slot used is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCollageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (app.typographic.typographic.view.CollageView) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.view.View) bindings[6]
            );
        this.backButton.setTag(null);
        this.actionButton.setTag(null);
        this.contentView.setTag(null);
        // The root frame (slot 0) and the overlay (slot 4) are stored here because the parent
        // constructor takes neither.
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.overlayView = (android.view.View) bindings[4];
        this.overlayView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 3);
        mCallback2 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 1);
        mCallback3 = new app.typographic.typographic.listerners.clickandtouch.OnClickListener(this, 2);
        // Sets the listener bit so that the first executeBindings attaches the three listeners.
        invalidateAll();
    }

    /**
     * Dispatches a click by the id its listener was created with.
     * @param source
     * @param view
     */
    @Override
    public final void clicker(int source, android.view.View view) {
        // Numbers 3 (overlay) and 1 (back button) both call onBackPressed, and 2 (action button)
        // calls onExportRequested. Any other number does nothing, and so does a tap while
        // mActivity is null.
        switch (source) {
            case (3): {
                // Reads mActivity once into a local so the null check and the call use the same
                // reference.
                app.typographic.typographic.ui.collage.CollageActivity androidAppTypographicTypographicUiCollageCollageActivityActivity = mActivity;
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // activity != null
                activityJavaLangObjectNull = (androidAppTypographicTypographicUiCollageCollageActivityActivity) != (null);
                if (activityJavaLangObjectNull) {
                    androidAppTypographicTypographicUiCollageCollageActivityActivity.onBackPressed();
                }
                break;
            }
            case (1): {
                app.typographic.typographic.ui.collage.CollageActivity androidAppTypographicTypographicUiCollageCollageActivityActivity = mActivity;
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // activity != null
                activityJavaLangObjectNull = (androidAppTypographicTypographicUiCollageCollageActivityActivity) != (null);
                if (activityJavaLangObjectNull) {
                    androidAppTypographicTypographicUiCollageCollageActivityActivity.onBackPressed();
                }
                break;
            }
            case (2): {
                app.typographic.typographic.ui.collage.CollageActivity androidAppTypographicTypographicUiCollageCollageActivityActivity = mActivity;
                // localize variables for thread safety
                // activity != null
                boolean activityJavaLangObjectNull = false;

                // activity != null
                activityJavaLangObjectNull = (androidAppTypographicTypographicUiCollageCollageActivityActivity) != (null);
                if (activityJavaLangObjectNull) {
                    androidAppTypographicTypographicUiCollageCollageActivityActivity.onExportRequested();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs, so any pending bits become exactly 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction this is true until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18 and 9 are the variable ids for viewModel and activity. An object of the wrong type
        // makes the cast throw ClassCastException, and any other id returns false.
        if (18 == variableId) {
            setViewModel((app.typographic.typographic.ui.collage.CollageViewModel) variable);
        }
        else if (9 == variableId) {
            setActivity((app.typographic.typographic.ui.collage.CollageActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable app.typographic.typographic.ui.collage.CollageActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // executeBindings only acts on 0x4, so a rebind caused by this bit alone attaches
            // nothing. The listeners read mActivity when clicked, so a new activity takes effect
            // without being rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable app.typographic.typographic.ui.collage.CollageViewModel ViewModel) {
        // the layout binds no expressions from the view model
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs while views are
        // being bound queues another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x4 and the listeners are attached; after only
        // setActivity they are 0x2 and nothing changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.backButton.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback3);
            this.overlayView.setOnClickListener(mCallback4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): activity
        flag 2 (0x4L): listeners
    flag mapping end*/
}
