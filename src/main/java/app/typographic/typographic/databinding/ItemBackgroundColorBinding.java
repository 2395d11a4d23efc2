/*
 * Base for a background color list item binding. It holds the listener, view holder, selected
 * positions and color that the Impl subclass reads to tint the card, apply position state and
 * report clicks.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.BackgroundTemplateUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemBackgroundColorBinding extends ViewDataBinding {

    // variables
    protected OnItemRecyclerViewListener listener;
    protected IViewHolder viewHolder;
    protected List<Integer> positions;
    protected BackgroundTemplateUI.Color color;

    public ItemBackgroundColorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
