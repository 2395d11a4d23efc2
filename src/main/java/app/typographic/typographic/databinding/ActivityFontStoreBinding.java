/*
 * Holds the font store screen's card, image and divider views together with the bindable view
 * model and activity for a concrete binding subclass. The constructor receives six views and keeps
 * three as public final fields.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.typographic.typographic.ui.store.style.FontStoreActivity;
import app.typographic.typographic.ui.store.style.FontStoreViewModel;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityFontStoreBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View dividerView;

  /**
   * These two bindable fields use the m prefix, so subclass code refers to them as mViewModel and
   * mActivity.
   */
  @Bindable
  protected FontStoreViewModel mViewModel;

  @Bindable
  protected FontStoreActivity mActivity;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which is given the number of observer slots
   * the subclass uses.
   */
  public ActivityFontStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout rootLayout, ImageView imageView, TabLayout tabLayout,
      View dividerView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageView = imageView;
    this.dividerView = dividerView;
  }
}
