/*
 * Base binding for the change-language dialog layout: it holds the bindable dialog that click
 * handling reads and leaves storing it to a subclass.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.edit_helper.dialogs.ChangeLanguageDialog;

public abstract class DialogChangeLanguageBinding extends ViewDataBinding {
  /**
   * The implementation reads this at click time, so replacing the dialog redirects later clicks.
   */
  @Bindable
  protected ChangeLanguageDialog mDialog;

  public DialogChangeLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDialog(@Nullable ChangeLanguageDialog dialog);
}
