/*
 * Base binding for a hand-draw editor layout whose root is a NestedScrollView; it exposes that
 * scroll view and keeps the HandDrawEditorFragment that the implementation's click handling calls.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.ui.creator.p240u1.p242b0.HandDrawEditorFragment;

public abstract class FragmentHandDrawEditorBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;

  protected HandDrawEditorFragment mFragment;

  public FragmentHandDrawEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }
}
