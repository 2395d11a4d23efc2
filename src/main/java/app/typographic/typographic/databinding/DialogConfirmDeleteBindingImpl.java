/*
 * Binds the delete confirmation layout to a ConfirmDeleteDialog and a message string. Four views
 * are mapped by tag, and two click listeners numbered 1 and 2 route clicks through clicker to the
 * dialog's cancel or confirm method. setMessage and setDialog each mark their own dirty bit and
 * request a rebind. executeBindings writes the message and, after a full invalidation, attaches
 * the listeners.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ConfirmDeleteDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

public class DialogConfirmDeleteBindingImpl extends DialogConfirmDeleteBinding implements OnClickListener.MyClick {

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
  private final com.base.view.textview.ITextView messageView;
  @NonNull
  private final com.base.view.textview.ITextView action;
  @NonNull
  private final androidx.cardview.widget.CardView actionCard;
  @Nullable
  private final android.view.View.OnClickListener dismissListener;
  @Nullable
  private final android.view.View.OnClickListener actionListener;

  /**
   * Bits: 0x1 dialog, 0x2 message, 0x4 full invalidation; the constructor's invalidateAll narrows
   * the all-bits start to 0x4.
   */
  private long dirtyFlags = -1L;

  public DialogConfirmDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogConfirmDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageView = (com.base.view.textview.ITextView) bindings[1];
    this.messageView.setTag(null);
    this.action = (com.base.view.textview.ITextView) bindings[2];
    this.action.setTag(null);
    this.actionCard = (androidx.cardview.widget.CardView) bindings[3];
    this.actionCard.setTag(null);
    setRootTag(root);
    // listeners
    dismissListener = new OnClickListener(this,1);
    actionListener = new OnClickListener(this,2);
    invalidateAll();
  }

  @Override
  public final void clicker(int id, @Nullable View view) {
    ConfirmDeleteDialog dialog = mDialog;
    boolean instantiated = (dialog != null);
    // Id 1 cancels and id 2 confirms; both are ignored while no dialog is set.
    if (id == 1) {
      
      if (!instantiated) {
        return ;
      }
      dialog.cancel();
    } else if (id == 2) {
      
      if (!instantiated) {
        return ;
      }
      dialog.confirm();
    }
  }

  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  public void setDialog(@Nullable ConfirmDeleteDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // No mask in executeBindings includes 0x1, so a new dialog updates no view; clicker picks it
      // up on the next click.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and reset under the lock, so bits set by later setter calls stay pending for the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String message = mMessage;
    // Example: setMessage with a new text sets 0x2, and 0x2 & 0x6 is nonzero, so the text updates.
    // The first pass after construction has 0x4 and writes the message even if it is still null.
    if ((dirtyFlags & 0x6L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The action text view gets the id 1 listener, so tapping it cancels the dialog, while the
      // action card gets id 2 and confirms.
      this.action.setOnClickListener(dismissListener);
      this.actionCard.setOnClickListener(actionListener);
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
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (9 == variableId) {
        setDialog((ConfirmDeleteDialog) variable);
      }
      else if (3 == variableId) {
        setMessage((String) variable);
      }
      else {
        // Ids other than 9 and 3 are not handled and return false.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
