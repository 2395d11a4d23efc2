/*
 * Binds the confirm dialog layout to a ConfirmDialog and three strings. Five views are mapped by
 * tag, and two click listeners are created. Each of the four setters records its own dirty bit and
 * requests a rebind. executeBindings then writes only the strings whose bits are set, or all of
 * them after invalidateAll, which also attaches the listeners. Clicks return through clicker with
 * id 1 or 2 and call the current dialog's cancel or confirm handler.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ConfirmDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

public class DialogConfirmBindingImpl extends DialogConfirmBinding implements OnClickListener.MyClick {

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
  private final com.base.view.textview.ITextView cancel;
  @NonNull
  private final androidx.cardview.widget.CardView buttonCard;
  @NonNull
  private final com.base.view.textview.ITextView confirm;
  @Nullable
  private final android.view.View.OnClickListener confirmListener;
  @Nullable
  private final android.view.View.OnClickListener cancelListener;

  /**
   * Bits: 0x1 subtitle, 0x2 button text, 0x4 dialog, 0x8 message, 0x10 full invalidation.
   */
  private long dirtyFlags = -1L;

  public DialogConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.messageView = (com.base.view.textview.ITextView) bindings[1];
    this.messageView.setTag(null);
    this.cancel = (com.base.view.textview.ITextView) bindings[2];
    this.cancel.setTag(null);
    this.buttonCard = (androidx.cardview.widget.CardView) bindings[3];
    this.buttonCard.setTag(null);
    this.confirm = (com.base.view.textview.ITextView) bindings[4];
    this.confirm.setTag(null);
    setRootTag(root);
    // listeners
    confirmListener = new OnClickListener(this,2);
    cancelListener = new OnClickListener(this,1);
    invalidateAll();
  }

  @Override
  public final void clicker(int id, @Nullable View view) {
    ConfirmDialog dialog = mDialog;
    // While no dialog is set, both clicks are ignored rather than failing on null.
    boolean instantiated = (dialog != null);
    if (id == 1) {
      
      if (!instantiated) {
        return ;
      }
      dialog.onCancelClick();
    } else if (id == 2) {
      
      if (!instantiated) {
        return ;
      }
      dialog.onConfirmClick();
    }
  }

  public void setSubtitle(@Nullable String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // The variable ids used by the setters match setVariable: 2 subtitle, 1 button text, 9 dialog,
    // 3 message.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  public void setButtonText(@Nullable String ButtonText) {
    this.mButtonText = ButtonText;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  public void setDialog(@Nullable ConfirmDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      // No mask in executeBindings includes 0x4, so setting the dialog changes no view; clicker
      // picks it up on the next click.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshot and clear under the lock, so bits set by later setter calls remain for the next
      // pass.
      this.dirtyFlags = 0;
    }
    java.lang.String subtitle = mSubtitle;
    java.lang.String buttonText = mButtonText;
    java.lang.String message = mMessage;

    // Example: setMessage with a new text sets 0x8, and 0x8 & 0x18 is nonzero, so only this block
    // runs. After invalidateAll (0x10), all blocks run and pass null for any string never set.
    if ((dirtyFlags & 0x18L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.cancel.setOnClickListener(cancelListener);
      // The confirm view gets no listener of its own. Only cancel and buttonCard are clickable
      // through this binding.
      this.buttonCard.setOnClickListener(confirmListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // The cancel view displays the button text, refreshed on bit 0x2 or a full invalidation.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancel, buttonText);
    }
    // 0x11 = subtitle bit 0x1 | 0x10. The subtitle string is shown in the confirm view.
    if ((dirtyFlags & 0x11L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirm, subtitle);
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
        // Setting only 0x10 makes the next pass write all three strings and attach both listeners.
        dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (2 == variableId) {
        setSubtitle((String) variable);
      }
      else if (1 == variableId) {
        setButtonText((String) variable);
      }
      else if (9 == variableId) {
        setDialog((ConfirmDialog) variable);
      }
      else if (3 == variableId) {
        setMessage((String) variable);
      }
      else {
        // Ids other than 2, 1, 9 and 3 are not handled and yield false.
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
