/*
 * Abstract base whose fields are written only through the setters of ItemEmojiItemBindingImpl.
 * Each field may be null: the subclass then passes a null image path or drops taps.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.EmojiUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Variables for an emoji: the emoji, its view holder and the item listener.
 */
public abstract class ItemEmojiItemBinding extends ViewDataBinding {
    @Nullable
    protected EmojiUI.Item mData;
    @Nullable
    protected IViewHolder mViewHolder;
    @Nullable
    protected OnItemRecyclerViewListener mItemListener;

    public ItemEmojiItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
