/*
 * Binds the save-confirmation layout. A text view leads to onCancel and a card leads to onConfirm,
 * both through click callbacks attached during the binding pass. setListener stores the listener,
 * sets bit 0x1 and requests a rebind, but only bit 0x2 from invalidateAll makes executeBindings
 * attach the callbacks. The listener itself is read in clicker when a click arrives, so replacing
 * it needs no view update.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

import com.base.listener.OnDialogListener;
import com.base.view.textview.ITextView;

public class DialogConfirmSaveBindingImpl extends DialogConfirmSaveBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    private final ITextView mboundView1;
    private final CardView mboundView2;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback0;

    public DialogConfirmSaveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The layout has three bound views, so the array has three slots; the null tables mean no
        // view comes from an include or an id lookup.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogConfirmSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // setTag(null) removes the tag through which mapBindings found the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The field names run opposite to the ids: mCallback1 carries id 1 (cancel) and mCallback0
        // carries id 2 (confirm).
        mCallback0 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After this call the flags are exactly 0x2, and the requested rebind reattaches
                // both callbacks.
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
        // Only id 9 sets anything; other ids return false so a caller can tell the variable was
        // not taken.
        if (9 == variableId) {
            setListener((OnDialogListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(OnDialogListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so the listener change produces a rebind
            // that leaves the views unchanged.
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
        // The read-and-reset happens under the same lock the setters use, so no bit set during the
        // pass is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: flags 0x2 after construction attach mCallback1 to the text view and mCallback0
        // to the card. Flags 0x1 alone skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback0);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        OnDialogListener listener;

        switch(sourceId) {
            case 1: {
                // A null listener makes the click do nothing; reading it into a local keeps the
                // check and the call on the same object.
                listener = mListener;
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
            case 2: {
                listener = mListener;
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
