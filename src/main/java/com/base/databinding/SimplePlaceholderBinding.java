/*
 * Abstract binding for the simple_placeholder layout, holding nine nullable variables. Each getter
 * returns its protected field, while subclasses decide in the abstract setters how a value is
 * stored. The static inflate and bind factories all work on R.layout.simple_placeholder. The
 * shorter overloads fill in DataBindingUtil's default component and then delegate to the longer
 * ones.
 */
package com.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;

import com.base.KMarkers;
import com.base.entities.BaseEntity;
import com.base.ui.mvvm.BindViewModel;

import java.util.HashMap;

public abstract class SimplePlaceholderBinding extends ViewDataBinding {
  protected BaseEntity mData;

  /**
   * Raw HashMap type, so no key or value type is checked.
   */
  protected HashMap mExpandable;

  protected String mHeader;

  protected RecyclerView mHolder;

  /**
   * Holds a Class object, not a listener instance.
   */
  protected Class mListener;

  protected String mPath;

  protected KMarkers mSelections;

  protected Boolean mStateSelection;

  protected BindViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * SimplePlaceholderBindingImpl passes 0.
   */
  public SimplePlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setData(@Nullable BaseEntity Data);

  @Nullable
  public BaseEntity getData() {
    return mData;
  }

  public abstract void setExpandable(@Nullable HashMap Expandable);

  @Nullable
  public HashMap getExpandable() {
    return mExpandable;
  }

  public abstract void setHeader(@Nullable String Header);

  @Nullable
  public String getHeader() {
    return mHeader;
  }

  public abstract void setHolder(@Nullable RecyclerView Holder);

  @Nullable
  public RecyclerView getHolder() {
    return mHolder;
  }

  public abstract void setListener(@Nullable Class Listener);

  @Nullable
  public Class getListener() {
    return mListener;
  }

  public abstract void setPath(@Nullable String Path);

  @Nullable
  public String getPath() {
    return mPath;
  }

  public abstract void setSelections(@Nullable KMarkers Selections);

  @Nullable
  public KMarkers getSelections() {
    return mSelections;
  }

  public abstract void setStateSelection(@Nullable Boolean StateSelection);

  @Nullable
  public Boolean getStateSelection() {
    return mStateSelection;
  }

  public abstract void setVm(@Nullable BindViewModel Vm);

  @Nullable
  public BindViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static SimplePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so the four-argument overload can inflate with the caller's
    // root and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimplePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; when attachToRoot is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<SimplePlaceholderBinding>inflateInternal(inflater, R.layout.simple_placeholder, root, attachToRoot, component);
  }

  @NonNull
  public static SimplePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimplePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<SimplePlaceholderBinding>inflateInternal(inflater, R.layout.simple_placeholder, null, false, component);
  }

  public static SimplePlaceholderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimplePlaceholderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on DataBinderMapperImpl mapping this layout id to
    // SimplePlaceholderBindingImpl. It does so only when the view's tag is the expected layout
    // tag; otherwise getDataBinder throws.
    return (SimplePlaceholderBinding)ViewDataBinding.bind(component, view, R.layout.simple_placeholder);
  }
}
