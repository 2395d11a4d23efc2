/*
 * Base binding for the add row: it has no named child views and only holds a view holder and an
 * item listener, which its implementation's setters assign.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemFontStyleAddBinding extends ViewDataBinding {
  protected IViewHolder mViewHolder;
  protected OnItemRecyclerViewListener mListener;
  public ItemFontStyleAddBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
