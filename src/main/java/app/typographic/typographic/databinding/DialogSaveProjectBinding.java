/*
 * Abstract binding for the save-project dialog. It exposes the name field as editText and keeps
 * the dialog that the subclass sets and calls when a click arrives.
 */
package app.typographic.typographic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.typographic.typographic.edit_helper.dialogs.SaveProjectDialog;

import com.base.view.edittextview.IEditText;

public abstract class DialogSaveProjectBinding extends ViewDataBinding {

    public DialogSaveProjectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IEditText editText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }

    /**
     * Marked nullable, so the subclass checks it before reading the text on submit.
     */
    @Nullable
    public final IEditText editText;

    /**
     * Set by setDialog in the subclass; clicker calls dismiss or submitName on it.
     */
    protected SaveProjectDialog dialog;
}
