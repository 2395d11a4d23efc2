/*
 * Keeps the creator screen's views in step with a CreatorViewModel and sends its clicks to a
 * CreatorActivity. Each of ten LiveData sources on the view model owns one bit in mDirtyFlags.
 * When a source changes, its handler sets that bit and requests a rebind. executeBindings then
 * reads only the sources whose bits are set, or all of them when the view-model or full-refresh
 * bit is set, and pushes the values into the views through BindingAdapter and ViewExtensions.
 * Clicks reach clicker with the id each OnClickListener was built with and go to whatever activity
 * is set at that moment.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;
import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.state.entities.StateBackground;
import app.typographic.typographic.state.entities.StateBackgroundBlackWhite;
import app.typographic.typographic.state.entities.StateBackgroundFrame;
import app.typographic.typographic.state.entities.StateBackgroundLayer;
import app.typographic.typographic.state.entities.StateBackgroundPerspective;
import app.typographic.typographic.ui.creator.CreatorActivity;
import app.typographic.typographic.ui.creator.CreatorTab;
import app.typographic.typographic.ui.creator.CreatorViewModel;
import app.typographic.typographic.view.IBackgroundImageView;
import app.typographic.typographic.view.ZoomStickerView;

import com.base.extensions.ViewExtensions;
import com.base.livedata.ILiveData;
import com.base.view.textview.ITextView;
import com.google.android.material.appbar.AppBarLayout;
import com.callaro.layout.zoomablelayout.ZoomableLayout;

public class ActivityCreatorBindingImpl extends ActivityCreatorBinding implements OnClickListener.MyClick {

    /**
     * No included layouts are bound, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id that has no binding expression to its slot in the bindings array, so
     * mapBindings stores those views too; slots 12 to 20 come from here, while slots 0 to 11 hold
     * the views this binding updates or wires up.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.q, 12);
        sViewsWithIds.put(R.id.toolbarContainer, 13);
        sViewsWithIds.put(R.id.o, 14);
        sViewsWithIds.put(R.id.appBarLayout, 15);
        sViewsWithIds.put(R.id.y1, 16);
        sViewsWithIds.put(R.id.navigatorView, 17);
        sViewsWithIds.put(R.id.flFeature, 18);
        sViewsWithIds.put(R.id.flLayer, 19);
        sViewsWithIds.put(R.id.w, 20);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Held only here because it has no public field; it gets a click listener that ends in
     * onHideClicked.
     */
    @NonNull
    private final View mboundView11;
    /**
     * Held only here; its click ends in editSelectedSticker and its visibility follows
     * canvasVisible.
     */
    @NonNull
    private final ImageView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback16;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback17;
    @Nullable
    private final View.OnClickListener mCallback13;

    // dirty flags
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the layout under root into a 21-slot array, one slot per bound view or id
     * from sViewsWithIds, and that array feeds the private constructor.
     */
    public ActivityCreatorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * The 10 passed up is the count of observed fields, one per registration slot 0 to 9 used in
     * executeBindings; each cast must match the view in that slot, or construction fails with a
     * ClassCastException.
     */
    private ActivityCreatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
                , (AppBarLayout) bindings[15]
                , (ImageView) bindings[1]
                , (ITextView) bindings[9]
                , (ITextView) bindings[10]
                , (CoordinatorLayout) bindings[14]
                , (ConstraintLayout) bindings[12]
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[20]
                , (FrameLayout) bindings[18]
                , (FrameLayout) bindings[19]
                , (IBackgroundImageView) bindings[8]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[17]
                , (ZoomStickerView) bindings[7]
                , (View) bindings[13]
                , (ZoomableLayout) bindings[6]
                , (FrameLayout) bindings[16]
        );
        // The tags that let mapBindings find these views are cleared now that each view is held in
        // a field.
        this.imageView.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.secondImageView.setTag(null);
        this.backgroundImageView.setTag(null);
        this.firstAppCompatImageView.setTag(null);
        this.secondAppCompatImageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.zoomStickerView.setTag(null);
        this.zoomableLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback12 = new OnClickListener(this, 9);
        // Each listener carries the id that clicker switches on, and that id differs from the
        // number in the field name: mCallback12 above carries 9, and mCallback18 here carries 5,
        // which clicker turns into requestStoragePermission.
        mCallback18 = new OnClickListener(this, 5);
        mCallback14 = new OnClickListener(this, 1);
        mCallback9 = new OnClickListener(this, 6);
        mCallback15 = new OnClickListener(this, 2);
        mCallback16 = new OnClickListener(this, 7);
        mCallback10 = new OnClickListener(this, 3);
        mCallback17 = new OnClickListener(this, 8);
        mCallback13 = new OnClickListener(this, 4);
        // Replaces the initial -1 flags with just the full-refresh bit, so the first pass reads
        // every source and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x1000, the bit that every update mask in executeBindings includes,
     * so the next pass re-reads all ten sources and also attaches the click listeners, which
     * happens under this bit alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still set, including bits added after a rebind was requested but
     * before the pass that clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only id 18, which takes the view model, and id 9, which takes the activity, are accepted;
     * any other id changes nothing and returns false, and a value of the wrong type throws on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((CreatorViewModel) variable);
        }
        else if (9 == variableId) {
            setActivity((CreatorActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x400 appears in every per-source mask, so the next pass re-reads and re-registers all
     * ten LiveData sources from the new model; with a null model every read value stays null, and
     * toolbarEnabled then hides both toolbar views.
     */
    public void setViewModel(@Nullable CreatorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Bit 0x800 lies outside the 0x17ff mask, so changing the activity re-reads no LiveData; the
     * activity is read only inside clicker, at click time.
     */
    public void setActivity(@Nullable CreatorActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Maps each registration slot from executeBindings to its handler: 0 canRedo, 1 canvasVisible,
     * 2 currentTab, 3 perspectiveState, 4 toolbarEnabled, 5 currentLayer, 6 blackWhiteState, 7
     * currentBackground, 8 frameState, 9 canUndo. These slot numbers must stay aligned with the
     * updateLiveDataRegistration calls. An unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFirstFlagChanged((ILiveData<Boolean>) object, fieldId);
            case 1 :
                return onSecondFlagChanged((ILiveData<Boolean>) object, fieldId);
            case 2 :
                return onTabChanged((ILiveData<CreatorTab>) object, fieldId);
            case 3 :
                return onPerspectiveChanged((ILiveData<StateBackgroundPerspective>) object, fieldId);
            case 4 :
                return onVisibleFlagChanged((ILiveData<Boolean>) object, fieldId);
            case 5 :
                return onLayerChanged((ILiveData<StateBackgroundLayer>) object, fieldId);
            case 6 :
                return onBlackWhiteChanged((ILiveData<StateBackgroundBlackWhite>) object, fieldId);
            case 7 :
                return onBackgroundChanged((ILiveData<StateBackground>) object, fieldId);
            case 8 :
                return onFrameChanged((ILiveData<StateBackgroundFrame>) object, fieldId);
            case 9 :
                return onSecondaryFlagChanged((ILiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the value as a whole, sets bit 0x4 and returns true to ask for a rebind; any
     * other field id is ignored. Each handler below follows the same rule with its own bit.
     */
    private boolean onTabChanged(ILiveData<CreatorTab> CurrentTab, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 is the one the canRedo block (mask 0x1401) tests, matching slot 0.
     */
    private boolean onFirstFlagChanged(ILiveData<Boolean> FirstFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is tested by the canUndo block (mask 0x1600), matching slot 9.
     */
    private boolean onSecondaryFlagChanged(ILiveData<Boolean> SecondaryFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFlagChanged(ILiveData<Boolean> SecondFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the toolbarEnabled block and so the visibility of both toolbar image views.
     */
    private boolean onVisibleFlagChanged(ILiveData<Boolean> VisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onBackgroundChanged(ILiveData<StateBackground> Background, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onFrameChanged(ILiveData<StateBackgroundFrame> Frame, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onBlackWhiteChanged(ILiveData<StateBackgroundBlackWhite> BlackWhite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLayerChanged(ILiveData<StateBackgroundLayer> Layer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onPerspectiveChanged(ILiveData<StateBackgroundPerspective> Perspective, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a change that arrives mid-pass sets a fresh
     * bit for the next pass instead of being lost. For example, a canUndo change sets only 0x200:
     * 0x200 & 0x1600 is non-zero while every other source mask gives 0, so only canUndo is read
     * and only firstAppCompatImageView's selection is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CreatorViewModel viewModel = this.viewModel;
        boolean viewModelCurrentTabEqualsLayer = false;
        boolean viewModelCurrentTabEqualsFeature = false;
        StateBackground viewModelCurrentBackgroundGetValue = null;
        StateBackgroundFrame viewModelFrameStateGetValue = null;
        StateBackgroundLayer viewModelCurrentLayerGetValue = null;
        StateBackgroundBlackWhite viewModelBlackWhiteStateGetValue = null;
        StateBackgroundPerspective viewModelPerspectiveStateGetValue = null;
        Boolean viewModelCanRedoGetValue = null;
        Boolean viewModelCanUndoGetValue = null;
        Boolean viewModelCanvasVisibleGetValue = null;
        Boolean viewModelToolbarEnabledGetValue = null;
        boolean viewModelToolbarEnabledNull = false;
        int secondTextViewColor = 0;
        int firstTextViewColor = 0;

        // 0x17ff covers the ten source bits plus 0x400 and 0x1000 but not the activity bit 0x800,
        // so an activity-only change reads nothing.
        if ((dirtyFlags & 0x17ffL) != 0) {
            if ((dirtyFlags & 0x1401L) != 0) {
                ILiveData<Boolean> viewModelCanRedo = null;
                if (viewModel != null) {
                    // read viewModel.canRedo
                    viewModelCanRedo = viewModel.getCanRedo();
                }
                // Registering under slot 0 is what routes later value changes back through
                // onFieldChange with localFieldId 0; it is repeated on each pass because the view
                // model may have been replaced.
                updateLiveDataRegistration(0, viewModelCanRedo);
                if (viewModelCanRedo != null) {
                    viewModelCanRedoGetValue = viewModelCanRedo.getValue();
                }
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                ILiveData<Boolean> viewModelCanvasVisible = null;
                if (viewModel != null) {
                    // read viewModel.canvasVisible
                    viewModelCanvasVisible = viewModel.getCanvasVisible();
                }
                updateLiveDataRegistration(1, viewModelCanvasVisible);
                if (viewModelCanvasVisible != null) {
                    viewModelCanvasVisibleGetValue = viewModelCanvasVisible.getValue();
                }
            }
            // With the tab value CreatorTab.FEATURE, equalsFeature becomes true and equalsLayer
            // false, so firstTextView ends up selected and secondTextView not; a null tab or model
            // makes both false and leaves neither selected.
            if ((dirtyFlags & 0x1404L) != 0) {
                ILiveData<CreatorTab> viewModelCurrentTab = null;
                if (viewModel != null) {
                    // read viewModel.currentTab
                    viewModelCurrentTab = viewModel.getCurrentTab();
                }
                updateLiveDataRegistration(2, viewModelCurrentTab);
                CreatorTab viewModelCurrentTabGetValue = null;
                if (viewModelCurrentTab != null) {
                    // read viewModel.currentTab.getValue()
                    viewModelCurrentTabGetValue = viewModelCurrentTab.getValue();
                }

                // read viewModel.currentTab.getValue() == CreatorTab.LAYER
                viewModelCurrentTabEqualsLayer = (viewModelCurrentTabGetValue) == (CreatorTab.LAYER);
                // read viewModel.currentTab.getValue() == CreatorTab.FEATURE
                viewModelCurrentTabEqualsFeature = (viewModelCurrentTabGetValue) == (CreatorTab.FEATURE);
                if((dirtyFlags & 0x1404L) != 0) {
                    if(viewModelCurrentTabEqualsLayer) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x1404L) != 0) {
                    if(viewModelCurrentTabEqualsFeature) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // Both labels get the same black_200 color whichever tab is current; only their
                // selected state tells them apart.
                secondTextViewColor = ViewDataBinding.getColorFromResource(secondTextView, R.color.black_200);
                firstTextViewColor = ViewDataBinding.getColorFromResource(firstTextView, R.color.black_200);
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                ILiveData<StateBackgroundPerspective> viewModelPerspectiveState = null;
                if (viewModel != null) {
                    // read viewModel.perspectiveState
                    viewModelPerspectiveState = viewModel.getPerspectiveState();
                }
                updateLiveDataRegistration(3, viewModelPerspectiveState);
                if (viewModelPerspectiveState != null) {
                    viewModelPerspectiveStateGetValue = viewModelPerspectiveState.getValue();
                }
            }
            // viewModelToolbarEnabledNull ends up true when the model, the LiveData or its value
            // is null, which guards the unboxing further down.
            if ((dirtyFlags & 0x1410L) != 0) {
                ILiveData<Boolean> viewModelToolbarEnabled = null;
                if (viewModel != null) {
                    // read viewModel.toolbarEnabled
                    viewModelToolbarEnabled = viewModel.getToolbarEnabled();
                }
                updateLiveDataRegistration(4, viewModelToolbarEnabled);
                if (viewModelToolbarEnabled != null) {
                    viewModelToolbarEnabledGetValue = viewModelToolbarEnabled.getValue();
                }

                // read viewModel.toolbarEnabled.getValue() == null
                viewModelToolbarEnabledNull = (viewModelToolbarEnabledGetValue) == (null);
                if((dirtyFlags & 0x1410L) != 0) {
                    if(viewModelToolbarEnabledNull) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                ILiveData<StateBackgroundLayer> viewModelCurrentLayer = null;
                if (viewModel != null) {
                    // read viewModel.currentLayer
                    viewModelCurrentLayer = viewModel.getCurrentLayer();
                }
                updateLiveDataRegistration(5, viewModelCurrentLayer);
                if (viewModelCurrentLayer != null) {
                    viewModelCurrentLayerGetValue = viewModelCurrentLayer.getValue();
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                ILiveData<StateBackgroundBlackWhite> viewModelBlackWhiteState = null;
                if (viewModel != null) {
                    // read viewModel.blackWhiteState
                    viewModelBlackWhiteState = viewModel.getBlackWhiteState();
                }
                updateLiveDataRegistration(6, viewModelBlackWhiteState);
                if (viewModelBlackWhiteState != null) {
                    viewModelBlackWhiteStateGetValue = viewModelBlackWhiteState.getValue();
                }
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                ILiveData<StateBackground> viewModelCurrentBackground = null;
                if (viewModel != null) {
                    // read viewModel.currentBackground
                    viewModelCurrentBackground = viewModel.getCurrentBackground();
                }
                updateLiveDataRegistration(7, viewModelCurrentBackground);
                if (viewModelCurrentBackground != null) {
                    viewModelCurrentBackgroundGetValue = viewModelCurrentBackground.getValue();
                }
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                ILiveData<StateBackgroundFrame> viewModelFrameState = null;
                if (viewModel != null) {
                    // read viewModel.frameState
                    viewModelFrameState = viewModel.getFrameState();
                }
                updateLiveDataRegistration(8, viewModelFrameState);
                if (viewModelFrameState != null) {
                    viewModelFrameStateGetValue = viewModelFrameState.getValue();
                }
            }
            if ((dirtyFlags & 0x1600L) != 0) {
                ILiveData<Boolean> viewModelCanUndo = null;
                if (viewModel != null) {
                    // read viewModel.canUndo
                    viewModelCanUndo = viewModel.getCanUndo();
                }
                updateLiveDataRegistration(9, viewModelCanUndo);
                if (viewModelCanUndo != null) {
                    viewModelCanUndoGetValue = viewModelCanUndo.getValue();
                }
            }
        }

        // Uses the same mask as the toolbarEnabled block, so whenever this is true that block has
        // run and the null flag is current.
        boolean toolbarEnabledChanged = (dirtyFlags & 0x1410L) != 0;
        // read viewModel.toolbarEnabled.getValue() == null ? false : viewModel.toolbarEnabled.getValue()
        boolean viewModelToolbarEnabledVisible = false;
        // The Boolean is unboxed only when it is known to be non-null, so a missing toolbarEnabled
        // value maps to false instead of throwing.
        if (toolbarEnabledChanged && !viewModelToolbarEnabledNull) {
            viewModelToolbarEnabledVisible = viewModelToolbarEnabledGetValue;
        }

        // Listeners are attached only under the full-refresh bit and are not replaced later; since
        // each one forwards to clicker, a new activity takes effect without rewiring.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.imageView.setOnClickListener(mCallback14);
            this.firstTextView.setOnClickListener(mCallback16);
            this.secondTextView.setOnClickListener(mCallback17);
            this.secondImageView.setOnClickListener(mCallback18);
            this.firstAppCompatImageView.setOnClickListener(mCallback10);
            this.secondAppCompatImageView.setOnClickListener(mCallback13);
            this.mboundView11.setOnClickListener(mCallback12);
            this.mboundView2.setOnClickListener(mCallback15);
            this.zoomableLayout.setOnClickListener(mCallback9);
        }
        // Shares the tab block's mask, so the selected flags and colors computed there are the
        // ones applied.
        if ((dirtyFlags & 0x1404L) != 0) {
            BindingAdapter.setSelected(this.firstTextView, viewModelCurrentTabEqualsFeature);
            this.firstTextView.setTextColor(firstTextViewColor);
            BindingAdapter.setSelected(this.secondTextView, viewModelCurrentTabEqualsLayer);
            this.secondTextView.setTextColor(secondTextViewColor);
        }
        // One background read both draws backgroundImageView and sizes zoomStickerView, keeping
        // the two views in step.
        if ((dirtyFlags & 0x1480L) != 0) {
            BindingAdapter.setBackgroundData(this.backgroundImageView, viewModelCurrentBackgroundGetValue);
            BindingAdapter.bindStickerViewSize(this.zoomStickerView, viewModelCurrentBackgroundGetValue);
        }
        // Frame, layer, mask and perspective each update backgroundImageView on their own bit, so
        // a change to one does not re-apply the others.
        if ((dirtyFlags & 0x1500L) != 0) {
            BindingAdapter.setFrame(this.backgroundImageView, viewModelFrameStateGetValue);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            BindingAdapter.setLayer(this.backgroundImageView, viewModelCurrentLayerGetValue);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            BindingAdapter.setMask(this.backgroundImageView, viewModelBlackWhiteStateGetValue);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            BindingAdapter.setPerspective(this.backgroundImageView, viewModelPerspectiveStateGetValue);
        }
        // canUndo sets the selected state of firstAppCompatImageView, while canRedo further down
        // sets secondAppCompatImageView.
        if ((dirtyFlags & 0x1600L) != 0) {
            BindingAdapter.setSelected(this.firstAppCompatImageView, viewModelCanUndoGetValue);
        }
        // Both toolbar image views share one visibility derived from toolbarEnabled.
        if (toolbarEnabledChanged) {
            ViewExtensions.setVisibilityView(this.firstAppCompatImageView, viewModelToolbarEnabledVisible, null);
            ViewExtensions.setVisibilityView(this.secondAppCompatImageView, viewModelToolbarEnabledVisible, null);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            BindingAdapter.setSelected(this.secondAppCompatImageView, viewModelCanRedoGetValue);
        }
        // canvasVisible may arrive as null here; how null is shown is left to setVisibilityView.
        if ((dirtyFlags & 0x1402L) != 0) {
            ViewExtensions.setVisibilityView(this.mboundView2, viewModelCanvasVisibleGetValue, null);
        }
    }

    // listener impl
    @Override
    public final void clicker(int id, View view) {
        // Ids by source: 1 imageView goes back, 2 the view in slot 2 edits the selected sticker, 3
        // firstAppCompatImageView calls saveUndoStateAsCopy, 4 secondAppCompatImageView calls
        // saveUndoState, 5 secondImageView asks for storage permission, 6 zoomableLayout hides an
        // active layer, 7 and 8 the two labels switch tab, 9 the view in slot 11 calls
        // onHideClicked. An unknown id does nothing.
        switch(id) {
            case 1: {
                // The activity is copied to a local before the null check, so the check and the
                // call see the same object; with no activity set, the click is dropped.
                CreatorActivity activity = this.activity;
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            case 2: {
                CreatorActivity activity = this.activity;
                if (activity != null) {
                    activity.editSelectedSticker();
                }
                break;
            }
            case 3: {
                CreatorActivity activity = this.activity;
                if (activity != null) {
                    activity.saveUndoStateAsCopy();
                }
                break;
            }
            case 4: {
                CreatorActivity activity = this.activity;
                if (activity != null) {
                    activity.saveUndoState();
                }
                break;
            }
            case 5: {
                CreatorActivity activity = this.activity;
                if (activity != null) {
                    activity.requestStoragePermission();
                }
                break;
            }
            case 6: {
                CreatorActivity activity = this.activity;
                if (activity != null) {
                    activity.hideLayerIfActive();
                }
                break;
            }
            case 7: {
                CreatorActivity activity = this.activity;
                if (activity != null) {
                    activity.setTab(CreatorTab.FEATURE);
                }
                break;
            }
            case 8: {
                CreatorActivity activity = this.activity;
                if (activity != null) {
                    activity.setTab(CreatorTab.LAYER);
                }
                break;
            }
            case 9: {
                CreatorActivity activity = this.activity;
                if (activity != null) {
                    // The only case that passes the clicked view on to the activity.
                    activity.onHideClicked(view);
                }
                break;
            }
        }
    }
}
