/*
 * Concrete binding for the adjust screen. It finds its views, sends back-button clicks to
 * onBackPressed and action-button clicks to onResetRequested on the bound AdjustActivity, and
 * tracks pending work in a dirty-flag mask. Setting the activity or invalidating marks bits and
 * requests a rebind. executeBindings consumes the mask and attaches the two click listeners only
 * when the invalidate bit is set.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.AdjustActivity;
import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.AdjustViewModel;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public class ActivityAdjustBindingImpl extends ActivityAdjustBinding implements OnClickListener.MyClick {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots 3 to 7 of the eight-element bindings array; slots 0 to 2 (root frame,
     * back button, action button) come from tagged views.
     */
    private static final SparseIntArray idIndexMap;

    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.n, 3);
        idIndexMap.put(R.id.toolbarContainer, 4);
        idIndexMap.put(R.id.z, 5);
        idIndexMap.put(R.id.m0, 6);
        idIndexMap.put(R.id.frAdjustProgress, 7);
    }

    private final View.OnClickListener actionClickListener;
    private final ImageView backButton;
    private final View.OnClickListener backClickListener;
    private final FrameLayout frameLayout;
    /**
     * Bit 4 requests listener attachment and bit 2 records an activity change; any nonzero value
     * counts as pending.
     */
    private long dirtyFlags;

    public ActivityAdjustBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, idIndexMap));
    }

    private ActivityAdjustBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (ImageView) bindings[2], (FrameLayout) bindings[7],
                (GPUImageView) bindings[5], (RecyclerView) bindings[6], (View) bindings[4]);
        this.dirtyFlags = -1;
        // The action button is bindings[2], which the superclass constructor stores, so its tag
        // can only be cleared once super returns.
        this.actionButton.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.setRootTag(root);
        this.backClickListener = new OnClickListener(this, 1);
        this.actionClickListener = new OnClickListener(this, 2);
        this.invalidateAll();
    }

    @Override
    public final void clicker(int id, View view) {
        AdjustActivity activity;
        // Clicks made before an activity is bound, or after it is set to null, do nothing.
        if (id == 1) {
            activity = this.adjustActivity;
            if (activity != null) {
                activity.onBackPressed();
            }
        } else if (id == 2) {
            activity = this.adjustActivity;
            if (activity != null) {
                activity.onResetRequested();
            }
        }
    }

    public void setAdjustActivity(AdjustActivity adjustActivity) {
        this.adjustActivity = adjustActivity;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }

        // Uses the same property id 9 that setVariable maps to the activity.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // A mask of 2 alone, as left by a later activity change, skips this block; the listeners
        // still reach the new activity because clicker reads the field on each click.
        if ((flags & 4) != 0) {
            this.actionButton.setOnClickListener(this.actionClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }

        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Id 0x12 routes to an empty setter, so a bound view model has no effect; any id other
        // than it or 0x09 returns false.
        if (0x12 == variableId) {
            this.setViewModel(((AdjustViewModel) variable));
        } else {
            if (0x09 != variableId) {
                return false;
            }

            this.setAdjustActivity(((AdjustActivity) variable));
        }

        return true;
    }

    public void setViewModel(AdjustViewModel viewModel) {
    }
}
