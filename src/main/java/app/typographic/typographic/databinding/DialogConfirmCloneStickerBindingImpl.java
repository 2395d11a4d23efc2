/*
 * Connects the clone-sticker confirmation layout to its dialog. The constructor maps three views
 * by tag, creates two click listeners numbered 1 and 2 and requests a full invalidation. After
 * that, executeBindings attaches the listeners to the dismiss text and the action card. Each click
 * returns through clicker, which looks up the dialog at that moment and dismisses or confirms it.
 * setDialog only stores the dialog and marks bit 0x1.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ConfirmCloneStickerDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

public class DialogConfirmCloneStickerBindingImpl extends DialogConfirmCloneStickerBinding implements OnClickListener.MyClick {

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
  private final com.base.view.textview.ITextView dismissView;
  @NonNull
  private final androidx.cardview.widget.CardView actionView;
  @Nullable
  private final android.view.View.OnClickListener dismissListener;
  @Nullable
  private final android.view.View.OnClickListener actionListener;

  /**
   * Bit 0x1 marks a new dialog and 0x2 a full invalidation; the flags are nonzero from
   * construction, so hasPendingBindings reports true until the first pass.
   */
  private long dirtyFlags = -1L;

  public DialogConfirmCloneStickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogConfirmCloneStickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.dismissView = (com.base.view.textview.ITextView) bindings[1];
    this.dismissView.setTag(null);
    this.actionView = (androidx.cardview.widget.CardView) bindings[2];
    this.actionView.setTag(null);
    setRootTag(root);
    // listeners
    dismissListener = new OnClickListener(this,1);
    // In clicker, id 1 dismisses the dialog and id 2 calls its confirm method.
    actionListener = new OnClickListener(this,2);
    invalidateAll();
  }

  @Override
  public final void clicker(int id, @Nullable View view) {
    ConfirmCloneStickerDialog dialog = mDialog;
    // Without a dialog, either click returns at once instead of failing on null.
    boolean instantiated = (dialog != null);
    if (id == 1) {
      
      if (!instantiated) {
        return ;
      }
      dialog.dismiss();
    } else if (id == 2) {
      
      if (!instantiated) {
        return ;
      }
      dialog.confirm();
    }
  }

  public void setDialog(@Nullable ConfirmCloneStickerDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 9 is the id that setVariable routes to this setter.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Snapshot and clear under the lock, so a bit set by a setter after this point is kept for
      // the next pass.
      this.dirtyFlags = 0;
    }
    // setDialog alone leaves 0x1, so this block is skipped; no rebinding is needed because clicker
    // reads mDialog on each click.
    if ((dirtyFlags & 0x2L) != 0) {
      this.dismissView.setOnClickListener(dismissListener);
      this.actionView.setOnClickListener(actionListener);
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
      if (9 == variableId) {
        setDialog((ConfirmCloneStickerDialog) variable);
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
