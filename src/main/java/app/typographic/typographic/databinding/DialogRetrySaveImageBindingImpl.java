/*
 * Binds the retry-save-image dialog: a cancel text and a retry card each get a click listener that
 * reports a key to clicker. clicker then calls onCancelClicked or onRetryClicked on the dialog, if
 * one is set. The dirty bits use 0x1 for a dialog change and 0x2 for a full refresh. Only 0x2
 * makes executeBindings attach the listeners, so that happens once, after construction or
 * invalidateAll.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.RetrySaveImageDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

import com.base.view.textview.ITextView;

public class DialogRetrySaveImageBindingImpl extends DialogRetrySaveImageBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout layoutRoot;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener cancelClickListener;
    @NonNull
    private final android.view.View.OnClickListener retryClickListener;

    public DialogRetrySaveImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are 0 root LinearLayout, 1 cancel text, 2 retry card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogRetrySaveImageBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textCancel = (ITextView) bindings[1];
        this.textCancel.setTag(null);
        this.textRetry = (CardView) bindings[2];
        this.textRetry.setTag(null);
        setRootTag(root);
        // listeners
        cancelClickListener = new OnClickListener(this, 1);
        retryClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit that executeBindings tests before attaching listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Only id 9 sets the dialog; any other id returns false.
            case 9:
                setDialog((RetrySaveImageDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;

    }

    public void setDialog(@Nullable RetrySaveImageDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // Bit 0x1 is never tested in executeBindings, so replacing the dialog needs no rebind
            // work; clicks read the field directly.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With flags 0x1 from setDialog, 0x1 & 0x2 is 0 and nothing is done; with 0x2 the
        // listeners are attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textCancel.setOnClickListener(this.cancelClickListener);
            this.textRetry.setOnClickListener(this.retryClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void clicker(int key, View view) {
        // localize variables for thread safety
        RetrySaveImageDialog dialog = this.dialog;
        // Set to true when a dialog exists, despite the name; both branches act only then.
        boolean dialogNull = false;
        // dialog != null
        dialogNull = (dialog) != (null);
        // Clicks that arrive before a dialog is set are ignored for both keys.
        if (key == 1) {
            if (dialogNull) {
                dialog.onCancelClicked();
            }
        } else if (key == 2) {
            if (dialogNull) {
                dialog.onRetryClicked();
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slot 1 of the bindings; it receives cancelClickListener.
     */
    @NonNull
    private final ITextView textCancel;

    /**
     * Slot 2 of the bindings; it receives retryClickListener.
     */
    @NonNull
    private final CardView textRetry;
}
