/*
 * Holds the main screen's drawer and coordinator layouts as public fields, plus protected activity
 * and view-model variables for a subclass to set.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.typographic.typographic.ui.main.MainActivity;
import app.typographic.typographic.ui.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final CoordinatorLayout coordinatorLayout;

  protected MainActivity mActivity;

  protected MainViewModel mViewModel;

  /**
   * Both layouts are stored as passed, and _localFieldCount goes unchanged to ViewDataBinding.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.coordinatorLayout = coordinatorLayout;
  }
}
