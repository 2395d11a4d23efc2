/*
 * Abstract binding for the style store item layout. The subclass passes in the font list, spinner
 * and state view, and only the state view is kept as a public field. The protected viewModel and
 * fragment fields hold the variables that subclass binds.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.store.style.p293o.FontStoreItemFragment;
import app.typographic.typographic.ui.store.style.p293o.FontStoreItemViewModel;

import com.base.view.stateview.StateView;

public abstract class FragmentTextStyleStoreItemBinding extends ViewDataBinding {

    public final StateView stateView;

    protected FontStoreItemViewModel viewModel;

    protected FontStoreItemFragment fragment;

    public FragmentTextStyleStoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView fontsList, AppCompatSpinner tfSpinner, StateView stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateView = stateView;
    }
}
