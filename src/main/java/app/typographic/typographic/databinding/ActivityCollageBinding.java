/*
 * Declares the collage screen's view references, each assigned once by the constructor from views
 * a subclass passes in, together with the view model and activity fields that the subclass binds.
 * A subclass must pass its mapped views in this constructor's parameter order. Swapping two
 * parameters of the same type, such as the two ImageViews or the three FrameLayouts, still
 * compiles but binds the wrong view. Only setActivity is declared here, so each subclass decides
 * what a new activity changes.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.collage.CollageActivity;
import app.typographic.typographic.ui.collage.CollageViewModel;
import app.typographic.typographic.view.CollageView;

/**
 * Views of the collage screen: the toolbar with back and export, the collage itself and the
 * feature panel below it.
 */
public abstract class ActivityCollageBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final CollageView collageView;
    @NonNull
    public final FrameLayout contentGroup;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView actionButton;
    @NonNull
    public final FrameLayout featureContainer;
    @NonNull
    public final FrameLayout flFeature;
    @NonNull
    public final LinearLayout contentView;
    @NonNull
    public final LinearLayout navigatorView;
    @NonNull
    public final View toolbarContainer;
    @Bindable
    protected CollageViewModel mViewModel;
    @Bindable
    protected CollageActivity mActivity;

    /**
     * The constructor is protected, so only a generated subclass creates this binding.
     * _localFieldCount is the number of observable fields that subclass registers.
     */
    protected ActivityCollageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backButton
            , CollageView collageView
            , FrameLayout contentGroup
            , ConstraintLayout contentLayout
            , ImageView actionButton
            , FrameLayout featureContainer
            , FrameLayout flFeature
            , LinearLayout contentView
            , LinearLayout navigatorView
            , View toolbarContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.collageView = collageView;
        this.contentGroup = contentGroup;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.featureContainer = featureContainer;
        this.flFeature = flFeature;
        this.contentView = contentView;
        this.navigatorView = navigatorView;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * setActivity is abstract, so code holding only this base type can still set the activity. The
     * subclass chooses the dirty bit and the change notice that follow.
     */
    public abstract void setActivity(@Nullable CollageActivity activity);
}
