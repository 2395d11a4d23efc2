/*
 * Declares the bound state of a save-project dialog view: whether the project already exists,
 * which selects the message text, and the dialog that handles the buttons. Each has an abstract
 * setter that a concrete subclass must implement.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.ConfirmSaveProjectDialog;

public abstract class DialogConfirmSaveProjectBinding extends ViewDataBinding {
    protected Boolean mExistsProject;
    protected ConfirmSaveProjectDialog mDialog;

    public DialogConfirmSaveProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

    public abstract void setExistsProject(Boolean existsProject);

    public abstract void setDialog(ConfirmSaveProjectDialog dialog);
}
