/*
 * Base binding for a section title row, exposing its title text view and holding a
 * FontStyleUI.Title value for an implementation to bind.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.FontStyleUI;

public abstract class ItemFontStyleTitleBinding extends ViewDataBinding {
  public final AppCompatTextView titleText;
  protected FontStyleUI.Title title;
  public ItemFontStyleTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
