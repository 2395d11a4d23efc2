/*
 * Base binding for a layout that is a single RecyclerView of quotes, exposed as quotesList with no
 * declared variables.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentItemQuotesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView quotesList;

  public FragmentItemQuotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView quotesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quotesList = quotesList;
  }
}
