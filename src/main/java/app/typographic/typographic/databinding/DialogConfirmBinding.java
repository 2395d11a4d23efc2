/*
 * Base binding for the generic confirm dialog, declaring four bindable values: the dialog that
 * receives clicks and three strings for the subtitle, the button text and the message.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ConfirmDialog;

public abstract class DialogConfirmBinding extends ViewDataBinding {
  @Bindable
  protected ConfirmDialog mDialog;
  @Bindable
  protected String mSubtitle;
  @Bindable
  protected String mButtonText;
  @Bindable
  protected String mMessage;

  public DialogConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
