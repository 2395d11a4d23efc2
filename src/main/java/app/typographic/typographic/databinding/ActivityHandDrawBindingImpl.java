/*
 * Binds the hand-draw screen's views to a HandDrawViewModel and a HandDrawActivity. The
 * constructor resolves nineteen bindings slots, creates nine numbered click listeners and calls
 * invalidateAll. Three LiveData values on the view model, state, backgroundType and brushType, are
 * observed in local slots 0 to 2. Their callbacks and the two setters raise bits in mDirtyFlags,
 * and executeBindings re-reads only the groups whose masks match, marking the chosen brush on five
 * brush views and drawing the background frame. Clicks return through clicker, which calls the
 * activity or the HandDrawView.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.creator.hand_draw.HandDrawActivity;
import app.typographic.typographic.ui.creator.hand_draw.HandDrawViewModel;
import app.typographic.typographic.view.handdraw.HandDrawView;

/**
 * Implementing MyClick lets each listener send its case number back to clicker.
 */
public class ActivityHandDrawBindingImpl extends ActivityHandDrawBinding implements OnClickListener.MyClick {

    // views
    private final android.widget.FrameLayout rootFrame2;
    private final android.widget.ImageView backButton;
    private final app.typographic.typographic.view.ItemBrushView eraseBrush;
    private final android.widget.ImageView saveButton;
    private final android.widget.FrameLayout backgroundFrame;
    private final app.typographic.typographic.view.ItemBrushView lineBrush;
    private final app.typographic.typographic.view.ItemBrushView bloomBrush;
    private final app.typographic.typographic.view.ItemBrushView dashBrush;
    private final app.typographic.typographic.view.ItemBrushView neonBrush;
    // listeners
    private final android.view.View.OnClickListener eraseListener;

    private final android.view.View.OnClickListener dashListener;

    private final android.view.View.OnClickListener redoListener;

    private final android.view.View.OnClickListener saveListener;

    private final android.view.View.OnClickListener neonListener;

    private final android.view.View.OnClickListener lineListener;

    private final android.view.View.OnClickListener bloomListener;

    private final android.view.View.OnClickListener undoListener;

