/*
 * Holds the background store screen's content layout and title view, both taken from the
 * subclass's mapped views. The view model and activity fields are marked @Bindable, so the
 * generated subclass announces changes to them through notifyPropertyChanged with ids 18 and 9.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.store.background.BackgroundStoreActivity;
import app.typographic.typographic.ui.store.background.BackgroundStoreViewModel;

import com.base.view.textview.ITextView;

/**
 * Base binding for the background store screen: a title bar over the container of the store's
 * fragments.
 */
public abstract class ActivityBackgroundStoreBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ITextView titleText;

  @Bindable
  protected BackgroundStoreViewModel viewModel;

  @Bindable
  protected BackgroundStoreActivity activity;

  public ActivityBackgroundStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ITextView titleText) {
    // _localFieldCount sizes the base's table of observed fields; the subclass passes 1, for the
    // query live data.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }
}
