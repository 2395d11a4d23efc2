/*
 * Base binding for the exit confirmation layout; it declares one bindable OnDialogListener field
 * and passes its construction arguments straight to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.base.listener.OnDialogListener;

public abstract class DialogConfirmExitBinding extends ViewDataBinding {
  @Bindable
  protected OnDialogListener mListener;

  public DialogConfirmExitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