    private final android.view.View.OnClickListener backListener;

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are located by id into slots 11 to 18, after the tagged slots
        // 0 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.n, 11);
        sViewsWithIds.put(R.id.toolbarContainer, 12);
        sViewsWithIds.put(R.id.imBackground, 13);
        sViewsWithIds.put(R.id.hand_draw_view, 14);
        sViewsWithIds.put(R.id.c_res_0x7f0a0087, 15);
        sViewsWithIds.put(R.id.llBottomView, 16);
        sViewsWithIds.put(R.id.nestedScrollView, 17);
        sViewsWithIds.put(R.id.x, 18);
    }
    public ActivityHandDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the bindings array size; a new tagged or id-mapped view needs a slot past 18 and a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityHandDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local fields match the three LiveData slots used in executeBindings and
        // onFieldChange. undoButton gets slot 3 and redoButton slot 4, while the parent's
        // rootFrame gets slot 18, not the root at slot 0.
        super(bindingComponent, root, 3
            , (app.typographic.typographic.view.handdraw.BrushSizeView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[18]
            , (app.typographic.typographic.view.handdraw.HandDrawView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.view.View) bindings[12]
            );
        this.undoButton.setTag(null);
        this.redoButton.setTag(null);
        // The root view at slot 0 is kept here, apart from the parent's rootFrame.
        this.rootFrame2 = (android.widget.FrameLayout) bindings[0];
        this.rootFrame2.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[1];
        this.backButton.setTag(null);
        this.eraseBrush = (app.typographic.typographic.view.ItemBrushView) bindings[10];
        this.eraseBrush.setTag(null);
        this.saveButton = (android.widget.ImageView) bindings[2];
        this.saveButton.setTag(null);
        this.backgroundFrame = (android.widget.FrameLayout) bindings[5];
        this.backgroundFrame.setTag(null);
        this.lineBrush = (app.typographic.typographic.view.ItemBrushView) bindings[6];
        this.lineBrush.setTag(null);
        this.bloomBrush = (app.typographic.typographic.view.ItemBrushView) bindings[7];
        this.bloomBrush.setTag(null);
        this.dashBrush = (app.typographic.typographic.view.ItemBrushView) bindings[8];
        this.dashBrush.setTag(null);
        this.neonBrush = (app.typographic.typographic.view.ItemBrushView) bindings[9];
        this.neonBrush.setTag(null);
        setRootTag(root);
        // listeners
        eraseListener = new OnClickListener(this, 9);
        dashListener = new OnClickListener(this, 7);
        redoListener = new OnClickListener(this, 4);
        saveListener = new OnClickListener(this, 2);
        neonListener = new OnClickListener(this, 8);
        lineListener = new OnClickListener(this, 5);
        bloomListener = new OnClickListener(this, 6);
        undoListener = new OnClickListener(this, 3);
        backListener = new OnClickListener(this, 1);
        // Runs after every field is set because the pass it schedules uses all views and
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough: it is part of masks 0x2f, 0x2b and 0x2c and of the
                // listener block, so the first pass reads every value and attaches every listener.
                mDirtyFlags = 0x20L;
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
        // Variable id 18 takes the view model and 9 the activity; any other id returns false.
        boolean variableSet = true;
            if (18 == variableId) {
                    setViewModel((HandDrawViewModel) variable);
            }
            else if (9 == variableId) {
                    setActivity((HandDrawActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(HandDrawViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in both 0x2b and 0x2c, so a new view model re-reads all three LiveData
            // and moves their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setActivity(HandDrawActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x10 is in no mask, so a new activity re-binds nothing; clicker reads mActivity
            // when clicked.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match updateLiveDataRegistration in executeBindings: 0 is state, 1 is
        // backgroundType, 2 is brushType.
        switch (localFieldId) {
            case 0 :
                return onCreatorStateChanged((com.base.livedata.ILiveData<app.typographic.typographic.ui.creator.hand_draw.Rotation>) object, fieldId);
            case 1 :
                return onBackgroundTypeChanged((com.base.livedata.ILiveData<app.typographic.typographic.entities.data.CreatorBackgroundType>) object, fieldId);
            case 2 :
                return onBrushTypeChanged((com.base.livedata.ILiveData<app.typographic.typographic.entities.type.BrushType>) object, fieldId);
        }
        return false;
    }
    private boolean onCreatorStateChanged(com.base.livedata.ILiveData<app.typographic.typographic.ui.creator.hand_draw.Rotation> CreatorStateHandler, int fieldId) {
        // Each handler raises its own bit only for field id 0, a whole-value change, and returns
        // true so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBackgroundTypeChanged(com.base.livedata.ILiveData<app.typographic.typographic.entities.data.CreatorBackgroundType> BackgroundTypeHandler, int fieldId) {
        // Bit 0x2 lies only in mask 0x2b, so a background change redraws the background frame but
        // leaves the brush views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onBrushTypeChanged(com.base.livedata.ILiveData<app.typographic.typographic.entities.type.BrushType> BrushTypeHandler, int fieldId) {
        // Bit 0x4 lies only in mask 0x2c, so the five brush views are refreshed and the background
        // is not.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so bits raised during the pass are not wiped and
            // lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field viewModel
        HandDrawViewModel viewModel = mViewModel;
        // field viewModel.state
        app.typographic.typographic.ui.creator.hand_draw.Rotation viewModelStateValue = null;
        // field viewModel.backgroundType
        app.typographic.typographic.entities.data.CreatorBackgroundType viewModelBackgroundTypeValue = null;
        // field viewModel.brushType
        app.typographic.typographic.entities.type.BrushType viewModelBrushTypeValue = null;
        // field viewModel.state
        com.base.livedata.ILiveData<app.typographic.typographic.ui.creator.hand_draw.Rotation> viewModelState = null;
        // field viewModel.backgroundType
        com.base.livedata.ILiveData<app.typographic.typographic.entities.data.CreatorBackgroundType> viewModelBackgroundType = null;
        // field viewModel.brushType
        com.base.livedata.ILiveData<app.typographic.typographic.entities.type.BrushType> viewModelBrushType = null;

        // 0x2f is the union of both groups below; the activity bit 0x10 is left out because no
        // view depends on it.
        if ((dirtyFlags & 0x2fL) != 0) {


            // State and background are read together under 0x2b (state, backgroundType, viewModel,
            // invalidate all) because bindCreatorBackground needs both. Example: a state change
            // alone gives 0x1, which matches 0x2b but not 0x2c, so brushType is not read.
            if ((dirtyFlags & 0x2bL) != 0) {

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                    // read viewModel.backgroundType
                    viewModelBackgroundType = viewModel.getBackgroundType();
                }
                // Registered even when null, so slots 0 and 1 follow whatever the current view
                // model returns.
                updateLiveDataRegistration(0, viewModelState);
                updateLiveDataRegistration(1, viewModelBackgroundType);


                if (viewModelState != null) {
                    // read viewModel.state.value
                    viewModelStateValue = viewModelState.getValue();
                }
                if (viewModelBackgroundType != null) {
                    // read viewModel.backgroundType.value
                    viewModelBackgroundTypeValue = viewModelBackgroundType.getValue();
                }
            }
            // 0x2c covers brushType, viewModel and invalidate all.
            if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.brushType
                    viewModelBrushType = viewModel.getBrushType();
                }
                updateLiveDataRegistration(2, viewModelBrushType);


                if (viewModelBrushType != null) {
                    // read viewModel.brushType.value
                    viewModelBrushTypeValue = viewModelBrushType.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on an invalidate-all pass.
            this.undoButton.setOnClickListener(this.undoListener);
            this.redoButton.setOnClickListener(this.redoListener);
            this.backButton.setOnClickListener(this.backListener);
            this.eraseBrush.setOnClickListener(this.eraseListener);
            this.saveButton.setOnClickListener(this.saveListener);
            this.lineBrush.setOnClickListener(this.lineListener);
            this.bloomBrush.setOnClickListener(this.bloomListener);
            this.dashBrush.setOnClickListener(this.dashListener);
            this.neonBrush.setOnClickListener(this.neonListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Each brush view is compared with its own BrushType against the current value, which
            // stays null when the view model or its LiveData is missing.
            app.typographic.typographic.bindingadapter.BindingAdapter.setBrushActivated(this.eraseBrush, app.typographic.typographic.entities.type.BrushType.ERASE, viewModelBrushTypeValue);
            app.typographic.typographic.bindingadapter.BindingAdapter.setBrushActivated(this.lineBrush, app.typographic.typographic.entities.type.BrushType.LINE, viewModelBrushTypeValue);
            app.typographic.typographic.bindingadapter.BindingAdapter.setBrushActivated(this.bloomBrush, app.typographic.typographic.entities.type.BrushType.BLOOM, viewModelBrushTypeValue);
            app.typographic.typographic.bindingadapter.BindingAdapter.setBrushActivated(this.dashBrush, app.typographic.typographic.entities.type.BrushType.DASH, viewModelBrushTypeValue);
            app.typographic.typographic.bindingadapter.BindingAdapter.setBrushActivated(this.neonBrush, app.typographic.typographic.entities.type.BrushType.NEON, viewModelBrushTypeValue);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // Both values are passed together; either may be null when the view model or its
            // LiveData is missing.
            app.typographic.typographic.bindingadapter.BindingAdapter.bindCreatorBackground(this.backgroundFrame, viewModelBackgroundTypeValue, viewModelStateValue);
        }
    }
    // callback impls
    @Override
    public final void clicker(int viewResourceId, android.view.View view) {
        // Cases 3 and 4 act on the final handDrawView field, so undo and redo do not depend on the
        // activity. The other cases read mActivity at click time and do nothing while it is null.
        switch(viewResourceId) {
            case 1: {
                    // activity
                    HandDrawActivity activity = mActivity;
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
                    HandDrawActivity activity = mActivity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;



                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {


                        activity.submitListBrush();
                    }
                break;
            }
            case 3: {
                    // handDrawView
                    HandDrawView handDrawView = this.handDrawView;
                    // handDrawView != null
                    boolean handDrawViewJavaLangObjectNull = false;



                    handDrawViewJavaLangObjectNull = (handDrawView) != (null);
                    if (handDrawViewJavaLangObjectNull) {


                        handDrawView.undo();
                    }
                break;
            }
            case 4: {
                    // handDrawView
                    HandDrawView handDrawView = this.handDrawView;
                    // handDrawView != null
                    boolean handDrawViewJavaLangObjectNull = false;



                    handDrawViewJavaLangObjectNull = (handDrawView) != (null);
                    if (handDrawViewJavaLangObjectNull) {


                        handDrawView.redo();
                    }
                break;
            }
            case 5: {
                    // activity
                    HandDrawActivity activity = mActivity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;



                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {


                        // Cases 5 to 9 only pass the chosen type to the activity; the highlighted
                        // brush view is not set here but follows viewModel.brushType through
                        // executeBindings.
                        activity.selectBrushType(app.typographic.typographic.entities.type.BrushType.LINE);
                    }
                break;
            }
            case 6: {
                    // activity
                    HandDrawActivity activity = mActivity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;



                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {


                        activity.selectBrushType(app.typographic.typographic.entities.type.BrushType.BLOOM);
                    }
                break;
            }
            case 7: {
                    // activity
                    HandDrawActivity activity = mActivity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;



                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {


                        activity.selectBrushType(app.typographic.typographic.entities.type.BrushType.DASH);
                    }
                break;
            }
            case 8: {
                    // activity
                    HandDrawActivity activity = mActivity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;



                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {


                        activity.selectBrushType(app.typographic.typographic.entities.type.BrushType.NEON);
                    }
                break;
            }
            case 9: {
                    // activity
                    HandDrawActivity activity = mActivity;
                    // activity != null
                    boolean activityJavaLangObjectNull = false;



                    activityJavaLangObjectNull = (activity) != (null);
                    if (activityJavaLangObjectNull) {


                        activity.selectBrushType(app.typographic.typographic.entities.type.BrushType.ERASE);
                    }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.state
        flag 1 (0x2L): viewModel.backgroundType
        flag 2 (0x4L): viewModel.brushType
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): activity
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
