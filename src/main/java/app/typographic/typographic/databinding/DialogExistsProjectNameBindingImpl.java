/*
 * Wires the existing-project dialog layout to an ExistsProjectDialog. The text view and the card
 * get listeners carrying source ids 1 and 2, and clicker maps id 1 to dismiss and id 2 to
 * onOverwriteClick on the dialog currently set. Listeners are attached after invalidateAll.
 * setDialog only stores the dialog and sets 0x1, which executeBindings does not act on because
 * clicks read mDialog when they happen.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ExistsProjectDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

public class DialogExistsProjectNameBindingImpl extends DialogExistsProjectNameBinding implements OnClickListener.MyClick {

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
  private final androidx.cardview.widget.CardView mboundView2;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback1;
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  // dirty flag: 0x1 dialog, 0x2 full rebind
  private long mDirtyFlags = -1L;

  public DialogExistsProjectNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are three tagged views: the root at 0, the text view at 1 and the card at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogExistsProjectNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No LiveData or observable is registered, so the local field count is 0 and onFieldChange
    // returns false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.cardview.widget.CardView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // This call must follow the listener setup. It replaces the all-ones start value with 0x2, so
    // the first pass attaches both listeners.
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
    // 9 is the dialog variable id. Any other id returns false and changes nothing.
    if (9 == variableId) {
      setDialog((ExistsProjectDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDialog(@Nullable ExistsProjectDialog Dialog) {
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
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.mboundView1.setOnClickListener(mCallback1);
      this.mboundView2.setOnClickListener(mCallback2);
    }
  }

  @Override
  public final void clicker(int sourceId, View callbackArg_0) {
    // The field is read once into a local, so the null check and the call use the same dialog even
    // if setDialog runs in between.
    ExistsProjectDialog dialog = mDialog;
    if (dialog == null) {
      return;
    }
    // For example, a tap on the text view arrives as id 1 and closes the dialog, and a tap on the
    // card arrives as id 2 and calls onOverwriteClick. Other ids do nothing.
    if (sourceId == 1) {
      dialog.dismiss();
    }
    else if (sourceId == 2) {
      dialog.onOverwriteClick();
    }
  }
}
