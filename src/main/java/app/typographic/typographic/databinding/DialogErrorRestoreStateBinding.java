package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ErrorRestoreStateDialog;

/**
 * Binding for the restore error layout. It holds only the dialog its OK button closes.
 */
public abstract class DialogErrorRestoreStateBinding extends ViewDataBinding {
  @Bindable
  protected ErrorRestoreStateDialog mDialog;

  public DialogErrorRestoreStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
