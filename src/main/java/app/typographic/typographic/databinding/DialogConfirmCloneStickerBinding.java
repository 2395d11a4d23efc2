/*
 * Base binding for the clone-sticker confirmation layout, holding the single bindable dialog whose
 * dismiss and confirm methods the implementation calls on clicks.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ConfirmCloneStickerDialog;

public abstract class DialogConfirmCloneStickerBinding extends ViewDataBinding {
  @Bindable
  protected ConfirmCloneStickerDialog mDialog;

  public DialogConfirmCloneStickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
