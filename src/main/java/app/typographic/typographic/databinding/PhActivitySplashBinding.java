/*
 * Declares a binding over an ImageView and a ProgressBar with no variables. The constructor
 * forwards only the component, root and local field count.
 */
package app.typographic.typographic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class PhActivitySplashBinding extends ViewDataBinding {

  public PhActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageViewLogo, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
