/*
 * Binds the save-project dialog: cancel and confirm views get click listeners whose keys clicker
 * turns into dismiss or submitName calls on the dialog. The name field is found by id and is only
 * read, never filled. Dirty bits are 0x1 for a dialog change and 0x2 for a full refresh.
 * executeBindings takes them under the lock and attaches the listeners only when 0x2 is set.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.R;
import app.typographic.typographic.edit_helper.dialogs.SaveProjectDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

import com.base.view.edittextview.IEditText;
import com.base.view.textview.ITextView;

public class DialogSaveProjectBindingImpl extends DialogSaveProjectBinding implements OnClickListener.MyClick {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id R.id.edtName in slot 3, which the private constructor passes up as
        // editText.
        sViewsWithIds.put(R.id.edtName, 3);
    }

    // views
    @NonNull
    private final CardView cardContainer;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener cancelClickListener;
    @NonNull
    private final android.view.View.OnClickListener submitClickListener;

    public DialogSaveProjectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are 0 root CardView, 1 cancel text, 2 confirm card, 3 the name field found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogSaveProjectBindingImpl(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Slot 3 is the name field mapped through sViewsWithIds, not a tagged view, so its tag is
        // left as is.
        super(bindingComponent, root, 0
                , (IEditText) bindings[3]
        );
        this.cardContainer = (CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.textCancel = (ITextView) bindings[1];
        this.textCancel.setTag(null);
        this.textConfrim = (CardView) bindings[2];
        this.textConfrim.setTag(null);
        setRootTag(root);
        // listeners
        submitClickListener = new OnClickListener(this, 2);
        cancelClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that executeBindings tests.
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
            // Id 9 reaches setDialog; anything else returns false.
            case 9:
                setDialog((SaveProjectDialog) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setDialog(@Nullable SaveProjectDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // executeBindings does not test 0x1, so this rebind attaches nothing new; the dialog
            // is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared together under the lock so bits set during the pass
            // stay for the next one.
            mDirtyFlags = 0;
        }
        // True after construction or invalidateAll (0x2); false after a setDialog alone (0x1 & 0x2
        // is 0).
        if ((dirtyFlags & 0x2L) != 0) {
            this.textCancel.setOnClickListener(this.cancelClickListener);
            this.textConfrim.setOnClickListener(this.submitClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void clicker(int key, View view) {
        // localize variables for thread safety
        SaveProjectDialog dialog = this.dialog;
        // Becomes true when a dialog is present; the branches below test it before calling the
        // dialog.
        boolean dialogNull = false;
        // dialog != null
        dialogNull = (dialog) != (null);
        if (key == 1) {
            if (dialogNull) {
                dialog.dismiss();
            }
        } else if (key == 2) {
            // dialog.submitName(editText.getText().toString())
            if (dialogNull) {
                // Saving needs a dialog and non-null text. If either is missing, the click is
                // dropped and submitName is not called. An empty field is still passed as an
                // empty string.
                if (editText != null) {
                    editText.getText();
                    if (editText.getText() == null) {
                        return;
                    }
                    editText.getText().toString();
                    // Submits whatever the field holds at click time, read fresh from editText.
                    dialog.submitName(editText.getText().toString());
                }
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slot 1 of the bindings; cancelClickListener is attached to it.
     */
    @NonNull
    private final ITextView textCancel;

    /**
     * Slot 2 of the bindings; submitClickListener is attached to it.
     */
    @NonNull
    private final CardView textConfrim;
}
