package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the gradient grid of the fit background gradient screen. mFragment and mViewModel are filled through
 * the subclass setters.
 */
public abstract class FragmentFitBackgroundBgGradientBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewGradient;

    protected app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p229h.GradientViewModel mViewModel;
    protected app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p229h.GradientFragment mFragment;

    public FragmentFitBackgroundBgGradientBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerViewGradient
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewGradient = recyclerViewGradient;
    }
}
