/*
 * Binds a layout with one mapped view, the AspectRatioRecyclerView, and no observed fields. The
 * constructor marks the binding dirty, and each binding pass only clears that flag without
 * touching the view.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.aspectratiorecyclerviewlib.aspectratio.AspectRatioRecyclerView;

public class FragmentCollageRatioBindingImpl extends FragmentCollageRatioBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts as -1L, with all bits set, so the binding reads as pending until the constructor's
   * invalidateAll narrows it to the single 0x1 bit.
   */
  private long mDirtyFlags = -1L;

  public FragmentCollageRatioBindingImpl(DataBindingComponent bindingComponent, View root) {
    // A one-slot array is enough because the only view in play is the recycler view, which the
    // private constructor casts from bindings[0].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private FragmentCollageRatioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing is observed, which matches onFieldChange never
    // reporting a change.
    super(bindingComponent, root, 0
        , (AspectRatioRecyclerView) bindings[0]
        );
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

}
