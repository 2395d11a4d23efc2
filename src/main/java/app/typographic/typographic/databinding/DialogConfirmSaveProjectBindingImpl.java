/*
 * Binds the save-project dialog layout, whose root is a card. One text view shows a message chosen
 * by whether the project already exists. A second text view and an inner card carry the cancel and
 * confirm callbacks, which go to the dialog. setExistsProject sets bit 0x1, setDialog sets bit 0x2
 * and invalidateAll sets 0x4. executeBindings recomputes the message when 0x1 or 0x4 is set, and
 * it attaches the callbacks only on 0x4.
 */
package app.typographic.typographic.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.typographic.typographic.R;
import app.typographic.typographic.edit_helper.dialogs.ConfirmSaveProjectDialog;
import app.typographic.typographic.listerners.clickandtouch.OnClickListener;

import com.base.view.textview.ITextView;

public class DialogConfirmSaveProjectBindingImpl extends DialogConfirmSaveProjectBinding implements OnClickListener.MyClick {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final CardView mboundView0;
    private final ITextView mboundView1;
    private final ITextView mboundView2;
    private final CardView mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback0;

    public DialogConfirmSaveProjectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots for the four bound views; both lookup tables are null, so each view is found
        // by its tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogConfirmSaveProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ITextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CardView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 2);
        // mCallback1 carries id 2 (confirm) and mCallback0 carries id 1 (cancel), matching the
        // cases in clicker.
        mCallback0 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks of executeBindings, so after construction or any
                // invalidateAll both the message and the callbacks are applied.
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
        // Id 5 selects existsProject and id 9 selects the dialog; any other id returns false.
        if (5 == variableId) {
            setExistsProject((Boolean) variable);
        }
        else if (9 == variableId) {
            setDialog((ConfirmSaveProjectDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExistsProject(Boolean ExistsProject) {
        this.mExistsProject = ExistsProject;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setDialog(ConfirmSaveProjectDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new dialog changes no view; clicker
            // reads mDialog when a click arrives.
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
            mDirtyFlags = 0;
        }
        Boolean existsProject = mExistsProject;
        String projectMessage = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null Boolean into false, so until setExistsProject is called the
            // new-project message is chosen. Example: after construction the flags are 0x4, 0x4 &
            // 0x5 is nonzero, and existsProject is null, which unboxes to false, so
            // save_new_project_message is picked.
            boolean existsProjectUnboxed = ViewDataBinding.safeUnbox(existsProject);
            dirtyFlags |= existsProjectUnboxed ? 0x10L : 0x8L;
            // message depends on whether the project was saved before
            Resources resources = mboundView1.getResources();
            // The string is looked up through the resources of the text view that will show it.
            projectMessage = resources.getString(existsProjectUnboxed
                    ? R.string.save_exists_project_message
                    : R.string.save_new_project_message);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, projectMessage);
        }
        // Only a full invalidation attaches the callbacks; changing existsProject alone (0x1)
        // updates just the message.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback0);
            this.mboundView3.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void clicker(int sourceId , View callbackArg_0) {
        ConfirmSaveProjectDialog dialog;

        // Id 1 comes from the second text view and goes to onCancelClick; id 2 comes from the
        // inner card and goes to onConfirmClick. With no dialog set, the click is ignored.
        switch(sourceId) {
            case 1: {
                dialog = mDialog;
                if (dialog != null) {
                    dialog.onCancelClick();
                }
                break;
            }
            case 2: {
                dialog = mDialog;
                if (dialog != null) {
                    dialog.onConfirmClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): existsProject
        flag 1 (0x2L): dialog
        flag 2 (0x4L): null
        flag 3 (0x8L): existsProject false
        flag 4 (0x10L): existsProject true
    flag mapping end*/
}
