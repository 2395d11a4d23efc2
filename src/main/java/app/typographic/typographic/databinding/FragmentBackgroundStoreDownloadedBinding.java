/*
 * Abstract binding for the downloaded-backgrounds layout. It exposes its StateView as the final
 * field statusView and holds the BGStoreDownloadedViewModel variable whose state the
 * implementation shows in that view.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.ui.store.background.home.downloaded.BGStoreDownloadedViewModel;

import com.base.view.stateview.StateView;

public abstract class FragmentBackgroundStoreDownloadedBinding extends ViewDataBinding {

    public final StateView statusView;

    // binder variables
    protected BGStoreDownloadedViewModel viewModel;

    /**
     * The StateView argument becomes statusView. The subclass passes slot 1 as the RecyclerView
     * and slot 0 as the StateView.
     */
    public FragmentBackgroundStoreDownloadedBinding(Object _bindingComponent,
                                                    View _root,
                                                    int _localFieldCount,
                                                    RecyclerView _recyclerView,
                                                    StateView _statusView) {
        super( _bindingComponent, _root, _localFieldCount);
        this.statusView = _statusView;
    }

}
