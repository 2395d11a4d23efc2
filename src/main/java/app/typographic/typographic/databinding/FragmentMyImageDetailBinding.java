package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.folder.p285n.DetailFragment;
import app.typographic.typographic.ui.folder.p285n.DetailViewModel;

/**
 * Exposes two images, three layouts and a divider. Nothing in this class sets mViewModel or
 * mFragment, so both stay null until a subclass assigns them.
 */
public abstract class FragmentMyImageDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final LinearLayout thirdLayout;

  @NonNull
  public final View divider;

  protected DetailViewModel mViewModel;

  protected DetailFragment mFragment;

  /**
   * Each view goes into the field of the same name. Passing two views in the wrong order swaps
   * those fields without any error.
   */
  public FragmentMyImageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView secondImage, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.divider = divider;
  }
}
