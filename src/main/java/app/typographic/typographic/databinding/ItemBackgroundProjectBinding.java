package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.BackgroundTemplateUI;

import com.base.adapter.recyclerview.viewholder.IBindingViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Holds the state of a saved project cell: the project, the item listener and the view holder
 * whose position a click reports.
 */
public abstract class ItemBackgroundProjectBinding extends ViewDataBinding {

    // variables
    protected BackgroundTemplateUI.Project project;
    protected OnItemRecyclerViewListener listener;
    protected IBindingViewHolder viewHolder;

    public ItemBackgroundProjectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
