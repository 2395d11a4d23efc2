/*
 * Declares the variables a gradient image list item binds: an item click listener, a list of
 * positions, the view holder and the image item. They are held as nullable protected fields that a
 * subclass reads when it renders the views.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCollageGradientImageBinding extends ViewDataBinding {
    @Nullable
    protected  com.base.listener.OnItemRecyclerViewListener mItemListener;
 @Nullable
 protected  java.util.List<java.lang.Integer> mPositions;
 @Nullable
 protected  com.base.adapter.recyclerview.viewholder.IViewHolder mViewHolder;
 @Nullable
 protected  app.typographic.typographic.entities.ui.GradientUI.ImageItem mImageItem;
 public ItemCollageGradientImageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
