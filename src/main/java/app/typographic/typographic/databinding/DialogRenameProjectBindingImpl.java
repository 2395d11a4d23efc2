/*
 * Binds the rename-project dialog: it fills the name field from photoProject and routes the cancel
 * and confirm clicks to the dialog. Setters record changes as bits in mDirtyFlags (0x1 dialog, 0x2
 * photoProject, 0x4 full refresh) and request a rebind. executeBindings snapshots and clears those
 * bits under the lock, then updates only the views whose bits are set. Click listeners carry keys
 * 1 and 2, and clicker dispatches on them against whatever dialog is set at click time.
 */
package app.typographic.typographic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.typographic.typographic.edit_helper.dialogs.RenameProjectDialog;
import app.typographic.typographic.entities.data.PhotoProject;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

import com.base.view.edittextview.IEditText;
import com.base.view.textview.ITextView;

public class DialogRenameProjectBindingImpl extends DialogRenameProjectBinding implements OnClickListener.MyClick {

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
    private final CardView cardContainer;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener cancelClickListener;
    @NonNull
    private final android.view.View.OnClickListener submitClickListener;

    public DialogRenameProjectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are filled as 0 root CardView, 1 name field, 2 cancel text, 3 confirm card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogRenameProjectBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        super(bindingComponent, root, 0
                , (IEditText) bindings[1]
        );
        // editText comes from super, already assigned from slot 1, so it can be used here.
        this.editText.setTag(null);
        this.cardContainer = (CardView) bindings[0];
        this.cardContainer.setTag(null);
        this.textCancel = (ITextView) bindings[2];
        this.textCancel.setTag(null);
        this.textConfrim = (CardView) bindings[3];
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
            // 0x4 marks a full refresh; it is the one bit that makes executeBindings attach the
            // click listeners.
            mDirtyFlags = 0x4L;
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
            // Id 9 goes to setDialog and id 3 to setPhotoProject; any other id returns false.
            case 9:
                setDialog((RenameProjectDialog) variable);
                break;
            case 3:
                setPhotoProject((PhotoProject) variable);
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

    public void setPhotoProject(@Nullable PhotoProject PhotoProject) {
        this.photoProject = PhotoProject;
        synchronized (this) {
            // Bit 0x2 falls inside the 0x6 mask in executeBindings, so the next pass rewrites the
            // name field.
            mDirtyFlags |= 0x2L;
        }
        // Observers of property id 3 hear of the change before the rebind is queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setDialog(@Nullable RenameProjectDialog Dialog) {
        this.dialog = Dialog;
        synchronized (this) {
            // Bit 0x1 is outside both masks in executeBindings, so a new dialog changes no view;
            // clicker reads the field when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a copy and clearing under one lock lets a setter that runs mid-pass set fresh
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoProject photoProject = this.photoProject;
        java.lang.String photoProjectProjectName = null;
        boolean photoProjectProjectNameNull = false;

        // 0x6 covers a photoProject change (0x2) and a full refresh (0x4). For example, after
        // setPhotoProject the flags are 0x2, and 0x2 & 0x6 is 0x2, so the text updates.
        if ((dirtyFlags & 0x6L) != 0) {
            // read photoProject == null
            photoProjectProjectNameNull = (photoProject) == (null);

            // read photoProject == null ? null : photoProject.projectName
            photoProjectProjectName = ((photoProjectProjectNameNull) ? (null) : (photoProject.getProjectName()));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.editText, photoProjectProjectName);
        }
        // Only a full refresh passes this test: with flags 0x2 from setPhotoProject, 0x2 & 0x4 is
        // 0, so the listeners are not attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.textCancel.setOnClickListener(this.cancelClickListener);
            this.textConfrim.setOnClickListener(this.submitClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void clicker(int key, View view) {
        // localize variables for thread safety
        RenameProjectDialog dialog = this.dialog;
        // Despite its name, this ends up true when a dialog is present, so each branch below runs
        // only for a non-null dialog.
        boolean dialogNull = false;
        // dialog != null
        dialogNull = (dialog) != (null);
        // Key 1 comes from cancelClickListener and only dismisses the dialog.
        if (key == 1) {
            if (dialogNull) {
                dialog.dismiss();
            }
        } else if (key == 2) {
            // dialog.submitRename(editText.getText().toString())
            if (dialogNull) {
                if (editText != null) {
                    editText.getText();
                    // A null Editable ends the click without calling submitRename; an empty field
                    // still passes an empty string.
                    if (editText.getText() == null) {
                        return;
                    }
                    editText.getText().toString();
                    // Sends the current field text, so edits made after binding are what gets
                    // submitted.
                    dialog.submitRename(editText.getText().toString());
                }
            }
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slot 2 of the bindings; cancelClickListener (key 1) is attached to it.
     */
    @NonNull
    private final ITextView textCancel;

    /**
     * Slot 3 of the bindings; submitClickListener (key 2) is attached to it.
     */
    @NonNull
    private final CardView textConfrim;
}
