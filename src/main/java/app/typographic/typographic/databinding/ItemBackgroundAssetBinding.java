/*
 * Base for a background asset list item binding. It holds the click listener, view holder,
 * selected positions and asset that the Impl subclass reads when it binds views and handles
 * clicks.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.BackgroundTemplateUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemBackgroundAssetBinding extends ViewDataBinding {

    // variables
    protected OnItemRecyclerViewListener listener;
    protected IViewHolder viewHolder;
    /**
     * Passed to applyUiState together with the holder's adapter position.
     */
    protected List<Integer> positions;
    protected BackgroundTemplateUI.Asset asset;

    public ItemBackgroundAssetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
