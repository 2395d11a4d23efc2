/*
 * Base binding for the fit-background radius adjuster layout. It exposes two ImageViews, a
 * FitCardView, an ISeekBar and an ITextView as final fields set once by the constructor, and it
 * holds the view model and fragment for a subclass to bind.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFitBackgroundAdjustRadiusBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final app.typographic.typographic.view.FitCardView cardView;
    @NonNull
    public final app.typographic.typographic.view.ISeekBar radiusSeekBar;
    @NonNull
    public final com.base.view.textview.ITextView radiusValueText;
    /**
     * These are protected binding variables that only a subclass assigns and reads; the
     * constructor leaves both null.
     */
    protected app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i.AdjustRadiusViewModel viewModel;
    protected app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p230i.AdjustRadiusFragment fragment;

    /**
     * The five view arguments are stored in parameter order, and _localFieldCount goes to
     * ViewDataBinding.
     */
    public FragmentFitBackgroundAdjustRadiusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage
        , ImageView previewImage
        , app.typographic.typographic.view.FitCardView cardView
        , app.typographic.typographic.view.ISeekBar radiusSeekBar
        , com.base.view.textview.ITextView radiusValueText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.previewImage = previewImage;
        this.cardView = cardView;
        this.radiusSeekBar = radiusSeekBar;
        this.radiusValueText = radiusValueText;
    }
}
