/*
 * Maps layout resource ids and layout tags to binding classes for the data binding runtime,
 * covering only the simple_placeholder layout. A layout id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant, and then the view's tag selects the binding
 * class. BR ids are turned back into names through InnerBrLookup. The dependency list adds the
 * library's base adapters mapper so that its ids resolve too.
 */
package com.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;

import com.base.databinding.SimplePlaceholderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_SIMPLEPLACEHOLDER = 1;

  /**
   * SparseIntArray.get yields 0 for a missing key, which is why the local constant starts at 1 and
   * each lookup tests for a value above zero.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_placeholder, LAYOUT_SIMPLEPLACEHOLDER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = null;
    // Returns null for any id with no entry in InnerBrLookup, for example 10 or above.
    tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SIMPLEPLACEHOLDER: {
          // Only the tag for the first layout variant is accepted; any other tag on a known layout
          // throws rather than returning null.
          if("layout/simple_placeholder_0".equals(tag)) {
            return new SimplePlaceholderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for simple_placeholder is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This overload never builds a binding: it returns null, or throws when the first view of a
    // known layout has no tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(10);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "expandable");
      sKeys.put(3, "header");
      sKeys.put(4, "holder");
      sKeys.put(5, "listener");
      sKeys.put(6, "path");
      sKeys.put(7, "selections");
      sKeys.put(8, "stateSelection");
      sKeys.put(9, "vm");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/simple_placeholder_0", R.layout.simple_placeholder);
    }
  }
}
