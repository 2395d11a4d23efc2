package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.data.Quotes;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Holds the variables of a quote row: the quote, its view holder and the item listener. Every
 * field may be null.
 */
public abstract class ItemQuoteBinding extends ViewDataBinding {

    @Nullable
    protected Quotes.Item mQuote;
    @Nullable
    protected IViewHolder mViewHolder;
    @Nullable
    protected OnItemRecyclerViewListener mItemListener;

    public ItemQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
