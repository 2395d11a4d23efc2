/*
 * Declares the variable fields for a more-fonts row: the fonts type, an item listener and a
 * RecyclerView view holder, which subclasses set. It declares no view handles, and the constructor
 * only forwards the component, root and field count to ViewDataBinding.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.entities.type.MoreFontsType;

import com.base.listener.OnItemRecyclerViewListener;

public abstract class ItemMoreFontsBinding extends ViewDataBinding {
  protected MoreFontsType mFontsType;

  protected OnItemRecyclerViewListener mListener;

  protected RecyclerView.ViewHolder mViewHolder;

  public ItemMoreFontsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
