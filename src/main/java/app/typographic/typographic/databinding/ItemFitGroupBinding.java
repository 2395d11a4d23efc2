/*
 * Abstract base for the group row binding: it holds the holder, positions list, listener and group
 * as protected fields that the subclass's setters write and its bind pass reads.
 */
package app.typographic.typographic.databinding;

import android.view.View;

public abstract class ItemFitGroupBinding extends androidx.databinding.ViewDataBinding {
  protected com.base.adapter.recyclerview.viewholder.IViewHolder mViewHolder;
  protected java.util.List<java.lang.Integer> mPositions;
  protected com.base.listener.OnItemRecyclerViewListener mListener;
  protected app.typographic.typographic.entities.ui.FitBackgroundUI.Group mGroup;

  public ItemFitGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
