/*
 * Declares the binding type for a layout with three clickable cards, a logo image, a content
 * ConstraintLayout and a bottom LinearLayout. It holds two variables: a MainActivity that receives
 * clicks, and a MainViewModel whose LiveData controls the bottom layout's visibility in
 * LayoutMainBindingImpl.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.main.MainActivity;
import app.typographic.typographic.ui.main.MainViewModel;

public abstract class LayoutMainBinding extends ViewDataBinding {
  public  final FrameLayout rootFrame;
  public  final CardView cardOne;
  public  final CardView cardTwo;
  public  final CardView cardThree;
  public  final ImageView logoImage;
  public  final ConstraintLayout contentLayout;
  protected MainActivity activity;
  protected MainViewModel viewModel;
  public  final LinearLayout bannerBottomLayout;

  /**
   * Argument order must match the casts that LayoutMainBindingImpl makes from its bindings array.
   * Reordering either side swaps views or fails with a ClassCastException.
   */
  public LayoutMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame, ConstraintLayout contentLayout, CardView cardOne, CardView cardTwo, CardView cardThree,
      Guideline g10, TextView offText, ImageView logoImage, LinearLayout bannerBottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.contentLayout = contentLayout;
    this.cardThree = cardThree;
    this.logoImage = logoImage;
    this.bannerBottomLayout = bannerBottomLayout;
  }

  public abstract void setActivity(MainActivity activity);

  public abstract void setViewModel(MainViewModel viewModel);

}
