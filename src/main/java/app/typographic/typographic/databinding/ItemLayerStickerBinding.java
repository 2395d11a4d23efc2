/*
 * Declares the view handles and variable fields for a sticker layer row: three icon images and a
 * sticker preview, plus the positions, view holder, item and click listener that the
 * implementation reads while binding. The constructor passes the root and field count to
 * ViewDataBinding and stores the views it is given.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.StickerLayerUI;
import app.typographic.typographic.ui.creator.p240u1.p247e0.OnStickerLayerClickListener;
import app.typographic.typographic.view.StickerPreviewView;

import com.base.adapter.recyclerview.viewholder.IViewHolder;

import java.util.List;

public abstract class ItemLayerStickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageTop;

  @NonNull
  public final AppCompatImageView imageFlip;

  @NonNull
  public final AppCompatImageView imageLock;

  @NonNull
  public final StickerPreviewView stickerPreview;

  /**
   * These are compared with the row's adapter position when the implementation toggles a view with
   * UiEnum.CHANGE_VISIBLE.
   */
  protected List<Integer> mPositions;

  protected IViewHolder mViewHolder;

  protected StickerLayerUI.Item mItem;

  protected OnStickerLayerClickListener mClickListener;

  public ItemLayerStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageTop, AppCompatImageView imageFlip, AppCompatImageView imageLock,
      StickerPreviewView stickerPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTop = imageTop;
    this.imageFlip = imageFlip;
    this.imageLock = imageLock;
    this.stickerPreview = stickerPreview;
  }
}
