/*
 * Declares the variables of the transparent-background item binding: a click listener, a list of
 * integer ids and the view holder, all set and read by the implementation class.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemBackgroundTransparentBinding extends androidx.databinding.ViewDataBinding {
    protected OnItemRecyclerViewListener mListener;
    protected java.util.List<java.lang.Integer> mIds;
    protected com.base.adapter.recyclerview.viewholder.IViewHolder mViewHolder;

    public ItemBackgroundTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
