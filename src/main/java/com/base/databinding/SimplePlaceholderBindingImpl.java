/*
 * Concrete binding for simple_placeholder that stores its nine variables but writes none of them
 * to views. The constructor maps the single root view, retags it and marks the binding dirty.
 * requestRebind later leads the runtime to call executeBindings, which only clears the dirty
 * flags. setVariable routes a BR id to the matching typed setter.
 */
package com.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.BR;
import com.base.KMarkers;
import com.base.entities.BaseEntity;
import com.base.ui.mvvm.BindViewModel;

import java.util.HashMap;

public class SimplePlaceholderBindingImpl extends SimplePlaceholderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final View mboundView0;

  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll replaces the value with 0x200.
   */
  private long mDirtyFlags = -1L;

  public SimplePlaceholderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for one slot, which is filled with the root view because no ids or
    // includes are listed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private SimplePlaceholderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields are registered, so no observable change is routed here, and onFieldChange
    // just returns false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.view.View) bindings[0];
    // Replaces the layout tag that DataBinderMapperImpl checked, so once bound the view's tag
    // reads placeholder.
    this.mboundView0.setTag("placeholder");

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings runs, since invalidateAll leaves 0x200 and
      // only executeBindings sets the flags to zero.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Ids not listed here, such as BR.title or BR.message, leave this false, which tells the
    // caller the variable is not part of this layout. A value of the wrong type fails its cast
    // with ClassCastException.
    boolean variableSet = true;
      if (BR.path == variableId) {
        setPath((String) variable);
      }
      else if (BR.vm == variableId) {
        setVm((BindViewModel) variable);
      }
      else if (BR.header == variableId) {
        setHeader((String) variable);
      }
      else if (BR.expandable == variableId) {
        setExpandable((HashMap) variable);
      }
      else if (BR.stateSelection == variableId) {
        setStateSelection((Boolean) variable);
      }
      else if (BR.listener == variableId) {
        setListener((Class) variable);
      }
      else if (BR.selections == variableId) {
        setSelections((KMarkers) variable);
      }
      else if (BR.holder == variableId) {
        setHolder((RecyclerView) variable);
      }
      else if (BR.data == variableId) {
        setData((BaseEntity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setData(@Nullable BaseEntity Data) {
    // Setters only store the value: they set no dirty bit and request no rebind, so nothing
    // changes on screen.
    this.mData = Data;
  }

  @Override
  public void setExpandable(@Nullable HashMap Expandable) {
    this.mExpandable = Expandable;
  }

  @Override
  public void setHeader(@Nullable String Header) {
    this.mHeader = Header;
  }

  @Override
  public void setHolder(@Nullable RecyclerView Holder) {
    this.mHolder = Holder;
  }

  @Override
  public void setListener(@Nullable Class Listener) {
    this.mListener = Listener;
  }

  @Override
  public void setPath(@Nullable String Path) {
    this.mPath = Path;
  }

  @Override
  public void setSelections(@Nullable KMarkers Selections) {
    this.mSelections = Selections;
  }

  @Override
  public void setStateSelection(@Nullable Boolean StateSelection) {
    this.mStateSelection = StateSelection;
  }

  @Override
  public void setVm(@Nullable BindViewModel Vm) {
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
