/*
 * Abstract base for the folder file row binding, keeping the holder, image listener and item as
 * protected fields that the subclass's setters write and its bind pass and click handler read.
 */
package app.typographic.typographic.databinding;

import android.view.View;

public abstract class ItemFolderFileBinding extends androidx.databinding.ViewDataBinding {
  protected com.base.adapter.recyclerview.viewholder.IViewHolder mViewHolder;
  protected app.typographic.typographic.statelisteners.OnImageListener mImageListener;
  protected app.typographic.typographic.entities.ui.FolderUI.Item mItem;

  public ItemFolderFileBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
