/*
 * Connects the font store screen's views to a FontStoreViewModel and a FontStoreActivity. The
 * constructor takes views out of the bindings array that mapBindings fills and wraps this object
 * in four numbered click listeners. It then calls invalidateAll so the first pass runs. Setters
 * and the LiveData callback raise bits in mDirtyFlags and ask for a rebind. executeBindings takes
 * and clears those bits under the lock, re-reads viewModel.loading only when a bit in mask 0xb is
 * set, and sets two layouts' visibility from it, while clicks come back through clicker, which
 * reads mActivity at click time.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

/**
 * Implementing MyClick lets each listener built in the constructor pass its case number back to
 * clicker.
 */
public class ActivityFontStoreBindingImpl extends ActivityFontStoreBinding implements OnClickListener.MyClick {

    // views
    private final android.widget.FrameLayout rootFrame;
    private final android.widget.ImageView backButton;
    private final android.widget.ImageView actionButton;
    private final android.widget.LinearLayout contentLayout;
    private final android.widget.LinearLayout emptyLayout;
    // listeners
    private final android.view.View.OnClickListener optionsListener;

    private final android.view.View.OnClickListener actionListener;

    private final android.view.View.OnClickListener thirdListener;

    private final android.view.View.OnClickListener backListener;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by id. Each entry maps a view id to its slot in the
        // bindings array, here slots 7 to 10, after the tagged slots 0 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.n, 7);
        sViewsWithIds.put(R.id.toolbarContainer, 8);
        sViewsWithIds.put(R.id.i1, 9);
        sViewsWithIds.put(R.id.v1, 10);
    }
    public ActivityFontStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array: slots 0 to 6 come from tagged views and 7 to 10
        // from sViewsWithIds, so a new view needs both the count and a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityFontStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only slot 0, viewModel.loading, is
        // registered in executeBindings and handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.view.View) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // cardView and imageView are the views handed to the parent constructor; clearing each tag
        // after the view is found leaves the layout's binding tags off the live views.
        this.cardView.setTag(null);
        this.imageView.setTag(null);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.actionButton = (android.widget.ImageView) bindings[2];
        this.actionButton.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.emptyLayout = (android.widget.LinearLayout) bindings[5];
        this.emptyLayout.setTag(null);
        setRootTag(root);
        // listeners
        optionsListener = new OnClickListener(this, 4);
        actionListener = new OnClickListener(this, 2);
        thirdListener = new OnClickListener(this, 3);
        backListener = new OnClickListener(this, 1);
        // Must come after every view and listener field is set, because the pass it schedules
        // touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 alone is enough because every mask in
                // executeBindings includes it, so every value is re-read and the listeners are
                // attached.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, including the 0x8 set during construction, counts as a pending pass.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Id 18 takes the view model and 9 the activity; any other id returns false so the caller
        // knows the variable was not taken here.
        boolean variableSet = true;
            if (18 == variableId) {
                    setViewModel((app.typographic.typographic.ui.store.style.FontStoreViewModel) variable);
            }
            else if (9 == variableId) {
                    setActivity((app.typographic.typographic.ui.store.style.FontStoreActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(app.typographic.typographic.ui.store.style.FontStoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0xb, so a new view model makes executeBindings re-read its
            // loading LiveData and move the slot 0 observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setActivity(app.typographic.typographic.ui.store.style.FontStoreActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x4 is in no mask of executeBindings, so setting the activity re-binds nothing;
            // clicker reads mActivity only when a click arrives.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot viewModel.loading is registered under in
                // executeBindings; any other slot returns false.
                return onLoadingChanged((com.base.livedata.ILiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingChanged(com.base.livedata.ILiveData<java.lang.Boolean> LoadingHandler, int fieldId) {
        // Only field id 0, a whole-value change, marks the loading bit. Returning true tells the
        // base class a rebind is needed.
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
            // The flags are copied and zeroed inside the lock, so a change raised while binding
            // runs sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        app.typographic.typographic.ui.store.style.FontStoreViewModel viewModel = mViewModel;
        // viewModel.loading.value == null
        boolean viewModelLoadingBoolean = false;
        // viewModel.loading.value, null read as false
        boolean viewModelLoadingValueUnboxed = false;
        // field invisible
        boolean invisible = false;
        // field viewModel.loading.value
        java.lang.Boolean viewModelLoadingValue = null;
        // field viewModel.loading
        com.base.livedata.ILiveData<java.lang.Boolean> viewModelLoading = null;

        // Mask 0xb covers loading (0x1), viewModel (0x2) and invalidate all (0x8). Example: after
        // setActivity alone only 0x4 is set, 0x4 & 0xb is 0, and nothing here runs.
        if ((dirtyFlags & 0xbL) != 0) {


                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Called even when viewModelLoading is null, so slot 0 follows whatever the
                // current view model returns, null included.
                updateLiveDataRegistration(0, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.value
                    viewModelLoadingValue = viewModelLoading.getValue();
                }

                // read viewModel.loading.value == null
                viewModelLoadingBoolean = viewModelLoadingValue == null;
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelLoadingBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // A null loading value is never unboxed and the unboxed value stays false.
                // Example: null gives unboxed false and invisible true; true gives unboxed true
                // and invisible false.
                if (!viewModelLoadingBoolean) {
                    viewModelLoadingValueUnboxed = viewModelLoadingValue;
                }
                // read !viewModel.loading.value
                invisible = !viewModelLoadingValueUnboxed;
        }
        // Listeners are attached only on an invalidate-all pass; passes started by loading or
        // viewModel changes skip this block.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(this.optionsListener);
            this.imageView.setOnClickListener(this.thirdListener);
            this.backButton.setOnClickListener(this.backListener);
            this.actionButton.setOnClickListener(this.actionListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The two layouts get opposite inputs: contentLayout takes invisible, the negated
            // value, while emptyLayout takes the loading value itself.
            com.base.extensions.ViewExtensions.setInvisibleView(this.contentLayout, invisible, null);
            com.base.extensions.ViewExtensions.setVisibilityView(this.emptyLayout, viewModelLoadingValueUnboxed, null);
        }
    }
    // callback impls
    @Override
    public final void clicker(int viewResourceId, android.view.View view) {
        // Each case reads mActivity when the click happens and does nothing while it is null, so a
        // click before setActivity is dropped.
        switch(viewResourceId) {
            case 1: {
                    // activity
                    app.typographic.typographic.ui.store.style.FontStoreActivity activity = mActivity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;



                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {


                        activity.onBackPressed();
                    }
                break;
            }
            case 2: {
                    // activity
                    app.typographic.typographic.ui.store.style.FontStoreActivity activity = mActivity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;



                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {


                        activity.reload();
                    }
                break;
            }
            case 3: {
                    // activity
                    app.typographic.typographic.ui.store.style.FontStoreActivity activity = mActivity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;



                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {


                        activity.reload();
                    }
                break;
            }
            case 4: {
                    // activity
                    app.typographic.typographic.ui.store.style.FontStoreActivity activity = mActivity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;



                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {


                        activity.showLoading();
                    }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): activity
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): viewModel.loading.value != null
        flag 5 (0x20L): viewModel.loading.value == null
    flag mapping end*/
}
