package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the background load error layout, which declares no variables.
 */
public abstract class DialogErrorLoadBackgroundImageBinding extends ViewDataBinding {

  public DialogErrorLoadBackgroundImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
