/*
 * Base binding for the delete confirmation layout, with two bindable values: the dialog that
 * handles clicks and the message string shown in its text view.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteDialog;

public abstract class DialogConfirmDeleteBinding extends ViewDataBinding {
  @Bindable
  protected ConfirmDeleteDialog mDialog;
  @Bindable
  protected String mMessage;

  public DialogConfirmDeleteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
