/*
 * Declares the variables a collage layout list item binds: the item click listener, the layout
 * entry, the view holder and a list of positions. It also exposes the preview image as a public
 * final field.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCollageLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView previewView;
    @Nullable
    protected  com.base.listener.OnItemRecyclerViewListener mItemListener;
 @Nullable
 protected  app.typographic.typographic.entities.ui.CollageFeatureUI.Layout mLayout;
 @Nullable
 protected  com.base.adapter.recyclerview.viewholder.IViewHolder mViewHolder;
 @Nullable
 protected  java.util.List<java.lang.Integer> mPositions;
 /**
  * The subclass passes the preview view in, taken from binding index 1.
  */
 public ItemCollageLayoutBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        ,androidx.appcompat.widget.AppCompatImageView previewView) {
        super(bindingComponent, root, localFieldCount);
        this.previewView = previewView;
    }

}
