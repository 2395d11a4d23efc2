/*
 * Declares the binding type for a layout that exposes its root LinearLayout as backgroundLayout.
 * The layout's visibility follows a nullable Boolean passed to setVisible, and
 * LayoutBackgroundColorsBindingImpl applies it.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutBackgroundColorsBinding extends ViewDataBinding {
  protected Boolean visible;
  public  final LinearLayout backgroundLayout;

  public LayoutBackgroundColorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backgroundLayout, RecyclerView colorsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayout = backgroundLayout;
  }

  public abstract void setVisible(Boolean visible);

}
