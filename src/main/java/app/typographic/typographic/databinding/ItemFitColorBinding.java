package app.typographic.typographic.databinding;

import android.view.View;

/**
 * Holds the variables of a background color swatch. Subclasses assign them and schedule rebinds.
 */
public abstract class ItemFitColorBinding extends androidx.databinding.ViewDataBinding {
  protected com.base.adapter.recyclerview.viewholder.IViewHolder mViewHolder;
  protected java.util.List<java.lang.Integer> mPositions;
  protected com.base.listener.OnItemRecyclerViewListener mListener;
  protected app.typographic.typographic.entities.ui.FitBackgroundUI.Color mColor;

  public ItemFitColorBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
