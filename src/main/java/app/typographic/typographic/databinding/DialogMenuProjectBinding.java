/*
 * Abstract base for the project menu dialog binding. It holds the MenuProjectDialog whose three
 * option handlers the implementation calls.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.MenuProjectDialog;

public abstract class DialogMenuProjectBinding extends ViewDataBinding {
  @Bindable
  protected MenuProjectDialog mDialog;

  public DialogMenuProjectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
