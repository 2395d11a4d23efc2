/*
 * Declares the four bindable variables of an export size row: the size, holder, listener and
 * selected positions. ItemExportSizeBindingImpl writes them through its setters and reads them
 * when it rebinds the title and image or handles a tap.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.sysutils.SizeConst;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

public abstract class ItemExportSizeBinding extends ViewDataBinding {
  @Bindable
  protected SizeConst mData;
  @Bindable
  protected IViewHolder mHolder;
  @Bindable
  protected OnItemRecyclerViewListener mListener;
  /**
   * Passed together with the holder's position to applyUiState when the image is bound.
   */
  @Bindable
  protected List<Integer> mSelections;

  public ItemExportSizeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
