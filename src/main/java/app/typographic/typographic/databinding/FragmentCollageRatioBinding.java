/*
 * Holds a public final reference to an AspectRatioRecyclerView, which a subclass constructor
 * passes in along with the binding component, root view and observed-field count.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;

public abstract class FragmentCollageRatioBinding extends ViewDataBinding {

  public final AspectRatioRecyclerView recyclerView;

  public FragmentCollageRatioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AspectRatioRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
