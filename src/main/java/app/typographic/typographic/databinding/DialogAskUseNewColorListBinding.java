/*
 * Declares what callers of this binding see: the RecyclerView that the subclass constructor passes
 * in, and the dialog field that the subclass's setDialog stores and marks dirty. setDialog is
 * abstract here, so every subclass must implement it.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.edit_helper.dialogs.AskUseNewColorListDialog;

/**
 * Binding for the one-time colour list question. The dialog (variable 9) receives both answers.
 */
public abstract class DialogAskUseNewColorListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  @Bindable
  protected AskUseNewColorListDialog mDialog;

  public DialogAskUseNewColorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setDialog(AskUseNewColorListDialog dialog);
}
