/*
 * Abstract binding for the online background store layout: the subclass maps the views and passes
 * them in, this constructor keeps only the StateView in a public field, and mViewModel holds the
 * view model that subclasses bind.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.store.background.p290d.p292d.BGStoreOnlineViewModel;

import com.base.view.stateview.StateView;

public abstract class FragmentBackgroundStoreOnlineBinding extends ViewDataBinding {
    public final StateView stateView;
    protected BGStoreOnlineViewModel mViewModel;
    public FragmentBackgroundStoreOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView preview, StateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateView = stateView;
    }
}
