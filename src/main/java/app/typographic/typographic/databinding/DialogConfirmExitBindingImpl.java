/*
 * Binds the exit-confirmation layout. It finds three views in the inflated tree and attaches two
 * click callbacks: one on the text view, which leads to onCancel, and one on the card, which leads
 * to onConfirm. setListener only stores the listener, sets a dirty bit and requests a rebind.
 * clicker reads the listener at the moment of the click. executeBindings takes and clears the
 * dirty bits, and it attaches the callbacks only when bit 0x2 is set, which only invalidateAll
 * sets.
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

public class DialogConfirmExitBindingImpl extends DialogConfirmExitBinding implements OnClickListener.MyClick {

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

    public DialogConfirmExitBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and returns a three-slot array of views, indexed 0 to 2. Both
        // lookup tables are null, so no view is found by id or through an include.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogConfirmExitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the layout tag that mapBindings used to locate that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        // The ids 1 and 2 given here are the sourceId values that clicker switches on.
        mCallback0 = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // pass, and that pass is what attaches both click callbacks.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id changes nothing and returns false.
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
            // executeBindings never tests bit 0x1, so a new listener refreshes no view. The rebind
            // it requests is empty, and the next click simply reads the new value.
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
        // The flags are read and cleared under the same lock as the setters, so a setter that runs
        // during this pass keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: right after construction the flags are 0x2, so both callbacks are attached.
        // After only setListener the flags are 0x1, 0x1 & 0x2 is 0, and nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback0);
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        OnDialogListener listener;

        switch(sourceId) {
            case 1: {
                // Copying the field into a local makes the null check and the call use the same
                // reference; with no listener set the click is ignored.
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
