/*
 * Abstract base for the folder title row binding, holding the title and a listener as protected
 * fields for the subclass; it declares no holder field.
 */
package app.typographic.typographic.databinding;

import android.view.View;

public abstract class ItemFolderTitleBinding extends androidx.databinding.ViewDataBinding {
  protected app.typographic.typographic.entities.ui.FolderUI.Title mTitle;
  protected com.base.listener.OnItemRecyclerViewListener mListener;

  public ItemFolderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
