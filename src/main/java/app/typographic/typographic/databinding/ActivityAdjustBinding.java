/*
 * Abstract base binding for the adjust screen. The constructor hands binding state to
 * ViewDataBinding and stores the action button, progress layout and toolbar container as public
 * fields; the toolbar, GPU image view and recycler view are not stored.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.creator.feature.background.filter.adjustactivity.adjust.AdjustActivity;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class ActivityAdjustBinding extends ViewDataBinding {
    public final FrameLayout progressLayout;
    /**
     * Assigned here rather than in the subclass, which is why the subclass constructor can clear
     * its tag through this inherited field right after super returns.
     */
    public final ImageView actionButton;
    public final View toolbarContainer;
    protected AdjustActivity adjustActivity;

    public ActivityAdjustBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout toolbar,
                                 ImageView actionButton, FrameLayout progressLayout, GPUImageView gpuImageView,
                                 RecyclerView recyclerView, View toolbarContainer) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.progressLayout = progressLayout;
        this.toolbarContainer = toolbarContainer;
    }
}
