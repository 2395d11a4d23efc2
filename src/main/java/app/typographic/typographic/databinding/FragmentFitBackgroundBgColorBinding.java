package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the color grid of the fit background color screen. mFragment and mViewModel are filled through the
 * subclass setters.
 */
public abstract class FragmentFitBackgroundBgColorBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView o0;

    protected app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g.ColorViewModel mViewModel;
    protected app.typographic.typographic.ui.creator.feature.background.fit.p226h0.p227b.p228g.ColorFragment mFragment;

    public FragmentFitBackgroundBgColorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView o0
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.o0 = o0;
    }
}
