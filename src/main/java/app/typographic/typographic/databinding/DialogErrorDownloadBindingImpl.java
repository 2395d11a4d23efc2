/*
 * Binds the download error dialog's message text and its single button. setMessage and setDialog
 * store their value and set bits 0x1 and 0x2, and invalidateAll sets 0x4. executeBindings reads
 * and clears the bits, writes the message into the ITextView, and attaches the one callback on a
 * full rebind. A click on the button calls clicker, which dismisses whatever dialog is set at that
 * moment.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ErrorDownloadDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

import com.base.view.textview.ITextView;

/**
 * Binds the download error dialog: the message, and the OK button that closes the dialog.
 */
public class DialogErrorDownloadBindingImpl extends DialogErrorDownloadBinding implements OnClickListener.MyClick {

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

    public DialogErrorDownloadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of bound views, at indexes 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogErrorDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Called after the callback exists, so the first pass can attach it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so pending bits are dropped; 0x4 alone satisfies both
                // masks in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Id 3 stores the message and id 9 stores the dialog; any other id returns false and
        // stores nothing.
        if (3 == variableId) {
            setMessage((String) variable);
        }
        else if (9 == variableId) {
            setDialog((ErrorDownloadDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Example: from 0 this gives 0x1. Since 0x1 & 0x5 is nonzero, the text is rewritten;
            // since 0x1 & 0x4 is 0, the listener is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setDialog(ErrorDownloadDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // clicker reads mDialog on each click, so no view depends on this bit.
            mDirtyFlags |= 0x2L;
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
            // Clearing under the lock lets a setter that runs during the pass set new bits and
            // request another pass.
            mDirtyFlags = 0;
        }
        String message = mMessage;

        // Mask 0x5 is the message (0x1) together with invalidate all (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter takes a TextView, so the ITextView is passed as one, and a null message
            // is passed on unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, message);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The card carries the only callback, which was built with source id 1.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        // The source id is not checked, so every click on the one callback dismisses the dialog. A
        // click that comes before setDialog does nothing.
        ErrorDownloadDialog dialog = mDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): dialog
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
