/*
 * Routes taps on the three option texts of the project menu layout to a MenuProjectDialog. Text
 * views 1, 2 and 3 get listeners carrying source ids 1, 2 and 3, and clicker calls
 * onFirstOptionClick, onSecondOptionClick or onThirdOptionClick to match. executeBindings attaches
 * the listeners only when the 0x2 flag from invalidateAll is set. setDialog just stores the dialog
 * and sets 0x1, because the dialog is looked up at click time.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.MenuProjectDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

public class DialogMenuProjectBindingImpl extends DialogMenuProjectBinding implements OnClickListener.MyClick {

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
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;
  // dirty flag: 0x1 dialog, 0x2 full rebind
  private long mDirtyFlags = -1L;

  public DialogMenuProjectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are four tagged views: the root LinearLayout at 0 and the option texts at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogMenuProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No LiveData is watched, so the local field count is 0.
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    mCallback3 = new OnClickListener(this, 3);
    // This call comes last so the listeners it causes to be attached already exist. It also turns
    // the all-ones start value into 0x2.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 9, the dialog, is accepted. Any other id returns false.
    if (9 == variableId) {
      setDialog((MenuProjectDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDialog(@Nullable MenuProjectDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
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
      // Flags are copied and cleared under the lock, so a setDialog call during the pass leaves
      // its bit for the next pass.
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
      this.mboundView3.setOnClickListener(mCallback3);
    }
  }

  @Override
  public final void clicker(int sourceId, View callbackArg_0) {
    MenuProjectDialog dialog = mDialog;
    // A tap before any dialog is set, or after setDialog(null), is dropped.
    if (dialog == null) {
      return;
    }
    // Ids outside 1 to 3 fall through without any call.
    if (sourceId == 1) {
      dialog.onFirstOptionClick();
    }
    else if (sourceId == 2) {
      dialog.onSecondOptionClick();
    }
    else if (sourceId == 3) {
      dialog.onThirdOptionClick();
    }
  }
}
