/*
 * Declares the views and bound variables of the detail image screen for a subclass that fills the
 * view fields from the inflated layout and binds them.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.save.detail.DetailImageActivity;
import app.typographic.typographic.ui.save.detail.DetailImageViewModel;

public abstract class ActivityDetailImageBinding extends ViewDataBinding {
    /**
     * Protected so a subclass can read them while binding; nothing in this class assigns them.
     */
    protected DetailImageViewModel viewModel;
    protected DetailImageActivity activity;

    // views
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final AppCompatImageView previewImage;
    @NonNull
    public final AppCompatImageView zoomImage;

    public ActivityDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout constraintLayout
        , AppCompatImageView previewImage
        , AppCompatImageView zoomImage
    ) {
        // _localFieldCount tells the base class how many observed fields a subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.previewImage = previewImage;
        this.zoomImage = zoomImage;
    }
}
