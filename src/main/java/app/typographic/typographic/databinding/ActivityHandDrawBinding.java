/*
 * Declares the hand-draw screen's views and bound variables, which ActivityHandDrawBindingImpl
 * fills in. Its constructor receives ten views from the Impl's bindings array and keeps five of
 * them as public fields, while mActivity and mViewModel are left to the Impl's setters.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.hand_draw.HandDrawActivity;
import app.typographic.typographic.ui.creator.hand_draw.HandDrawViewModel;
import app.typographic.typographic.view.handdraw.BrushSizeView;
import app.typographic.typographic.view.handdraw.HandDrawView;

public abstract class ActivityHandDrawBinding extends ViewDataBinding {
  public final FrameLayout rootFrame;

  public final HandDrawView handDrawView;

  public final AppCompatImageView undoButton;

  public final AppCompatImageView redoButton;

  public final View toolbarContainer;

  /**
   * Set through the Impl's setActivity and read by its clicker when a click arrives.
   */
  protected HandDrawActivity mActivity;

  protected HandDrawViewModel mViewModel;

  /**
   * _localFieldCount is the number of LiveData slots the subclass observes;
   * ActivityHandDrawBindingImpl passes 3.
   */
  public ActivityHandDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrushSizeView brushSizeView, ConstraintLayout constraintLayout, FrameLayout frameLayout,
      HandDrawView view, AppCompatImageView imageView, AppCompatImageView appCompatImageView,
      AppCompatImageView imageView2, LinearLayout linearLayout, NestedScrollView nestedScrollView,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = frameLayout;
    this.handDrawView = view;
    this.undoButton = imageView;
    this.redoButton = imageView2;
    this.toolbarContainer = view2;
  }
}
