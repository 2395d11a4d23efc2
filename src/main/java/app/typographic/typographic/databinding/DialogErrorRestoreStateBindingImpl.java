/*
 * Connects the restore-error layout to an ErrorRestoreStateDialog. A tap on the OK card reaches
 * clicker through okListener, and clicker dismisses whichever dialog setDialog last stored.
 * setDialog and setVariable store the dialog and request a rebind, but executeBindings only
 * attaches the listener after invalidateAll, because the dialog is read when the tap happens.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ErrorRestoreStateDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

public class DialogErrorRestoreStateBindingImpl extends DialogErrorRestoreStateBinding implements OnClickListener.MyClick {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final androidx.cardview.widget.CardView okView;
  @Nullable
  private final android.view.View.OnClickListener okListener;

  /**
   * Bit 0x1 means the dialog changed and 0x2 means the listener must be attached.
   */
  private long dirtyFlags = -1L;

  public DialogErrorRestoreStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The layout has two tagged views, the root LinearLayout in slot 0 and the OK CardView in slot
    // 1, so mapBindings fills an array of 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private DialogErrorRestoreStateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields are passed because nothing is observed, which is why onFieldChange just
    // returns false.
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.okView = (androidx.cardview.widget.CardView) bindings[1];
    this.okView.setTag(null);
    setRootTag(root);
    // listeners
    okListener = new OnClickListener(this,1);
    // This call comes after okListener is built because the first executeBindings attaches it. It
    // replaces the all-ones start value with the 0x2 bit alone.
    invalidateAll();
  }

  @Override
  public final void clicker(int id, @Nullable View view) {
    // Clicks with no dialog set do nothing. Dismissing lets the creator's dismiss listener finish
    // the screen.
    ErrorRestoreStateDialog dialog = mDialog;
    if (dialog == null) {
      return ;
    }
    dialog.dismiss();
  }

  public void setDialog(@Nullable ErrorRestoreStateDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 9 is the id that setVariable maps to the dialog, so anything watching that property hears of
    // the new value.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only the 0x2 bit from invalidateAll is tested. A pass caused by a dialog change (0x1) clears
    // the flags without touching any view.
    if ((dirtyFlags & 0x2L) != 0) {
      this.okView.setOnClickListener(okListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any other id returns false and stores nothing.
      if (9 == variableId) {
        setDialog((ErrorRestoreStateDialog) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
