/*
 * Declares the variables of a selected-image row, namely the item, its view holder and the item
 * listener, which stay null until a subclass assigns them. The constructor takes the close button
 * view and keeps it as a public final field, so code outside the binding can reach it directly.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.SelectImagesUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Holds one picked image of the selection strip, its view holder and click listener.
 */
public abstract class ItemSelectItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView buttonClose;
    protected SelectImagesUI.SelectItem item;
    protected IViewHolder viewHolder;
    protected OnItemRecyclerViewListener itemListener;

    public ItemSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView buttonClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClose = buttonClose;
    }
}
