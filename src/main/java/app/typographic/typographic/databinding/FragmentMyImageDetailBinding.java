/*
 * Base binding for an image detail layout that exposes the back and preview images, the delete,
 * edit and share layouts and a divider as public final fields for direct use.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.folder.p285n.DetailFragment;
import app.typographic.typographic.ui.folder.p285n.DetailViewModel;

/**
 * Exposes two images, three layouts and a divider. Nothing in this class sets viewModel or
 * detailFragment, so both stay null until a subclass assigns them.
 */
public abstract class FragmentMyImageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final View divider;

  protected DetailViewModel viewModel;

  protected DetailFragment detailFragment;

  /**
   * Each view argument is copied to the field of the same name, and _localFieldCount passes
   * unchanged to ViewDataBinding; no variable is assigned here.
   */
  public FragmentMyImageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView imgPreview, LinearLayout btnDelete,
      LinearLayout btnEdit, LinearLayout btnShare, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgPreview = imgPreview;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnShare = btnShare;
    this.divider = divider;
  }
}
