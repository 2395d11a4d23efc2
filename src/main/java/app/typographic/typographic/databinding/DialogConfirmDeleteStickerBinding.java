/*
 * Base binding for the delete-sticker confirmation layout, holding the one bindable dialog that
 * the implementation dismisses or confirms when its views are clicked.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteStickerDialog;

public abstract class DialogConfirmDeleteStickerBinding extends ViewDataBinding {
  @Bindable
  protected ConfirmDeleteStickerDialog mDialog;

  public DialogConfirmDeleteStickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
