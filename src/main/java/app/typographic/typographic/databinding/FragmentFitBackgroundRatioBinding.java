/*
 * Holds the single AspectRatioRecyclerView of a fit-background ratio layout and passes the binding
 * component, root and observed-field count straight to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;

public abstract class FragmentFitBackgroundRatioBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioRecyclerView aspectRatioView;

  public FragmentFitBackgroundRatioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AspectRatioRecyclerView aspectRatioView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aspectRatioView = aspectRatioView;
  }
}
