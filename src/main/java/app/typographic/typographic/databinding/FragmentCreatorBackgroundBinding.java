/*
 * Holds public final references to six ItemView entries and a NestedScrollView, plus a protected
 * slot for a BackgroundFragment2 that a subclass can fill.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.background.BackgroundFragment2;
import app.typographic.typographic.view.ItemView;

public abstract class FragmentCreatorBackgroundBinding extends ViewDataBinding {

  /**
   * Protected and never assigned here, so it stays null until a subclass sets it.
   */
  protected BackgroundFragment2 mFragment;

  public final ItemView itemFifth;

  public final ItemView itemFirst;

  public final ItemView itemFourth;

  public final ItemView itemSecond;

  public final ItemView itemSixth;

  public final ItemView itemThird;

  public final NestedScrollView scrollView;

  /**
   * Fields are assigned by name rather than by argument order, which runs fifth, first, fourth,
   * second, sixth, then third.
   */
  public FragmentCreatorBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemView itemFifth, ItemView itemFirst, ItemView itemFourth,
      ItemView itemSecond, ItemView itemSixth, ItemView itemThird, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFifth = itemFifth;
    this.itemFirst = itemFirst;
    this.itemFourth = itemFourth;
    this.itemSecond = itemSecond;
    this.itemSixth = itemSixth;
    this.itemThird = itemThird;
    this.scrollView = scrollView;
  }
}
