/*
 * Binds the colour list question's two buttons to the dialog that receives the answer. setDialog
 * stores the dialog and sets bit 0x1, invalidateAll sets 0x2, and executeBindings attaches the
 * click callbacks only when 0x2 is set. The RecyclerView has no binding expression and is only
 * exposed through the base class. Each click reaches clicker with the id its OnClickListener was
 * built with.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.typographic.typographic.R;
import app.typographic.typographic.edit_helper.dialogs.AskUseNewColorListDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

public class DialogAskUseNewColorListBindingImpl extends DialogAskUseNewColorListBinding implements OnClickListener.MyClick {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Places the view with id v0 at index 3 of the mapBindings array. The constructor hands that
    // entry to the base class as the RecyclerView, and the 4 in mapBindings covers indexes 0 to 3.
    sViewsWithIds.put(R.id.v0, 3);
  }
  // views
  private final LinearLayout mboundView0;
  private final TextView mboundView1;
  private final CardView mboundView2;
  // listeners
  private final View.OnClickListener mCallback1;
  private final View.OnClickListener mCallback2;

  public DialogAskUseNewColorListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogAskUseNewColorListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The RecyclerView is found through its id rather than a binding tag, and unlike the other
    // three views it gets no setTag(null).
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (CardView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Runs after both callbacks exist, so the first pass can attach them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment drops any pending 0x1, which nothing in executeBindings reads.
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
    // Only id 9 is accepted; any other id returns false.
    if (9 == variableId) {
      setDialog((AskUseNewColorListDialog) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(AskUseNewColorListDialog dialog) {
    this.mDialog = dialog;
    synchronized(this) {
      // clicker reads the field at click time, so no view update is needed.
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
      // Clearing under the lock lets a setDialog that runs during the pass set a new bit and
      // request another pass.
      mDirtyFlags = 0;
    }
    // Example: after setDialog alone the flags are 0x1, and 0x1 & 0x2 is 0, so the pass changes
    // nothing. After invalidateAll the flags are 0x2 and both listeners are set.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mboundView1.setOnClickListener(mCallback1);
        this.mboundView2.setOnClickListener(mCallback2);
    }
  }

  /**
   * 1 keeps the old list, 2 takes the new one. Clicks before setDialog do nothing.
   */
  @Override
  public final void clicker(int viewId, View view) {
    // localize variables for thread safety
    AskUseNewColorListDialog dialog = mDialog;
    if (dialog == null) {
      return;
    }
    // mCallback1 is on the text mboundView1 and mCallback2 is on the card mboundView2; any other
    // id falls through.
    switch(viewId) {
      case 1:
        dialog.saveChoice(false);
        break;
      case 2:
        dialog.saveChoice(true);
        break;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dialog
      flag 1 (0x2L): null
    flag mapping end*/
}
