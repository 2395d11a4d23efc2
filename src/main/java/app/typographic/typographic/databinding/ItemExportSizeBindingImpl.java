/*
 * Binds a row listing one export size: a text view for its title and an image whose state depends
 * on the row's position and the selections. Setters store a variable, OR in its bit and request a
 * rebind; executeBindings takes and clears the bits under the lock and updates only the views
 * whose masks are hit. The listener affects no view; clicker reads it and the holder on each tap.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.bindingadapter.BindingAdapter;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;
import app.typographic.typographic.sysutils.SizeConst;
import app.typographic.typographic.sysutils.UiEnum;

import com.base.adapter.recyclerview.viewholder.IViewHolder;
import com.base.listener.OnItemRecyclerViewListener;

import java.util.List;

/**
 * One export size row: the size's title, and a check shown while its position is in the
 * selections.
 */
public class ItemExportSizeBindingImpl extends ItemExportSizeBinding implements OnClickListener.MyClick {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  // dirty flag: 0x1 holder, 0x2 listener, 0x4 selections, 0x8 data, 0x10 full rebind
  private long mDirtyFlags = -1L;

  public ItemExportSizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three bound views: the LinearLayout root at index 0, the title text at 1 and the image at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemExportSizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    // Replaces the initial all-ones flags with 0x10, so the first pass sets the title, the image
    // and the click callback.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is inside every mask in executeBindings, so dropping other pending bits here loses no
      // update.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids: 7 is the holder, 9 the listener, 14 the selections and 3 the size; anything else
    // returns false.
    if (7 == variableId) {
      setHolder((IViewHolder) variable);
    }
    else if (9 == variableId) {
      setListener((OnItemRecyclerViewListener) variable);
    }
    else if (14 == variableId) {
      setSelections((List<Integer>) variable);
    }
    else if (3 == variableId) {
      setData((SizeConst) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHolder(@Nullable IViewHolder Holder) {
    this.mHolder = Holder;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  public void setListener(@Nullable OnItemRecyclerViewListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  public void setSelections(@Nullable List<Integer> Selections) {
    this.mSelections = Selections;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  public void setData(@Nullable SizeConst Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    IViewHolder holder = mHolder;
    List<Integer> selections = mSelections;
    SizeConst data = mData;
    String dataTitle = null;
    // Stays 0 when the holder is null, so applyUiState then gets position 0.
    int holderAdapterPosition = 0;

    // 0x18 is the size bit 0x8 plus the full rebind 0x10.
    if ((dirtyFlags & 0x18L) != 0) {
      if (data != null) {
        // read data.title
        dataTitle = data.getTitle();
      }
    }
    // 0x15 is holder 0x1, selections 0x4 and full rebind 0x10; the listener bit 0x2 is left out
    // because it changes no view.
    if ((dirtyFlags & 0x15L) != 0) {
      if (holder != null) {
        // read holder.adapterPosition
        holderAdapterPosition = holder.getAdapterPosition();
      }
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // A null size writes null text, clearing any title left from an earlier row.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      // Example: a holder at position 2 with selections [0, 2] passes 2 and that list with
      // CHANGE_VISIBLE. The position is read only when this mask is hit, so it is refreshed only
      // by a new holder, new selections or a full rebind.
      BindingAdapter.applyUiState(this.mboundView2, holderAdapterPosition, selections, UiEnum.CHANGE_VISIBLE);
    }
  }

  @Override
  public final void clicker(int sourceId, View callbackArg_0) {
    // Listener and holder are read at tap time; a tap with either one unset is dropped.
    OnItemRecyclerViewListener listener = mListener;
    IViewHolder holder = mHolder;
    if (listener != null && holder != null) {
      listener.onItemClick(holder, holder.getAdapterPosition());
    }
  }
}
