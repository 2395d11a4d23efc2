/*
 * Connects the change-language dialog layout to a ChangeLanguageDialog. The constructor maps four
 * views, keeps three, hands the list view to the base class and creates two click listeners
 * numbered 1 and 2. A full invalidation makes executeBindings attach those listeners. Each click
 * comes back through clicker, which reads the dialog current at that moment and either dismisses
 * it or confirms the selection. Setting the dialog only marks it dirty and asks for a rebind.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;
import app.typographic.typographic.edit_helper.dialogs.ChangeLanguageDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

public class DialogChangeLanguageBindingImpl extends DialogChangeLanguageBinding implements OnClickListener.MyClick {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The view with this id fills slot 3 of the four-slot array, after the tagged views in slots 0
    // to 2, and is cast to RecyclerView for the base constructor.
    sViewsWithIds.put(R.id.m0, 3);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView cardView;
  @NonNull
  private final com.base.view.textview.ITextView dismissView;
  @NonNull
  private final androidx.cardview.widget.CardView actionView;
  @Nullable
  private final android.view.View.OnClickListener dismissListener;
  @Nullable
  private final android.view.View.OnClickListener actionListener;

  /**
   * Bit 0x1 marks a new dialog and 0x2 a full invalidation; the constructor's invalidateAll
   * replaces this all-bits start with 0x2.
   */
  private long dirtyFlags = -1L;

  public DialogChangeLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogChangeLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[]
      bindings) {
    super(bindingComponent, root, 0
          , (androidx.recyclerview.widget.RecyclerView) bindings[3]
          );
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    this.cardView.setTag(null);
    this.dismissView = (com.base.view.textview.ITextView) bindings[1];
    this.dismissView.setTag(null);
    this.actionView = (androidx.cardview.widget.CardView) bindings[2];
    this.actionView.setTag(null);
    setRootTag(root);
    // listeners
    dismissListener = new OnClickListener(this,1);
    actionListener = new OnClickListener(this,2);
    invalidateAll();
  }

  @Override
  public final void clicker(int id, @Nullable View view) {
    ChangeLanguageDialog dialog = mDialog;
    // With no dialog set, a click does nothing instead of failing on null.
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
      dialog.confirmSelection();
    }
  }

  @Override
  public void setDialog(@Nullable ChangeLanguageDialog Dialog) {
    this.mDialog = Dialog;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // 9 is the variable id that setVariable routes to this setter.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a bit set by a setter after this point stays pending
      // for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only a full invalidation attaches listeners. setDialog alone leaves flags at 0x1, so this
    // block is skipped; that is enough because clicker reads mDialog on every click.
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
        setDialog((ChangeLanguageDialog) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observed field exists and no change is handled here.
    return false;
  }
}
