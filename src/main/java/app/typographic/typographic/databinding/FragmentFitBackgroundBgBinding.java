package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views with ids of the fit background screen: the sub-screen container and the group list.
 * mFragment and mViewModel are filled through the subclass setters.
 */
public abstract class FragmentFitBackgroundBgBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frSubReplace;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewGroup;

    protected app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundViewModel mViewModel;
    protected app.typographic.typographic.ui.creator.feature.background.fit.base.background.BackgroundFragment mFragment;

    public FragmentFitBackgroundBgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frSubReplace
        , androidx.recyclerview.widget.RecyclerView recyclerViewGroup
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frSubReplace = frSubReplace;
        this.recyclerViewGroup = recyclerViewGroup;
    }
}
