/*
 * Declares the abstract base binding for the creator screen, which holds final references to the
 * layout's views for code that uses the binding. A subclass constructor passes in the views, and
 * this constructor stores fourteen of them as public fields, while the app bar, coordinator,
 * constraint and linear layouts it also receives are not kept. It also declares the protected
 * activity and view model fields for a subclass to fill.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.CreatorActivity;
import app.typographic.typographic.ui.creator.CreatorViewModel;
import app.typographic.typographic.view.IBackgroundImageView;
import app.typographic.typographic.view.ZoomStickerView;

import com.base.view.textview.ITextView;
import com.google.android.material.appbar.AppBarLayout;
import com.callaro.layout.zoomablelayout.ZoomableLayout;

public abstract class ActivityCreatorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ITextView firstTextView;

  @NonNull
  public final ITextView secondTextView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  /**
   * Typed as IBackgroundImageView, so callers use that type's methods rather than a platform
   * view's.
   */
  @NonNull
  public final IBackgroundImageView backgroundImageView;

  @NonNull
  public final AppCompatImageView firstAppCompatImageView;

  @NonNull
  public final AppCompatImageView secondAppCompatImageView;

  @NonNull
  public final ZoomStickerView zoomStickerView;

  @NonNull
  public final View overlayView;

  @NonNull
  public final ZoomableLayout zoomableLayout;

  @NonNull
  public final FrameLayout fourthFrameLayout;

  /**
   * Stays null until a subclass assigns it. Nothing in this class sets it or viewModel.
   */
  protected CreatorActivity activity;

  /**
   * Shares the lifecycle of activity: it holds whatever a subclass assigns, or null.
   */
  protected CreatorViewModel viewModel;

  public ActivityCreatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView imageView, ITextView firstTextView,
      ITextView secondTextView, CoordinatorLayout coordinatorLayout, ConstraintLayout constraintLayout,
      ImageView secondImageView, FrameLayout firstFrameLayout, FrameLayout secondFrameLayout,
      FrameLayout thirdFrameLayout, IBackgroundImageView backgroundImageView,
      AppCompatImageView firstAppCompatImageView, AppCompatImageView secondAppCompatImageView,
      LinearLayout linearLayout, ZoomStickerView zoomStickerView, View overlayView,
      ZoomableLayout zoomableLayout, FrameLayout fourthFrameLayout) {
    // Passes the binding component, root and local field count straight to ViewDataBinding before
    // any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.secondImageView = secondImageView;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.thirdFrameLayout = thirdFrameLayout;
    this.backgroundImageView = backgroundImageView;
    this.firstAppCompatImageView = firstAppCompatImageView;
    this.secondAppCompatImageView = secondAppCompatImageView;
    this.zoomStickerView = zoomStickerView;
    this.overlayView = overlayView;
    this.zoomableLayout = zoomableLayout;
    this.fourthFrameLayout = fourthFrameLayout;
  }
}
