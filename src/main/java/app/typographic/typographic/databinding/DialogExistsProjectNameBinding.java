/*
 * Abstract base for the existing-project-name dialog binding. It holds the ExistsProjectDialog
 * that the implementation reads on each click.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ExistsProjectDialog;

public abstract class DialogExistsProjectNameBinding extends ViewDataBinding {
  @Bindable
  protected ExistsProjectDialog mDialog;

  public DialogExistsProjectNameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
