/*
 * Declares the binding type for a navigation layout made of a header image, four ItemNavigation
 * entries and their ConstraintLayout container. A MainActivity handles entry clicks, and a
 * MainViewModel's ad-loading LiveData controls whether navItemTwo shows, as
 * LayoutNavigatorBindingImpl applies.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.main.MainActivity;
import app.typographic.typographic.ui.main.MainViewModel;
import app.typographic.typographic.view.ItemNavigation;

public abstract class LayoutNavigatorBinding extends ViewDataBinding {
  public  final ImageView headerImage;
  public  final ItemNavigation navItemOne;
  public  final ItemNavigation navItemTwo;
  public  final ItemNavigation navItemThree;
  public  final ItemNavigation navItemFour;
  public  final ConstraintLayout navContainer;
  protected MainViewModel viewModel;
  protected MainActivity activity;

  /**
   * Argument order must match the casts in LayoutNavigatorBindingImpl's constructor, which take
   * these views from slots 1, 4, 2, 5, 3 and 0 of its bindings array.
   */
  public LayoutNavigatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, ItemNavigation navItemOne, ItemNavigation navItemTwo,
      ItemNavigation navItemThree, ItemNavigation navItemFour, ConstraintLayout navContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.navItemOne = navItemOne;
    this.navItemTwo = navItemTwo;
    this.navItemThree = navItemThree;
    this.navItemFour = navItemFour;
    this.navContainer = navContainer;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  public abstract void setActivity(MainActivity activity);

}
