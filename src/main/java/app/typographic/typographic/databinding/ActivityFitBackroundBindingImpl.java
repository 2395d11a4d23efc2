/*
 * Binds the fit-background screen: it casts the inflated layout into view fields, attaches one
 * touch listener to the zoomable layout and six click listeners, and routes each click by its
 * callback number to a method on the activity. No observable data is bound: setViewModel stores
 * nothing and no observer slots exist, so the dirty bits are 0x2 from setActivity and 0x4 from a
 * full invalidate. executeBindings acts only on 0x4, so the listeners are attached once after
 * construction and the activity is read again at every click.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.typographic.typographic.R;
import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.listerners.clickandtouch.OnTouchListener;
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundActivity;
import app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundViewModel;

public class ActivityFitBackroundBindingImpl extends ActivityFitBackroundBinding implements OnTouchListener.MyTouch,
        OnClickListener.MyClick {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Maps each view id to its entry in the binding array; indices 0 to 7 hold the views that
        // receive listeners, and 8 to 15 hold the views listed here.
        sViewsWithIds.put(R.id.n, 8);
        sViewsWithIds.put(R.id.toolbarContainer, 9);
        sViewsWithIds.put(R.id.editorView, 10);
        sViewsWithIds.put(R.id.backgroundView, 11);
        sViewsWithIds.put(R.id.llBottomView, 12);
        sViewsWithIds.put(R.id.x, 13);
        sViewsWithIds.put(R.id.A, 14);
        sViewsWithIds.put(R.id.frSubReplace, 15);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView2;
    // listeners
    private final android.view.View.OnTouchListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityFitBackroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest index used, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityFitBackroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order differs from parameter order: index 11 becomes the background view passed
        // first, and the third item view comes from index 4 while the first comes from index 5.
        super(bindingComponent, root, 0
                , (app.typographic.typographic.view.fit.background.FitBackgroundView) bindings[11]
                , (com.callaro.layout.zoomablelayout.ZoomableLayout) bindings[3]
                , (LinearLayout) bindings[8]
                , (app.typographic.typographic.view.fit.editor.FitBackgroundEditorView) bindings[10]
                , (android.widget.FrameLayout) bindings[13]
                , (android.widget.FrameLayout) bindings[15]
                , (LinearLayout) bindings[14]
                , (app.typographic.typographic.view.ItemView) bindings[5]
                , (app.typographic.typographic.view.ItemView) bindings[6]
                , (app.typographic.typographic.view.ItemView) bindings[4]
                , (app.typographic.typographic.view.ItemView) bindings[7]
                , (LinearLayout) bindings[12]
                , (View) bindings[9]
        );
        this.zoomableLayout.setTag(null);
        this.firstItem.setTag(null);
        this.secondItem.setTag(null);
        this.thirdItem.setTag(null);
        this.fourthItem.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnTouchListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        // Replaces the initial -1 with 0x4 so the first executeBindings attaches every listener.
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observer slots exist (0 is passed to the superclass), so every field change reports
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final boolean toucher(int position, @Nullable View view, @Nullable MotionEvent event) {
        // Returns true for every position, view and event without reading any of them.
        return true;
    }

    @Override
    public final void clicker(int position, @Nullable View view) {
        // activity
        // 0x2 activity
        app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundActivity activity = this.activity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        // Numbers follow the listeners set in executeBindings: 1 is the first image (back), 2 the
        // second image (export), 4 the third item (ratio tab), 5 the first item (background tab),
        // 6 the second item (border tab), 7 the fourth item (shape tab); each branch ignores the
        // click while no activity is set.
        if (position == 1) {
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                    activity.onBackPressed();
            }
        }
        else if (position == 2) {
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                    activity.onExportClicked();
            }
        }
        else if (position == 4) {
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                    activity.onRatioTabClicked();
            }
        }
        else if (position == 5) {
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                    activity.onBackgroundTabClicked();
            }
        }
        else if (position == 6) {
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                    activity.onBorderTabClicked();
            }
        }
        else if (position == 7) {
            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {
                    activity.onShapeTabClicked();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 18 is accepted but its setter keeps nothing, so only id 9 changes any state; other
        // ids return false.
        if (18 == variableId) {
            setViewModel((FitBackgroundViewModel) variable);
        } else if (9 == variableId) {
            setActivity((FitBackgroundActivity) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable FitBackgroundActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // No mask in executeBindings tests 0x2, so the rebind this asks for finds no work;
            // clicks see the new activity because clicker reads the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public void setViewModel(@Nullable app.typographic.typographic.ui.creator.feature.background.fit.FitBackgroundViewModel ViewModel) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock so that changes during the pass start a new
        // one rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full invalidate reaches this block; the listener objects never change, so one
        // attach covers the life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            // The touch listener goes through the shared binding adapter rather than straight onto
            // the view.
            BindingAdapter.setTouchListener(this.zoomableLayout, mCallback3);
            // Callbacks are not in view order: first item 5, second 6, third 4, fourth 7, so the
            // tab methods in clicker follow these pairings.
            this.firstItem.setOnClickListener(mCallback5);
            this.secondItem.setOnClickListener(mCallback6);
            this.thirdItem.setOnClickListener(mCallback4);
            this.fourthItem.setOnClickListener(mCallback7);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }


}
