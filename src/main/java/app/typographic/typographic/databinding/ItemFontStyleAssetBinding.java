/*
 * Base binding for a bundled-asset font row, exposing the icon and name text views and holding the
 * asset, view holder, item listener and selected positions that its implementation's setters fill.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.entities.ui.FontStyleUI;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemFontStyleAssetBinding extends ViewDataBinding {
  public final AppCompatImageView icon;
  public final AppCompatTextView nameText;
  protected FontStyleUI.Asset mAsset;
  protected IViewHolder mViewHolder;
  protected OnItemRecyclerViewListener mListener;
  protected List<Integer> mSelectedPositions;
  /**
   * The implementation passes the views in binding slots 2 and 1 as icon and nameText.
   */
  public ItemFontStyleAssetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
  }
}
