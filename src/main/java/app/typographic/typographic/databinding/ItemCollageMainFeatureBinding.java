/*
 * Declares the variables a main feature list item binds: its view holder, the main feature entry
 * and an item click listener. They are nullable protected fields without the m prefix that the
 * sibling bindings use.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCollageMainFeatureBinding extends ViewDataBinding {
    @Nullable
    protected  com.base.adapter.recyclerview.viewholder.IViewHolder viewHolder;
 @Nullable
 protected  app.typographic.typographic.entities.ui.CollageFeatureUI.MainFeature mainFeature;
 @Nullable
 protected  com.base.listener.OnItemRecyclerViewListener listener;
 public ItemCollageMainFeatureBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
