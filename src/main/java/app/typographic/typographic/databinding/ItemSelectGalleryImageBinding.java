/*
 * Declares the three variables a gallery image row binds, namely the gallery item, its view holder
 * and the item listener, for a subclass to assign; each field stays null until set.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.SelectImagesUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

/**
 * Holds one gallery image of the picker, its view holder and click listener.
 */
public abstract class ItemSelectGalleryImageBinding extends ViewDataBinding {
    protected SelectImagesUI.GalleryItem item;
    protected IViewHolder viewHolder;
    protected OnItemRecyclerViewListener itemListener;

    public ItemSelectGalleryImageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
