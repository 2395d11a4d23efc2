/*
 * Binds the main screen, whose drawer and frame each host an included layout, to a MainViewModel
 * and a MainActivity. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings later reads and clears those bits under the object's lock, passes whichever
 * variables changed to both included bindings, and runs their bindings in the same pass.
 * invalidateAll and setLifecycleOwner are passed on to the two children, and hasPendingBindings
 * reports pending work in any of the three.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import app.typographic.typographic.R;
import app.typographic.typographic.ui.main.MainActivity;
import app.typographic.typographic.ui.main.MainViewModel;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bits: 0x1 viewModel, 0x2 activity, 0x4 full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final LayoutMainBinding layoutMain;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final LayoutNavigatorBinding navigator;

    static {
        // Five binding slots: slot 1 (the drawer) includes layout_main as slot 3, and slot 2 (the
        // frame) includes layout_navigator as slot 4. No other views are mapped by id, so
        // sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"layout_main"}, new int[]{3}, new int[]{R.layout.layout_main});
        sIncludes.setIncludes(2, new String[]{"layout_navigator"}, new int[]{4}, new int[]{R.layout.layout_navigator});
        sViewsWithIds = null;
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-element array in the slot order set up in the static block, and
        // the private constructor casts each slot to its view or child binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (DrawerLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
        );
        // The drawer and coordinator come from slots 1 and 0 through the superclass, and their
        // mapping tags are cleared once mapping is done.
        this.drawerLayout.setTag(null);
        this.layoutMain = (LayoutMainBinding) bindings[3];
        // Registers the include as a child of this binding, so it takes part in this binding's
        // rebinding.
        setContainedBinding(this.layoutMain);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.navigator = (LayoutNavigatorBinding) bindings[4];
        setContainedBinding(this.navigator);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Leaves only the full-rebind bit 4 set, which both masks in executeBindings test, so the
        // first pass pushes both variables, even if null, into the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 4 lies in both masks 0x6 and 0x5, so
            // every update runs.
            mDirtyFlags = 4;
        }
        layoutMain.invalidateAll();
        navigator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit here, or pending work in either included layout, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (layoutMain.hasPendingBindings()) {
                return true;
            }
            if (navigator.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 18 is the viewModel variable id, 9 the activity variable id
        boolean variableSet = true;
        if (18 == variableId) {
            setViewModel((MainViewModel) variable);
        } else if (9 == variableId) {
            setActivity((MainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 18 before scheduling the rebind that applies the new
        // value.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setActivity(@Nullable MainActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so any LiveData they observe follows this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutMain.setLifecycleOwner(lifecycleOwner);
        this.navigator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no slot is ever registered and no field change marks this
        // binding dirty.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a copy of the flags and clears them under the lock, so a setter running during
            // this pass sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        MainActivity activity = mActivity;
        // 0x6 is the activity bit 0x2 plus the full-rebind bit 0x4. For example, after setActivity
        // alone the flags are 0x2, so this block runs and the viewModel block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            layoutMain.setActivity(activity);
            navigator.setActivity(activity);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            layoutMain.setViewModel(viewModel);
            navigator.setViewModel(viewModel);
        }
        // Runs the children's bindings now, so their views show the values just set within this
        // same pass.
        executeBindingsOn(layoutMain);
        executeBindingsOn(navigator);
    }
}
