/*
 * Declares the variables an image feature list item binds: the feature entry, its view holder and
 * an item click listener. They are held as nullable protected fields for a subclass to render.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCollageImageFeatureBinding extends ViewDataBinding {
    @Nullable
    protected  app.typographic.typographic.entities.ui.CollageFeatureUI.ImageFeature mImageFeature;
 @Nullable
 protected  com.base.adapter.recyclerview.viewholder.IViewHolder mViewHolder;
 @Nullable
 protected  com.base.listener.OnItemRecyclerViewListener mItemListener;
 public ItemCollageImageFeatureBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
