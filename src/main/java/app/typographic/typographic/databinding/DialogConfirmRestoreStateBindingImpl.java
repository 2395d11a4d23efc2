/*
 * Binds the restore-state confirmation layout: a root LinearLayout, a text view that cancels and a
 * card that confirms. The listener arrives through setVariable or setListener, which store it, set
 * bit 0x1 and request a rebind. Bit 0x2 is set only by invalidateAll, and it is the only bit that
 * makes executeBindings attach the two click callbacks. clicker reads the listener at click time
 * and maps source id 1 to onCancel and id 2 to onConfirm.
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

public class DialogConfirmRestoreStateBindingImpl extends DialogConfirmRestoreStateBinding implements OnClickListener.MyClick {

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
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;

    public DialogConfirmRestoreStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots are requested because the layout holds three bound views. With null include
        // and id tables, every view is found by its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogConfirmRestoreStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing each tag after lookup leaves the views free of the marker that mapBindings
        // matched on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (CardView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // mCallback2 carries id 1 and mCallback3 carries id 2; clicker relies on exactly these
        // ids.
        mCallback3 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing discards every earlier bit, including the all-ones
                // starting value and a pending 0x1. The next pass then only reattaches the
                // callbacks.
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
        // Id 9 is the only variable this binding knows; for any other id the caller is told false.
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
            // This bit is tested only by hasPendingBindings, never in executeBindings. Setting a
            // listener therefore marks the binding pending without changing any view.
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
        // Taking the flags and zeroing them in one locked step keeps a bit set by a concurrent
        // setter from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: the constructor's invalidateAll leaves 0x2, so the text view gets mCallback2
        // and the card gets mCallback3. A later setListener gives 0x1, the test fails, and the
        // callbacks stay as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        OnDialogListener listener;

        switch(sourceId) {
            case 1: {
                // The local copy guards against the field changing between the null check and the
                // call; a null listener turns the click into a no-op.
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
