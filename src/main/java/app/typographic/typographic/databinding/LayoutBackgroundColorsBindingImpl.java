/*
 * Keeps backgroundLayout's visibility in step with the visible variable. setVisible and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, resolves visible with null counting as true, and passes the
 * result to ViewExtensions.setVisibilityView. setVariable lets callers reach setVisible through
 * variable id 8.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;

import com.base.extensions.ViewExtensions;

public class LayoutBackgroundColorsBindingImpl extends LayoutBackgroundColorsBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.o0, 1);
  }

  public LayoutBackgroundColorsBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // The array has two slots. Index 0 holds the root LinearLayout and index 1 holds the view
    // located through sViewsWithIds, and the casts in the private constructor rely on this order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutBackgroundColorsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[1]
        );
    this.backgroundLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-refresh bit, so the first pass applies visibility even if setVisible
        // is never called.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 8 is the same id that setVisible reports to notifyPropertyChanged. Any other id returns
    // false, so the caller knows the variable is not handled here.
    if (8 == variableId) {
      setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(Boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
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
      // Copying and clearing the flags under one lock means a setVisible that arrives during this
      // pass sets new bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean visible = this.visible;
    boolean visibleNull = false;
    boolean booleanVisible = false;

    if ((dirtyFlags & 0x3L) != 0) {

            // read visible == null
            visibleNull = (visible) == (null);
        if((dirtyFlags & 0x3L) != 0) {
            if(visibleNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

                // a missing value counts as visible
                booleanVisible = true;
            // Example: setVisible(Boolean.FALSE) leaves booleanVisible false, while
            // setVisible(null) or no call at all keeps it true. The test at 0x3 covers both a
            // changed value (0x1) and a full refresh (0x2).
            if (!visibleNull)
        {
            booleanVisible = visible;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ViewExtensions.setVisibilityView(this.backgroundLayout, booleanVisible, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): visible
      flag 1 (0x2L): null
      flag 2 (0x4L): visible != null
      flag 3 (0x8L): visible == null
    flag mapping end*/
}
